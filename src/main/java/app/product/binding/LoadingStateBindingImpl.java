/*
 * Binds a loading and error state whose only work is coloring its views from the shared theme.
 * Construction maps six views, finds the two layouts by id, clears tags and calls invalidateAll.
 * When bit 0x1 is set, executeBindings reads the text and accent colors and applies them to the
 * two texts and the progress bar tint. With no variables, nothing dirties the binding again after
 * that pass unless invalidateAll is called.
 */
package app.product.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.product.core.ResourceIds;

import provider.ProviderHolder;
import kotlin.UninitializedPropertyAccessException;
import provider.SharedProvider;
import theme.ThemeColors;

public final class LoadingStateBindingImpl extends LoadingStateBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The retry layout lands in slot 4 and the loading layout in slot 5 of the mapped array.
        sViewsWithIds.put(ResourceIds.id.retry_layout, 4);
        sViewsWithIds.put(ResourceIds.id.loading_layout, 5);

    }

    public long dirtyFlags;

    public LoadingStateBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Six slots are mapped; sViewsWithIds finds the two layouts by id.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, null, sViewsWithIds));
    }

    private LoadingStateBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] mapped) {
        // The slot order passed in is 3, 5, 1, 2, 4, each in line with the parameter of its type.
        this(_bindingComponent, _root, (TextView) mapped[3], (LinearLayout) mapped[5], (TextView) mapped[1],
            (ProgressBar) mapped[2], (LinearLayout) mapped[4]);
        // invalidateAll at the end of this constructor replaces the -1 with 0x1.
        this.dirtyFlags = -1L;
        this.errorText.setTag(null);
        ((View) mapped[0]).setTag(null);
        this.loadingText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    /**
     * Assigns the views only. The tag clearing and the first invalidation happen solely in the
     * mapping constructor.
     */
    public LoadingStateBindingImpl(DataBindingComponent _bindingComponent, View _root, TextView errorText, LinearLayout retryLayout, TextView loadingText, ProgressBar progressBar, LinearLayout loadingLayout) {
        super(_bindingComponent, _root,  errorText, retryLayout, loadingText, progressBar, loadingLayout);

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so an invalidation during the pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int textColorLoading;
        int textColorError;

        // Bit 0x1 needs the provider. If it was never set, this throws the same exception as an
        // uninitialized Kotlin lateinit property.
        if ((dirtyFlags & 0x1L) != 0) {
            SharedProvider sharedProvider = ProviderHolder.sharedProvider;
            if (sharedProvider == null) {
                throw new UninitializedPropertyAccessException("lateinit property sharedProvider has not been initialized");
            }
            ThemeColors themeColors = sharedProvider.getThemeColors();
            textColorLoading = themeColors.getTextColor();
            // The accent color is used both for the error text and for the spinner tint below, so
            // the two always match.
            textColorError = themeColors.getAccentColor();
        } else {
            // These zeros never reach a view, because the next block checks the same bit.
            textColorLoading = 0;
            textColorError = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.errorText.setTextColor(textColorError);
            this.loadingText.setTextColor(textColorLoading);
            // setIndeterminateTintList needs API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(textColorError));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

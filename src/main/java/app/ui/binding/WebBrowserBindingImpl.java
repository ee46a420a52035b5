/*
 * Fills WebBrowserBinding from a twelve-slot view table. On its full rebind it tints the loading
 * indicator with the theme's primary color and sets the error message and the retry label from
 * string resources. It has no variables or observed data, so its one dirty bit is 0x1, set by
 * invalidateAll.
 */
package app.ui.binding;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import theme.ColorTheme;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

import com.pelvivio.link.common.feature.AppResources;
import com.google.android.material.button.MaterialButton;
import com.joanzapata.iconify.widget.IconTextView;

public final class WebBrowserBindingImpl extends WebBrowserBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView mboundView2;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to slots 4 to 11. Slots 0 to 3 (root, message text, retry button,
        // loading indicator) come from tagged views.
        sViewsWithIds.put(AppResources.IdResources.top_bar, 4);
        sViewsWithIds.put(AppResources.IdResources.btn_close, 5);
        sViewsWithIds.put(AppResources.IdResources.btn_backward, 6);
        sViewsWithIds.put(AppResources.IdResources.btn_forward, 7);
        sViewsWithIds.put(AppResources.IdResources.btn_refresh, 8);
        sViewsWithIds.put(AppResources.IdResources.webView, 9);
        sViewsWithIds.put(AppResources.IdResources.error_container, 0xa);
        sViewsWithIds.put(AppResources.IdResources.progressBar, 0xb);
    }

    public WebBrowserBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 0xc, null, sViewsWithIds));
    }

    private WebBrowserBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots are handed to the parent in its parameter order; for example, slot 6
        // (btn_backward) becomes the back button and slot 5 (btn_close) the close button.
        super(bindingComponent, view, (IconTextView) objects[6], (IconTextView) objects[5], (IconTextView) objects[7], (IconTextView) objects[8], (RelativeLayout) objects[10], (ProgressBar) objects[3], (ProgressBar) objects[11], (MaterialButton) objects[2], (WebView) objects[9]);
        LinearLayout topBar = (LinearLayout) objects[4];
        // Only the tagged views have their tags cleared; views found by id keep theirs.
        this.loadingIndicator.setTag((Object) null);
        ((ConstraintLayout) objects[0]).setTag((Object) null);
        TextView messageView = (TextView) objects[1];
        this.mboundView2 = messageView;
        messageView.setTag((Object) null);
        this.retryButton.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        long fullBindFlags = dirtyFlags & 1L;
        int primaryColor = 0;
        if (fullBindFlags != 0L) {
            // The theme must be set before the first rebind. A null colorTheme throws
            // UninitializedPropertyAccessException naming _colorTheme, and the throw null after it
            // is never reached.
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }

            primaryColor = colorTheme.primaryColor;
        }

        if (fullBindFlags != 0L) {
            // Tint the loading indicator with the theme's primary color
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // The tint list call exists only from API 21, so on older builds the indicator
                // keeps its default color.
                this.loadingIndicator.setIndeterminateTintList(ColorStateList.valueOf(primaryColor));
            }

            TextView messageView = this.mboundView2;
            // Both strings come from fixed resources, so setting them once per full rebind is
            // enough.
            String messageText = messageView.getResources().getString(AppResources.string.common_oops_an_error_has_occurred_please_try_again_later);
            ViewExtKt.setUnifiedText(messageView, messageText);
            MaterialButton button = this.retryButton;
            String buttonText = button.getResources().getString(AppResources.string.theme_reload);
            ViewExtKt.setUnifiedText(button, buttonText);
        }
    }
}

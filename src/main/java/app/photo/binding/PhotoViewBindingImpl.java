/*
 * Fills the error message and reload button with fixed strings and copies a content description
 * onto the PhotoView. setContentDescription stores the value, ORs its bit into mDirtyFlags,
 * notifies id 38 and requests a rebind. executeBindings reads and clears the flags under the lock
 * and acts only on the bits that were set, loading the strings from resources only on a full
 * rebind.
 */
package app.photo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.viewext.ViewExtKt;
import com.pelvivio.link.photo.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;

public final class PhotoViewBindingImpl extends PhotoViewBinding {

    /**
     * Static table, filled once when the class loads, pairing R.id.loading_view with 4 and
     * R.id.error_view with 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 0x1 is the content description and 0x2 means a full rebind. The constructor
     * invalidates, so the fixed strings appear on the first binding pass.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.error_view, 5);
    }

    public PhotoViewBindingImpl(DataBindingComponent bindingComponent, View root, TextView errorMessageView,
            LinearLayout errorContainer, PhotoView photoView, ProgressBar loadingIndicator, MaterialButton reloadButton) {
        super(bindingComponent, root, errorMessageView, errorContainer, photoView, loadingIndicator, reloadButton);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 38 is the content description's variable id; other ids return false.
        if (38 == variableId) {
            setContentDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentDescription(String ContentDescription) {
        this.mContentDescription = ContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String contentDescription = mContentDescription;


        // The strings depend on no variable, so only a full rebind loads them.
        if ((dirtyFlags & 0x2L) != 0) {
            // read R.string.network_error_no_connection_msg
            java.lang.String AndroidStringTextViewBase = errorMessageView.getResources().getString(R.string.network_error_no_connection_msg);

            ViewExtKt.setUnifiedText(this.errorMessageView, AndroidStringTextViewBase);
            ViewExtKt.setUnifiedText(this.reloadButton, reloadButton.getResources().getString(R.string.theme_reload));
        }
        // Mask 0x3 covers a new description or a full rebind. Example: setContentDescription alone
        // leaves 0x1, which fails the 0x2 test, so the strings are not reloaded while the
        // description, null included, is passed through.
        if ((dirtyFlags & 0x3L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // api target 4
                this.photoView.setContentDescription(contentDescription);
            }
        }
    }

}

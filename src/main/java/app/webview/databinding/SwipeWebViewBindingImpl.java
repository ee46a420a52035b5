/*
 * Binds the registration web page's layout. The constructor finds the views and hands them to the
 * base class, each typed setter stores its value and marks one dirty bit, and executeBindings
 * later updates only the views whose bit is set. The flags are read and written under the
 * binding's lock, and the full-rebind bit makes the first pass touch every view.
 */
package app.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.pelvivio.link.R;

/**
 * Binding of schedule_activity_registor_web_view. Dirty bits: errorCode 0x1, swipeEnabled 0x2,
 * loading 0x4, currentUrl 0x8, full rebind 0x10. The close button of the base is the page's
 * shopping-cart button.
 */
public class SwipeWebViewBindingImpl extends SwipeWebViewBindingBase {
    /**
     * Maps views that have ids but no binding expression to their slots in the bindings array
     * (slots 5 to 7); slots 0 to 4 are found through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.error_container, 7);
    }

    /**
     * Starts at -1 so hasPendingBindings is true even before the constructor's invalidateAll
     * narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;

    public SwipeWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the root at 0 and the seven child views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SwipeWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
            (RelativeLayout) bindings[7], (ProgressBar) bindings[5], (MaterialButton) bindings[4],
            (SwipeRefreshLayout) bindings[3], (WebView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.swipeRefresh.setTag(null);
        this.reloadButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setErrorCode(Integer errorCode) {
        // Each setter writes the field before marking its bit, and executeBindings reads the field
        // after clearing the bits. A value set during a pass is therefore marked again and applied
        // on the next pass.
        this.errorCode = errorCode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSwipeEnabled(Boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the setters means no bit set between the read and
            // the reset is lost.
            mDirtyFlags = 0;
        }
        // A non-zero error code shows the error overlay with its reload button.
        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null code into 0, so an unset error code hides the overlay.
            int code = ViewDataBinding.safeUnbox(errorCode);
            this.errorContainer.setVisibility(code != 0 ? View.VISIBLE : View.GONE);
        }
        // Pull-to-refresh is off until the page allows it.
        if ((dirtyFlags & 0x12L) != 0) {
            this.swipeRefresh.setEnabled(ViewDataBinding.safeUnbox(swipeEnabled));
        }
        // For example, after setLoading(true) alone the flags are 0x4. Then 0x4 & 0x14 is
        // non-zero, so the progress bar shows, while 0x4 & 0x11 is 0, so the error overlay is left
        // as it was.
        if ((dirtyFlags & 0x14L) != 0) {
            this.progressBar.setVisibility(ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE);
        }
        // The cart button works only once a page is shown.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null URL and an empty one both leave the button disabled.
            this.closeButton.setEnabled(currentUrl != null && !currentUrl.isEmpty());
        }
    }
}

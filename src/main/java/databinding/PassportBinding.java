/*
 * Holds the four views of the passport sign-in page so callers can reach them directly. It has no
 * variables and no observed fields, so its binding work is just setting and clearing one dirty
 * flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of login_activity_passport: the agency's passport sign-in page.
 */
public class PassportBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
     * found by its tag, which makes five slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.pelvivio.link.login.R.id.btn_close, 1);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.txt_title, 2);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.webView, 3);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.progressBar, 4);
    }
    public final ImageView closeButton;
    public final TextView titleView;
    public final WebView webView;
    public final ProgressBar progressBar;
    private long mDirtyFlags = -1L;

    public PassportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PassportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so nothing can report a change back to this binding.
        super((Object) bindingComponent, root, 0);
        this.closeButton = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.webView = (WebView) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the starting all-ones value. Bit 0x1 is the only bit and means a full
            // rebind, which executeBindings answers just by clearing it.
            mDirtyFlags = 1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, because no view takes a value from this binding.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Exposes the Google sign-in button, a LinearLayout found by id, as googleButton and binds no data
 * to it. Construction maps a two-slot array, clears the root's tag, registers on the root and
 * requests one rebind, which only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.common.R;

/**
 * Binding of layout_aignin_with_google, the "Sign in with Google" button of the sign-in page.
 */
public class LayoutAignInWithGoogleBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The button takes slot 1, after the root's slot 0, which is why mapBindings is asked for
        // 2 slots.
        sViewsWithIds.put(R.id.btn_google_sign_in, 1);
    }

    public final LinearLayout googleButton;
    private long mDirtyFlags = -1L;

    public LayoutAignInWithGoogleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutAignInWithGoogleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        // Construction fails with a ClassCastException if btn_google_sign_in is not a LinearLayout
        // in the layout.
        this.googleButton = (LinearLayout) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag under the lock is the whole
        // pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Holds the two views of the reset-mail confirmation screen, found by id through mapBindings, and
 * binds no data. Its rebind pass only clears the dirty flag that invalidateAll sets.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of login_activity_forget_p_w_d_send_success: the e-mail-sent message and the way back to sign-in.
 */
public class ForgetPasswordSendSuccessBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.pelvivio.link.login.R.id.txt_message, 1);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.btn_back_to_login, 2);
    }
    public final TextView messageView;
    public final MaterialButton backToLoginButton;
    private long mDirtyFlags = -1L;

    public ForgetPasswordSendSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the message at 1 and the back-to-sign-in button at 2,
        // matching the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ForgetPasswordSendSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        this.messageView = (TextView) bindings[1];
        this.backToLoginButton = (MaterialButton) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns false to tell the caller the variable id is unknown, since the layout declares
        // none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, because the super call passes 0 local fields, so there is
        // never a change to accept.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

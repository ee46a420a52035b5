/*
 * Finds the sign-in screen's ten views by id and hands them to the LoginBinding constructor in
 * slot order. It adds only data-binding housekeeping: no variables, no observed fields, and a
 * rebind pass that just resets the dirty flag. The public constructor runs mapBindings over an
 * eleven-slot array. The private one passes slots 1 to 10 up, then clears the root's tag, stores
 * itself on the root and calls invalidateAll.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.pelvivio.link.common.feature.view.TouchModeAwareEditText;

/**
 * Binding of login_activity_login: the sign-in screen's views, found by id.
 */
public class LoginBinding2 extends app.login.binding.LoginBinding {
    /**
     * Slot order here fixes the argument order in the super call; for example, password is slot 3
     * and reaches the parent as the third view, after agency name and username.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.pelvivio.link.login.R.id.agency_name, 1);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.username, 2);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.password, 3);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.login_button, 4);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.forgot_password, 5);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.forgot_username, 6);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.sso_button, 7);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.web_sign_in, 8);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.change_agency, 9);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.progress_container, 10);
    }

    /**
     * This class's own dirty flags, starting with every bit set so a rebind is pending from
     * construction.
     */
    private long mDirtyFlags = -1L;

    public LoginBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type: username and password must be
        // TouchModeAwareEditText, and progress_container must be a FrameLayout.
        super(bindingComponent, root, (TextView) bindings[1], (TouchModeAwareEditText) bindings[2], (TouchModeAwareEditText) bindings[3], (MaterialButton) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (MaterialButton) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (FrameLayout) bindings[10]);
        ((View) bindings[0]).setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

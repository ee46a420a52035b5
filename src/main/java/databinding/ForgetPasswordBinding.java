/*
 * Exposes the forgotten-credentials form's six views as public fields looked up by id, and binds
 * no data to them. mapBindings fills a seven-slot array. The private constructor copies slots 1 to
 * 6, clears the root's tag and records itself on the root. invalidateAll then flags one change,
 * and executeBindings, with no expressions to evaluate, only resets the flag so hasPendingBindings
 * turns false.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of login_activity_forget_p_w_d: the e-mail form of a forgotten password or user name.
 */
public class ForgetPasswordBinding extends ViewDataBinding {
    /**
     * Slot numbers here must match the indexes read in the private constructor; for example,
     * email_input goes to slot 4 and is cast to EditText there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.pelvivio.link.login.R.id.btn_back, 1);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.txt_title, 2);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.txt_hint, 3);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.email_input, 4);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.btn_submit, 5);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.progressBar, 6);
    }
    public final ImageView backButton;
    public final TextView titleView;
    public final TextView hintView;
    public final EditText emailInput;
    public final MaterialButton submitButton;
    public final ProgressBar progressBar;
    private long mDirtyFlags = -1L;

    public ForgetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root in slot 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ForgetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.hintView = (TextView) bindings[3];
        this.emailInput = (EditText) bindings[4];
        this.submitButton = (MaterialButton) bindings[5];
        this.progressBar = (ProgressBar) bindings[6];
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
            // True from construction, because the flags start at -1 with every bit set, until the
            // first executeBindings sets them to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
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

/*
 * Gives the customer-info screen's ten views to callers as public fields, found once by id when
 * the binding is built. It binds no data: there are no variables or observed fields, so a rebind
 * just clears the dirty flag. Construction runs the public constructor, then mapBindings, then the
 * private constructor. That constructor copies the slots, clears the root's tag, stores itself as
 * the root's binding and requests the first pass.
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
 * Binding of login_activity_customer_info_input: the customer's name and birth date, checked against the account.
 */
public class CustomerInfoInputBinding extends ViewDataBinding {
    /**
     * Id-to-slot table shared by every instance. Slots 1 to 10 follow the fields' order, and slot
     * 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.pelvivio.link.login.R.id.btn_back, 1);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.first_name_input, 2);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.first_name_underline, 3);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.first_name_error, 4);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.last_name_input, 5);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.last_name_underline, 6);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.last_name_error, 7);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.txt_birthday, 8);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.btn_submit, 9);
        sViewsWithIds.put(com.pelvivio.link.login.R.id.progressBar, 10);
    }
    public final ImageView backButton;
    public final EditText firstNameInput;
    public final View firstNameUnderline;
    public final TextView firstNameError;
    public final EditText lastNameInput;
    public final View lastNameUnderline;
    public final TextView lastNameError;
    public final TextView birthdayView;
    public final MaterialButton submitButton;
    public final ProgressBar progressBar;
    private long mDirtyFlags = -1L;

    public CustomerInfoInputBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 11 must stay one above the highest index in sViewsWithIds, which is 10.
        // Adding an eleventh view means raising it to 12, or the slot lookup runs past the array's
        // end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CustomerInfoInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        // Each cast must match the layout's view type for that id, or construction fails with a
        // ClassCastException. A slot whose id is absent from the layout stays null.
        this.backButton = (ImageView) bindings[1];
        this.firstNameInput = (EditText) bindings[2];
        this.firstNameUnderline = (View) bindings[3];
        this.firstNameError = (TextView) bindings[4];
        this.lastNameInput = (EditText) bindings[5];
        this.lastNameUnderline = (View) bindings[6];
        this.lastNameError = (TextView) bindings[7];
        this.birthdayView = (TextView) bindings[8];
        this.submitButton = (MaterialButton) bindings[9];
        this.progressBar = (ProgressBar) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the layout has no variables. requestRebind then schedules
            // executeBindings, which clears it.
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

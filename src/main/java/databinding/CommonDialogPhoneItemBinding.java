package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of common_dialog_phone_item, one phone number of the phone picker dialog: the root is the
 * number's TextView. The common module's mapper maps the views and builds it from them.
 */
public class CommonDialogPhoneItemBinding extends ViewDataBinding {
    public final TextView phoneText;
    public long mDirtyFlags = -1L;

    public CommonDialogPhoneItemBinding(DataBindingComponent bindingComponent, View root, TextView phoneText) {
        super((Object) bindingComponent, root, 0);
        this.phoneText = phoneText;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

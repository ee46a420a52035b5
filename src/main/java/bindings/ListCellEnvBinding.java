package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of common_list_cell_env, one row of the environment list: the row is a single text
 * view (its root), filled by the list's adapter. It has no variables.
 */
public final class ListCellEnvBinding extends ViewDataBinding {

    public final TextView nameText;

    public long dirtyFlags = -1L;

    public ListCellEnvBinding(DataBindingComponent bindingComponent, View root) {
        super((Object) bindingComponent, root, 0);
        this.nameText = (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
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
            this.dirtyFlags = 0L;
        }
    }
}

/*
 * Binds one owner row of the badges list. setName stores the name and sets bit 1, invalidateAll
 * sets bit 2, and executeBindings writes the name into its text view when either bit is set. The
 * class extends ViewDataBinding directly and watches no observable fields.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.viewext.ViewExtKt;

/** The owner of the badges below it in the badges list (myaccount_list_cell_badge_owner). Dirty bits: 1 name, 2 all. */
public final class MyAccountListCellBadgeOwnerBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView nameText;
    public String name;
    /**
     * Starts at -1 so a binding is pending before invalidateAll narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    public MyAccountListCellBadgeOwnerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private MyAccountListCellBadgeOwnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        nameText = (TextView) bindings[1];
        // Clears the layout tag on both the row and the name view once they are held.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
            return mDirtyFlags != 0;
        }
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
            mDirtyFlags = 0L;
        }
        // 0x3 matches a name change or a full rebind, so the first pass after construction also
        // writes the name, which is null until setName runs.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtKt.setUnifiedText(nameText, name);
        }
    }
}

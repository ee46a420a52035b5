/*
 * Maps the two text views of a contact row to public fields and binds no data to them. The layout
 * declares no variables, so setVariable and onFieldChange decline everything, and executeBindings
 * only clears the dirty flag. The public constructor runs mapBindings over the root. The private
 * one reads the slots, clears the root's tag, registers itself on the root and schedules a first
 * pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.common.R;

/**
 * Binding of common_layout_contact_row, a contact line (label and value) of the about section.
 */
public class CommonLayoutContactRowBinding extends ViewDataBinding {
    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slot 0 is the root, so ids
     * start at 1, and the array size 3 is one more than the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contact_label, 1);
        sViewsWithIds.put(R.id.contact_value, 2);
    }

    public final TextView labelText;
    public final TextView valueText;
    private long mDirtyFlags = -1L;

    public CommonLayoutContactRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CommonLayoutContactRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        this.labelText = (TextView) bindings[1];
        this.valueText = (TextView) bindings[2];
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

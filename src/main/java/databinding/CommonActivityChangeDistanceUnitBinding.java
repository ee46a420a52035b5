/*
 * Holds the change-distance-unit screen's back button, kilometre and mile choices and save button
 * in fields; it has no variables, so its dirty flag only tracks whether the first, empty rebind
 * has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

import com.pelvivio.link.common.R;

/**
 * Binding of common_activity_change_distance_unit: the back button, the kilometre and mile choices
 * and the save button.
 */
public class CommonActivityChangeDistanceUnitBinding extends ViewDataBinding {
    /**
     * Slots 1 to 4 for the four ids, slot 0 being the root, hence the 5 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.rb_km, 2);
        sViewsWithIds.put(R.id.rb_mile, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
    }

    public final ImageView backButton;
    public final RadioButton kmButton;
    public final RadioButton mileButton;
    public final MaterialButton saveButton;
    private long mDirtyFlags = -1L;

    public CommonActivityChangeDistanceUnitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CommonActivityChangeDistanceUnitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        // The casts must match the layout's view types, or the constructor throws
        // ClassCastException.
        this.backButton = (ImageView) bindings[1];
        this.kmButton = (RadioButton) bindings[2];
        this.mileButton = (RadioButton) bindings[3];
        this.saveButton = (MaterialButton) bindings[4];
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above; the root now carries this binding instead.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind pending; executeBindings clears it without touching any view.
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
        // No variable ids are handled, so each is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

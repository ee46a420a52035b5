package equipment;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of facility_list_cell_equipment_type: an equipment type card (slot 0) with its name (slot
 * 1). The facility module's mapper maps the views, builds it from them, clears their tags and sets
 * dirtyFlags before the first rebind.
 */
public class FacilityListCellEquipmentTypeBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final TextView nameText;
    public long dirtyFlags;

    public FacilityListCellEquipmentTypeBinding(DataBindingComponent bindingComponent, View root, MaterialCardView cardView, TextView nameText) {
        super((Object) bindingComponent, root, 0);
        this.cardView = cardView;
        this.nameText = nameText;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
            dirtyFlags = 0;
        }
    }
}

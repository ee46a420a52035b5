package equipment;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.pelvivio.facility.R;

/**
 * Binding of facility_list_item: a facility card (slot 0) with its name, open-hour list and
 * progress (slots 1 to 3, by id). The facility module's mapper maps the views, builds it from them,
 * clears their tags and sets dirtyFlags before the first rebind.
 */
public class FacilityListItemBinding extends ViewDataBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.facility_item_name, 1);
        viewIds.put(R.id.facility_item_open_list, 2);
        viewIds.put(R.id.facility_item_progress, 3);
    }

    public final MaterialCardView cardView;
    public long dirtyFlags;

    public FacilityListItemBinding(DataBindingComponent bindingComponent, View root, MaterialCardView cardView) {
        super((Object) bindingComponent, root, 0);
        this.cardView = cardView;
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

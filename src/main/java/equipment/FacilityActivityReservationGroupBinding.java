/*
 * Holds the four views of the reservation group page so the screen can use them directly. It has
 * no variables and no observed fields, so its binding work is keeping and clearing one dirty flag.
 */
package equipment;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvivio.facility.R;

/**
 * Binding of facility_activity_reservation_group: the reservation group page (slot 0 the root, 1
 * the title, 2 the close icon, 3 the list). The facility module's mapper maps the views, builds it
 * from them, clears their tags and sets dirtyFlags before the first rebind.
 */
public class FacilityActivityReservationGroupBinding extends ViewDataBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the list is looked up by id. The other slots are found by their binding tags.
        viewIds.put(R.id.reservation_group_list, 3);
    }

    public final ImageView imageView;
    public final ConstraintLayout constraintLayout;
    public final TextView textView;
    public final RecyclerView recyclerView;
    /**
     * Defaults to 0, so hasPendingBindings returns false until the mapper sets it or invalidateAll
     * writes 0x1.
     */
    public long dirtyFlags;

    public FacilityActivityReservationGroupBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, RecyclerView recyclerView) {
        // Zero observed fields. The views are stored as they are passed in, without tag clearing
        // or invalidation.
        super((Object) bindingComponent, root, 0);
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
        this.recyclerView = recyclerView;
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

    /**
     * Only clears the flag, because no view takes a value from this binding.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

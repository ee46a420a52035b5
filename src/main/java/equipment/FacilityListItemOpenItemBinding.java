package equipment;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of facility_list_item_open_item: an open-hour line (the root). The facility module's
 * mapper maps the views, builds it from them, clears their tags and sets dirtyFlags before the
 * first rebind.
 */
public class FacilityListItemOpenItemBinding extends ViewDataBinding {
    public final TextView textView;
    public long dirtyFlags;

    public FacilityListItemOpenItemBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
        super((Object) bindingComponent, root, 0);
        this.textView = textView;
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

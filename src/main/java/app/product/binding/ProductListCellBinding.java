package app.product.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of an activity cell (product_list_cell_activity): the name, the rows of
 * tags under it, and a check mark shown when the list is selectable.
 */
public abstract class ProductListCellBinding extends ViewDataBinding {
    public static final int STATE_NONE = 0;

    public final View contentLayout;
    public final TextView nameText;
    public final ViewGroup tagContainer;
    public final ImageView checkIcon;

    @Nullable
    public Boolean selectable;
    @Nullable
    public Boolean checked;

    protected ProductListCellBinding(DataBindingComponent bindingComponent, View root, View contentLayout,
            TextView nameText, ViewGroup tagContainer, ImageView checkIcon) {
        super((Object) bindingComponent, root, 0);
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.tagContainer = tagContainer;
        this.checkIcon = checkIcon;
    }

    public abstract void setSelectable(@Nullable Boolean selectable);

    public abstract void setChecked(@Nullable Boolean checked);
}

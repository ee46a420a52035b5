/*
 * Abstract data-binding base for a center card inflated from center_list_cell_center. The
 * constructor stores the layout's eleven views as public fields. The entity, selected and distance
 * variables and the six click listeners are declared as nullable fields with abstract setters, so
 * a subclass decides how each value reaches the views. inflate creates the binding for that layout
 * through ViewDataBinding.inflateInternal and returns it typed as this base class.
 */
package app.center.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelvivio.center.R;
import com.quarolor.center.repo.model.CenterEntity;

/**
 * Base binding of a selectable center card (layout center_list_cell_center): the center's image,
 * name, distance, description and action buttons, and whether it is the selected one.
 */
public abstract class CenterItemBaseBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final ImageView labelView;
    public final View itemBackground;
    public final ImageView detailButton;
    public final ImageView actionButton;
    public final AppCompatImageView itemImage;
    public final ImageView iconButton;
    public final TextView nameText;
    public final TextView descriptionText;
    public final TextView distanceText;
    public final TextView moreText;

    @Nullable public CenterEntity entity;
    @Nullable public Boolean selected;
    @Nullable public String distance;
    @Nullable public View.OnClickListener iconClickListener;
    @Nullable public View.OnClickListener moreClickListener;
    @Nullable public View.OnClickListener detailClickListener;
    @Nullable public View.OnClickListener cardClickListener;
    @Nullable public View.OnClickListener actionClickListener;
    @Nullable public View.OnClickListener labelClickListener;

    public CenterItemBaseBinding(DataBindingComponent bindingComponent, View root, MaterialCardView card,
            ImageView labelView, View itemBackground, ImageView detailButton, ImageView actionButton,
            AppCompatImageView itemImage, ImageView iconButton, TextView nameText, TextView descriptionText,
            TextView distanceText, TextView moreText) {
        // The last argument, 0, is the count of observable local fields the base class must track.
        super((Object) bindingComponent, root, 0);
        this.card = card;
        this.labelView = labelView;
        this.itemBackground = itemBackground;
        this.detailButton = detailButton;
        this.actionButton = actionButton;
        this.itemImage = itemImage;
        this.iconButton = iconButton;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.distanceText = distanceText;
        this.moreText = moreText;
    }

    /**
     * Every setter accepts null; what a null value shows is up to the implementing subclass.
     */
    public abstract void setEntity(@Nullable CenterEntity entity);
    public abstract void setSelected(@Nullable Boolean selected);
    public abstract void setDistance(@Nullable String distance);
    public abstract void setIconClickListener(@Nullable View.OnClickListener listener);
    public abstract void setMoreClickListener(@Nullable View.OnClickListener listener);
    public abstract void setDetailClickListener(@Nullable View.OnClickListener listener);
    public abstract void setCardClickListener(@Nullable View.OnClickListener listener);
    public abstract void setActionClickListener(@Nullable View.OnClickListener listener);
    public abstract void setLabelClickListener(@Nullable View.OnClickListener listener);

    public static CenterItemBaseBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No DataBindingComponent is passed. The generic result is whatever binding the library
        // creates for center_list_cell_center.
        return ViewDataBinding.inflateInternal(inflater, R.layout.center_list_cell_center, root, attachToRoot, null);
    }
}

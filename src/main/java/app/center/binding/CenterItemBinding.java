/*
 * Declares the view-holding base for a center detail screen. The constructor stores each bound
 * view in a public final field, and abstract setters accept the values a subclass turns into view
 * updates: an entity, a distance, image options and four click listeners. The static inflate call
 * hands layout inflation to the data binding library, which constructs the concrete subclass.
 * Callers then push values through the setters and can read the listeners back through the
 * getters.
 */
package app.center.binding;

import com.pelvivio.center.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarolor.center.repo.model.CenterEntity;
import com.google.android.material.card.MaterialCardView;

import image.ImageOptions;

public abstract class CenterItemBinding extends ViewDataBinding {

    public CenterItemBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, AppCompatImageView favoriteIcon, AppCompatImageView openHoursIcon, AppCompatImageView directionsIcon, AppCompatImageView websiteIcon, AppCompatImageView photoImage, AppCompatImageView phoneIcon, TextView descriptionText, TextView distanceText, MaterialCardView cardView, AppCompatImageView overlayImage, TextView nameText) {
        // The last argument 0 tells ViewDataBinding that no observable fields are tracked, so
        // views change only when a setter runs.
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.favoriteIcon = favoriteIcon;
        this.openHoursIcon = openHoursIcon;
        this.directionsIcon = directionsIcon;
        this.websiteIcon = websiteIcon;
        this.photoImage = photoImage;
        this.phoneIcon = phoneIcon;
        this.descriptionText = descriptionText;
        this.distanceText = distanceText;
        this.cardView = cardView;
        this.overlayImage = overlayImage;
        this.nameText = nameText;
    }

    public abstract void setDistance(String str);

    public abstract void setEntity(CenterEntity entity);

    public abstract void setImageOptions(ImageOptions imageOptions);

    public abstract void setOnFirstClick(View.OnClickListener onClickListener);

    public abstract void setOnFourthClick(View.OnClickListener onClickListener);

    public abstract void setOnSecondClick(View.OnClickListener onClickListener);

    public abstract void setOnThirdClick(View.OnClickListener onClickListener);

    public static final int DEFAULT_FLAG = 0;
    public final AppCompatImageView favoriteIcon;
    public final AppCompatImageView openHoursIcon;
    public final AppCompatImageView directionsIcon;
    public final AppCompatImageView websiteIcon;
    public final AppCompatImageView photoImage;
    public final AppCompatImageView phoneIcon;
    public final TextView descriptionText;
    public final TextView distanceText;
    public final MaterialCardView cardView;
    public final AppCompatImageView overlayImage;
    public final TextView nameText;
    public final LinearLayout rootLayout;
    /**
     * Each variable field holds the value last passed to its setter, and the subclass reads it
     * when it rebinds. Assigning one of these public fields directly skips the dirty-flag
     * bookkeeping, so no refresh is scheduled.
     */
    public CenterEntity entity;
    public View.OnClickListener onThirdClickListener;
    public View.OnClickListener onSecondClickListener;
    public String distance;
    public View.OnClickListener onFirstClickListener;
    public ImageOptions imageOptions;
    public View.OnClickListener onFourthClickListener;

    /**
     * Inflates with no parent, with no attachment and with no binding component, so the caller
     * must add the returned binding's root view to a hierarchy itself.
     */
    public static CenterItemBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.center_activity_center_detail, null, false, null);
    }

    // Getters so Kotlin can assign the click listeners as properties (onFirstClick = ...).
    public View.OnClickListener getOnFirstClick() { return onFirstClickListener; }
    /**
     * Each getter returns the field as last set, which is null until the matching setter has run.
     */
    public View.OnClickListener getOnSecondClick() { return onSecondClickListener; }
    public View.OnClickListener getOnThirdClick() { return onThirdClickListener; }
    public View.OnClickListener getOnFourthClick() { return onFourthClickListener; }
}

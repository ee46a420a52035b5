/*
 * Declares the view holder for one center list item: eight child views, one center entity and five
 * click listeners. The constructor only stores the views; a concrete subclass implements the
 * abstract setters that push the entity and listeners onto those views. Callers get an instance
 * from inflate, which loads the current-center item layout.
 */
package app.center.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.quarolor.center.repo.model.CenterEntity;
import com.google.android.material.card.MaterialCardView;

/**
 * Public fields keep the last values passed to the setters, so subclasses can read them when they
 * rebind views.
 */
public abstract class CenterItemBinding2 extends androidx.databinding.ViewDataBinding {

    public final ImageView avatarImage;

    public final ImageView logoImage;

    public final ImageView thumbImage;

    public final AppCompatImageView favoriteIcon;

    public final TextView titleText;

    public final AppCompatImageView shareIcon;

    public final MaterialCardView itemCard;

    public final LinearLayout infoLayout;

    public CenterEntity center;

    public android.view.View.OnClickListener navigateClickListener;

    public android.view.View.OnClickListener selectClickListener;

    public android.view.View.OnClickListener moreClickListener;

    public android.view.View.OnClickListener shareClickListener;

    public android.view.View.OnClickListener detailClickListener;

    public CenterItemBinding2(DataBindingComponent _bindingComponent, View _root,
            ImageView avatarImage,
            ImageView logoImage,
            ImageView thumbImage,
            AppCompatImageView favoriteIcon,
            TextView titleText,
            AppCompatImageView shareIcon,
            MaterialCardView itemCard,
            LinearLayout infoLayout) {
        // Passes zero as the count of locally observed fields, so this binding watches no LiveData
        // or observable objects for changes itself.
        super((Object) _bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.logoImage = logoImage;
        this.thumbImage = thumbImage;
        this.favoriteIcon = favoriteIcon;
        this.titleText = titleText;
        this.shareIcon = shareIcon;
        this.itemCard = itemCard;
        this.infoLayout = infoLayout;
    }

    /**
     * Each setter is left to the subclass, which is expected to store the value and schedule a
     * rebind.
     */
    public abstract void setCenter(CenterEntity center);
    public abstract void setNavigateClickListener(android.view.View.OnClickListener navigateClickListener);
    public abstract void setSelectClickListener(android.view.View.OnClickListener selectClickListener);
    public abstract void setMoreClickListener(android.view.View.OnClickListener moreClickListener);
    public abstract void setShareClickListener(android.view.View.OnClickListener shareClickListener);
    public abstract void setDetailClickListener(android.view.View.OnClickListener detailClickListener);

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Passes a null binding component, so the default component is used; root and attachToRoot go
     * straight to the inflater, and attachToRoot false leaves attaching to the caller.
     */
    public static CenterItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelvivio.center.R.layout.center_view_current_center, root, attachToRoot, null);
    }
}

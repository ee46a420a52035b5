/*
 * Holds the banner's card, icon, text and container views for subclasses that bind a
 * BannerNotificationEntity. The superclass is told there are no observable fields, so changes
 * inside the entity are not observed, and redrawing goes through setEntity.
 */
package notification.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.joanzapata.iconify.widget.IconTextView;
import com.pelvivio.link.notification.repo.domain.BannerNotificationEntity;

/** Base binding of the notification banner (notification_banner_notification_summary_view). */
public abstract class DataBindingBase extends ViewDataBinding {
    public final MaterialCardView card;
    public final IconTextView icon;
    public final TextView contentText;
    public final LinearLayout container;

    public BannerNotificationEntity entity;

    public DataBindingBase(DataBindingComponent bindingComponent, View root, MaterialCardView card, IconTextView icon,
                           TextView contentText, LinearLayout container) {
        // The zero passed up is the count of observable fields, so onFieldChange has no field ids
        // to receive.
        super((Object) bindingComponent, root, 0);
        this.card = card;
        this.icon = icon;
        this.contentText = contentText;
        this.container = container;
    }

    /**
     * Left to subclasses; the public entity field gives them a place to keep the value they bind.
     */
    public abstract void setEntity(BannerNotificationEntity entity);
}

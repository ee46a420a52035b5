/*
 * Abstract data-binding base for an info layout. It keeps the title and detail TextViews passed to
 * its constructor. It also holds nullable subtitle, click listener, distance and entity values,
 * which concrete bindings assign through the four abstract setters and then apply to the views
 * when they bind. Zero is passed to ViewDataBinding as the count of observed fields.
 */
package app.center.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarolor.center.repo.model.CenterEntity;

abstract public class CenterInfoBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public CenterInfoBaseBinding(DataBindingComponent bindingComponent, View root, TextView titleLabel, TextView detailLabel) {
        super((Object) bindingComponent, root, 0);
        this.titleLabel = titleLabel;
        this.detailLabel = detailLabel;
    }





    public final TextView detailLabel;


    public final TextView titleLabel;

    @Nullable
    public String subtitle;

    @Nullable
    public View.OnClickListener clickListener;

    @Nullable
    public String distance;

    @Nullable
    public CenterEntity entity;

    public abstract void setEntity(@Nullable CenterEntity entity);

    public abstract void setDistance(@Nullable String distance);


    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setSubtitle(@Nullable String subtitle);

}

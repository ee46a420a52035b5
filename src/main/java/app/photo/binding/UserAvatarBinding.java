/*
 * Abstract binding for a title row with a login avatar, an icon and a title, fed by a logged-in
 * flag, an icon resource id and a click listener.
 */
package app.photo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.common.feature.view.LoginUserAvatar;

public abstract class UserAvatarBinding extends ViewDataBinding {

    public final LoginUserAvatar avatar;
    public final ImageView iconView;
    public final TextView titleView;
    public Boolean mLoggedIn;
    /**
     * No abstract setter; UserAvatarBindingImpl sets it through setVariable with id 22.
     */
    public Integer mIconResId;
    public View.OnClickListener mClickListener;

    public UserAvatarBinding(DataBindingComponent _bindingComponent, View _root, LoginUserAvatar avatar, ImageView iconView, TextView titleView) {
        // Local field count 0: nothing is observed.
        super((Object) _bindingComponent, _root, 0);
        this.avatar = avatar;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setLoggedIn(Boolean LoggedIn);

    public abstract void setClickListener(View.OnClickListener ClickListener);

}

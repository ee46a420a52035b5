/*
 * Abstract binding for a registration form layout that holds thirteen child views as final fields.
 * It also declares seven bindable variables, three Booleans and four click listeners, each with an
 * abstract setter that the concrete binding implements. The constructor takes the views in an
 * order unlike the field order, and the concrete binding must pass its mapped array entries in
 * exactly that order.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivio.link.common.feature.view.LoginUserAvatar;
import com.google.android.material.card.MaterialCardView;

public abstract class RegistrationFormBinding extends ViewDataBinding {
    public static final int version;
    public final AppCompatImageView backIcon;
    public final MaterialCardView card;
    public final RadioButton choice1;
    public final RadioButton choice2;
    public final LoginUserAvatar coverImage;
    public final ImageView eyeButton1;
    public final ImageView eyeButton2;
    public final ConstraintLayout layoutContainer;
    public final ViewPager2 pager;
    public final ProgressBar progress;
    public final RadioGroup tabs;
    public final TextView textDetail;
    public final TextView textName;

    /**
     * Boxed Booleans let null mean unset; the concrete binding unboxes null as false.
     */
    public Boolean mCardVisible;

    /**
     * Each of the four listeners goes to a different view in the concrete binding; a null value is
     * passed to the view as it is, which removes that view's listener.
     */
    public View.OnClickListener mClick;

    public View.OnClickListener mClick1;

    public View.OnClickListener mClick2;

    public View.OnClickListener mClick3;

    public Boolean mEntry;

    public Boolean mRadioChecked;

    static {
        version = 0;
    }

    /**
     * In the concrete binding each setter stores its value and requests a rebind, so views update
     * only after the next binding pass.
     */
    public abstract void setCardVisible(Boolean bool);

    public abstract void setClick(View.OnClickListener onClickListener);

    public abstract void setClick1(View.OnClickListener onClickListener);

    public abstract void setClick2(View.OnClickListener onClickListener);

    public abstract void setClick3(View.OnClickListener onClickListener);

    public abstract void setEntry(Boolean bool);

    public abstract void setRadioChecked(Boolean bool);

    public RegistrationFormBinding(DataBindingComponent _bindingComponent, View _root, RadioButton choice1, AppCompatImageView backIcon2, ImageView eyeButton1, RadioButton choice2, ImageView eyeButton2, LoginUserAvatar coverImage2, TextView textName2, TextView textDetail2, ConstraintLayout layoutContainer2, ViewPager2 pager2, ProgressBar progress, MaterialCardView card2, RadioGroup tabs) {
        // The 0 registers no observable fields with ViewDataBinding.
        super((Object) _bindingComponent, _root, 0);
        this.choice1 = choice1;
        this.backIcon = backIcon2;
        this.eyeButton1 = eyeButton1;
        this.choice2 = choice2;
        this.eyeButton2 = eyeButton2;
        this.coverImage = coverImage2;
        this.textName = textName2;
        this.textDetail = textDetail2;
        this.layoutContainer = layoutContainer2;
        this.pager = pager2;
        this.progress = progress;
        this.card = card2;
        this.tabs = tabs;
    }
}

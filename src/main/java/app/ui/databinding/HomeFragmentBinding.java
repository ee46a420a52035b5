/*
 * Abstract binding for the home screen layout, holding fourteen child views as final fields that
 * the constructor assigns once, from the notification frame and banner to the motion container,
 * swipe-refresh layout and title. The constructor's parameter order differs from the field order
 * below, and the concrete binding passes its mapped views in that parameter order, so the two must
 * change together. Its one extra method changes the card's visibility directly instead of through
 * a bound variable.
 */
package app.ui.databinding;

import anc.feature.registration.view.RegistrationHeaderView;
import anc.feature.registration.view.UpcomingRegistrationsView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivio.link.common.feature.view.LoginUserAvatar;
import com.pelvivio.link.home.HomeFragmentMotionLayout;
import com.pelvivio.link.notification.vm.BannerNotificationSummaryView;
import com.google.android.material.card.MaterialCardView;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    public static final int version;
    public final BannerNotificationSummaryView bannerView;
    public final MaterialCardView cardView;
    public final ImageView closeIcon;
    public final HomeFragmentMotionLayout container;
    public final Space imageSpace;
    public final AppCompatImageView imageView;
    public final LinearLayout listLayout;
    public final FrameLayout notificationLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final RegistrationHeaderView rvRegistration;
    public final TextView title;
    public final LoginUserAvatar topIcon;
    public final AppCompatImageView topImage;
    public final UpcomingRegistrationsView upcomingLayout;

    static {
        version = 0;
    }

    public HomeFragmentBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout notificationLayout2, BannerNotificationSummaryView bannerView2, AppCompatImageView topImage2, HomeFragmentMotionLayout container2, MaterialCardView cardView2, UpcomingRegistrationsView upcomingLayout2, SwipeRefreshLayout refreshLayout2, LinearLayout listLayout2, Space imageSpace2, RegistrationHeaderView rvRegistration2, LoginUserAvatar topIcon2, ImageView closeIcon2, AppCompatImageView imageView2, TextView title2) {
        // The 0 registers no observable fields, so these views change only through rebinding or
        // direct calls.
        super((Object) _bindingComponent, _root, 0);
        this.notificationLayout = notificationLayout2;
        this.bannerView = bannerView2;
        this.topImage = topImage2;
        this.container = container2;
        this.cardView = cardView2;
        this.upcomingLayout = upcomingLayout2;
        this.refreshLayout = refreshLayout2;
        this.listLayout = listLayout2;
        this.imageSpace = imageSpace2;
        this.rvRegistration = rvRegistration2;
        this.topIcon = topIcon2;
        this.closeIcon = closeIcon2;
        this.imageView = imageView2;
        this.title = title2;
    }

    /**
     * The notification card (the banner and its close icon) shows or hides; app/notification/viewmodel
     * ChatEventLambda kind 1 hides it once notifications are on.
     */
    public void setShowNotice(boolean showNotice) {
        // Hiding uses GONE rather than INVISIBLE, so the card also stops taking layout space; the
        // change goes straight to the view and does not wait for a rebind.
        cardView.setVisibility(showNotice ? View.VISIBLE : View.GONE);
    }
}

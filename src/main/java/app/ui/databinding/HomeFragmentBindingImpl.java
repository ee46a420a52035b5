/*
 * Concrete home screen binding with no bound variables, whose only work is a styling pass. The
 * constructor has mapBindings fill a fifteen-slot array, hands the views to the parent in its
 * parameter order, clears the tags of the root frame and the six styled views, and calls
 * invalidateAll. That sets dirty bit 1 and requests a rebind, and the next executeBindings reads
 * the current color theme for the notification background and applies focus borders and focus
 * removal to the styled views. Within this class only invalidateAll sets the bit, so a theme
 * change shows only after another invalidateAll.
 */
package app.ui.databinding;

import anc.feature.registration.view.RegistrationHeaderView;
import anc.feature.registration.view.UpcomingRegistrationsView;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import theme.ThemeHolder;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.common.feature.view.LoginUserAvatar;
import com.pelvivio.link.home.HomeFragmentMotionLayout;
import com.pelvivio.link.notification.vm.BannerNotificationSummaryView;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import theme.ColorTheme;

public final class HomeFragmentBindingImpl extends HomeFragmentBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a request made while this pass runs
            // is kept for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        long initialFlags = dirtyFlags & 1;
        GradientDrawable backgroundDrawable = null;
        if (initialFlags != 0) {
            ColorTheme colorTheme = ThemeHolder._colorTheme;
            // ThemeHolder must have its color theme set before the first binding pass, or the
            // Kotlin helper throws UninitializedPropertyAccessException here.
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            backgroundDrawable = colorTheme.createBackgroundDrawable();
        }
        // When the bit is clear, backgroundDrawable stays null and this block is skipped, so the
        // existing background is never overwritten with null.
        if (initialFlags != 0) {
            this.notificationLayout.setBackground(backgroundDrawable);
            BindingAdaptersKt.setBkgFocusBorder(this.topImage, true);
            BindingAdaptersKt.setCardFocusWhiteRing(this.cardView, true);
            BindingAdaptersKt.removeViewFocus(this.topIcon, true);
            BindingAdaptersKt.setBkgFocusBorder(this.imageView, true);
            BindingAdaptersKt.removeViewFocus(this.title, true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        // Ids found by mapBindings go to slots 7 to 14; slots 1 to 6 hold the views styled in
        // executeBindings, and slot 0 is a FrameLayout whose tag is also cleared.
        sViewsWithIds.put(2131363015, 7);
        sViewsWithIds.put(2131361930, 8);
        sViewsWithIds.put(2131363018, 9);
        sViewsWithIds.put(2131362859, 10);
        sViewsWithIds.put(2131362932, 11);
        sViewsWithIds.put(2131362933, 12);
        sViewsWithIds.put(2131362935, 13);
        sViewsWithIds.put(2131362564, 14);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover indices 0 to 14, as used by the id map and the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order: for example, slot 14 is the
        // motion container passed fourth and slot 7 is the refresh layout passed seventh.
        this(bindingComponent, root, (FrameLayout) bindings[1], (BannerNotificationSummaryView) bindings[8], (AppCompatImageView) bindings[2], (HomeFragmentMotionLayout) bindings[14], (MaterialCardView) bindings[3], (UpcomingRegistrationsView) bindings[9], (SwipeRefreshLayout) bindings[7], (LinearLayout) bindings[10], (Space) bindings[12], (RegistrationHeaderView) bindings[11], (LoginUserAvatar) bindings[4], (ImageView) bindings[13], (AppCompatImageView) bindings[5], (TextView) bindings[6]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.notificationLayout.setTag(null);
        this.topImage.setTag(null);
        this.cardView.setTag(null);
        this.topIcon.setTag(null);
        this.imageView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout notificationLayout, BannerNotificationSummaryView bannerView, AppCompatImageView topImage, HomeFragmentMotionLayout container, MaterialCardView cardView, UpcomingRegistrationsView upcomingLayout, SwipeRefreshLayout refreshLayout, LinearLayout listLayout, Space imageSpace, RegistrationHeaderView rvRegistration, LoginUserAvatar topIcon, ImageView closeIcon, AppCompatImageView imageView, TextView title) {
        super(bindingComponent, root, notificationLayout, bannerView, topImage, container, cardView, upcomingLayout, refreshLayout, listLayout, imageSpace, rvRegistration, topIcon, closeIcon, imageView, title);
    }
}

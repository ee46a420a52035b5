/*
 * Abstract binding for the home navigation layout that keeps the container, card, bottom
 * navigation bar and view pager as final fields, and declares one Boolean badge-visibility
 * variable whose setter a concrete binding must supply.
 */
package app.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

public abstract class HomeNavigationBinding extends ViewDataBinding {
    public static final int version;

    /**
     * A boxed Boolean, so it stays null until a value is assigned.
     */
    public Boolean mBadgeVisible;
    public final BottomNavigationView bottomNav;
    public final MaterialCardView cardView;
    public final ConstraintLayout navContainer;
    public final ViewPager2 pager;

    static {
        version = 0;
    }

    public abstract void setBadgeVisible(Boolean bool);

    public HomeNavigationBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout navContainer2, MaterialCardView cardView2, BottomNavigationView bottomNav2, ViewPager2 pager2) {
        super((Object) _bindingComponent, _root, 0);
        this.navContainer = navContainer2;
        this.cardView = cardView2;
        this.bottomNav = bottomNav2;
        this.pager = pager2;
    }
}

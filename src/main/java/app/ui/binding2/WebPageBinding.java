/*
 * Binds the web page screen's top bar and error state: the navigation icon, the cart button with
 * its count badge, the hint icon, the title, the reload button, swipe refresh and loading
 * progress. Each setter stores a value, sets one dirty bit under the lock and requests a rebind.
 * executeBindings snapshots and clears those bits. It then widens them with branch bits that
 * record which side of a condition was taken, so a value is unboxed or looked up only when a view
 * needs it. ThemeHolder._colorTheme must be set before a full rebind or a rebind with a clickable
 * cart.
 */
package app.ui.binding2;

import theme.ThemeHolder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.category.R;
import com.google.android.material.button.MaterialButton;

import app.ui.viewext.ViewExtKt;
import theme.ColorBinder;
import theme.ColorTheme;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.content.res.AppCompatResources;

public final class WebPageBinding extends BaseBinding {
    /**
     * Maps four layout ids to slots 12 to 15 so mapBindings places those views in the array; slots
     * 13 to 15 are read below as the web view, error container and progress bar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits per variable; 0x400 requests a full rebind.
    public long dirtyFlags = -1L;
    public final FrameLayout badgeContainer;
    public final TextView cartCountText;
    public final TextView titleText;
    public final TextView errorText;

    static {
        sViewsWithIds.put(R.id.top_bar, 12);
        sViewsWithIds.put(R.id.webView, 13);
        sViewsWithIds.put(R.id.error_container, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
    }

    public WebPageBinding(DataBindingComponent dc, View view) {
        // Collects sixteen view slots. The root is read from slot 0, and the casts below fix which
        // slot each other view must occupy.
        this(dc, view, ViewDataBinding.mapBindings(dc, view, 16, null, sViewsWithIds));
    }

    private WebPageBinding(DataBindingComponent dc, View view, Object[] objects) {
        // The ten views held by BaseBinding go to the super constructor. The badge container, cart
        // count, title and error text are kept as fields here.
        super(dc, view, (AppCompatImageView) objects[2], (AppCompatImageView) objects[5],
                (AppCompatImageView) objects[1], (AppCompatImageView) objects[3], (RelativeLayout) objects[14],
                (ProgressBar) objects[11], (ProgressBar) objects[15], (MaterialButton) objects[10],
                (SwipeRefreshLayout) objects[8], (WebView) objects[13]);
        this.navigationIcon.setTag(null);
        this.cartButton.setTag(null);
        this.cartIcon.setTag(null);
        this.hintIcon.setTag(null);
        this.loadingProgress.setTag(null);
        ConstraintLayout root = (ConstraintLayout) objects[0];
        root.setTag(null);
        FrameLayout fl = (FrameLayout) objects[4];
        this.badgeContainer = fl;
        this.badgeContainer.setTag(null);
        this.cartCountText = (TextView) objects[6];
        this.cartCountText.setTag(null);
        this.titleText = (TextView) objects[7];
        this.titleText.setTag(null);
        this.errorText = (TextView) objects[9];
        this.errorText.setTag(null);
        this.reloadButton.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(view);
        // Starts with a full rebind so the first pass themes every view and applies all variables.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id routes to its setter. Ids 233 and 63 are only cast, so a non-Boolean value
        // throws ClassCastException there. Unknown ids return false.
        if (229 == variableId) {
            setBadgeVisible((Boolean) variable);
        } else if (90 == variableId) {
            setNavigationClose((Boolean) variable);
        } else if (26 == variableId) {
            setCartCount((Integer) variable);
        } else if (233 == variableId) {
            // Declared in the layout but not bound to any view.
            Boolean ignored = (Boolean) variable;
        } else if (230 == variableId) {
            setCartSelected((Boolean) variable);
        } else if (71 == variableId) {
            setCartClickable((Boolean) variable);
        } else if (19 == variableId) {
            setRetryVisible((Boolean) variable);
        } else if (241 == variableId) {
            setHintVisible((Boolean) variable);
        } else if (63 == variableId) {
            // Declared in the layout but not bound to any view.
            Boolean ignored = (Boolean) variable;
        } else if (255 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setRetryVisible(Boolean retryVisible) {
        this.retryVisible = retryVisible;
        synchronized (this) {
            // Retry shares the 0x452 mask with navigation close and cart selected, so any of the
            // three recomputes navigation icon visibility.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setCartCount(Integer cartCount) {
        this.cartCount = cartCount;
        synchronized (this) {
            // 0x4 joins 0x400 in the 0x404 mask, which refreshes the cart count text, its
            // visibility and the cart description.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void setCartClickable(Boolean cartClickable) {
        this.cartClickable = cartClickable;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final void setNavigationClose(Boolean navigationClose) {
        this.navigationClose = navigationClose;
        synchronized (this) {
            // Bit 0x2 belongs to the 0x412, 0x402, 0x482, 0x452 and 0x403 masks, so changing it
            // refreshes the navigation icon, the cart icon, the hint and the badge.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public final void setBadgeVisible(Boolean badgeVisible) {
        this.badgeVisible = badgeVisible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    public final void setCartSelected(Boolean cartSelected) {
        this.cartSelected = cartSelected;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    public final void setHintVisible(Boolean hintVisible) {
        this.hintVisible = hintVisible;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing: 0x400 is part of every group mask tested
            // in executeBindings, so it alone triggers every view update.
            dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int idx, Object obj, int field) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Works on a local copy. Branch bits OR-ed in below never reach the field, so the next
            // pass starts only from setter bits.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean badgeVisible = this.badgeVisible;
        Boolean navigationClose = this.navigationClose;
        Integer cartCount = this.cartCount;
        Boolean cartSelected = this.cartSelected;
        Boolean cartClickable = this.cartClickable;
        Boolean retryVisible = this.retryVisible;
        Boolean hintVisible = this.hintVisible;
        String title = this.title;
        String defaultText = null;
        boolean defaultVisible = false;

        int themeColor;
        // Kotlin's Intrinsics throws UninitializedPropertyAccessException here when the theme is
        // not yet set, so the throw null after it is never reached.
        if ((dirtyFlags & 0x400L) != 0L) {
            ColorTheme colorTheme = ThemeHolder._colorTheme;
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            themeColor = colorTheme.primaryColor;
        } else {
            themeColor = 0;
        }

        boolean isClose;
        boolean notClose;
        String contentDescription;
        Drawable drawable;
        // 0x4d3 is the union of the badge, navigation, cart-selected, retry, hint and full-rebind
        // bits, which are the groups that depend on navigationClose. A null value unboxes to
        // false.
        if ((dirtyFlags & 0x4d3L) != 0L) {
            isClose = ViewDataBinding.safeUnbox(navigationClose);
            if ((dirtyFlags & 0x412L) != 0L) {
                // Close sets 0x10000, which enables the cart-selected read below, and not close
                // sets 0x8000. Likewise, not close sets 0x4000 for the hint read, 0x100000 for the
                // retry read and 0x10000000 for the badge read.
                dirtyFlags |= isClose ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x402L) != 0L) {
                dirtyFlags |= isClose ? 20971520L : 10485760L;
            }
            notClose = !isClose;
            if ((dirtyFlags & 0x482L) != 0L) {
                dirtyFlags |= !isClose ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x452L) != 0L) {
                dirtyFlags |= !isClose ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x403L) != 0L) {
                dirtyFlags |= !isClose ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x402L) != 0L) {
                // Only the navigation or full-rebind bits resolve these. True picks the close
                // string and icon, false the back ones.
                contentDescription = this.navigationIcon.getResources().getString(isClose ? R.string.common_close : R.string.common_back);
                Context context;
                int iconRes;
                if (isClose) {
                    context = this.navigationIcon.getContext();
                    iconRes = R.drawable.theme_ic_close;
                } else {
                    context = this.navigationIcon.getContext();
                    iconRes = R.drawable.common_ic_back;
                }
                drawable = AppCompatResources.getDrawable(context, iconRes);
            } else {
                contentDescription = null;
                drawable = null;
            }
        } else {
            contentDescription = null;
            drawable = null;
            isClose = false;
            notClose = false;
        }

        // 0x404 covers cart count or full rebind. A null count unboxes to 0, while the description
        // format receives the boxed value as given.
        long cartCountFlags = dirtyFlags & 0x404L;
        int safeCartCount;
        String cartDescription;
        boolean overMaxCount;
        boolean hasItems;
        if (cartCountFlags != 0L) {
            safeCartCount = ViewDataBinding.safeUnbox(cartCount);
            cartDescription = this.cartButton.getResources().getString(R.string.common_shopping_cart_description_format, cartCount);
            // Example: a count of 150 sets branch bit 0x4000000, so the label becomes the capped
            // string. A count of 5 sets 0x2000000, so the label is "5". A count of 0 gives "0" but
            // is hidden because hasItems is false.
            overMaxCount = safeCartCount > 99;
            hasItems = safeCartCount > 0;
            if (cartCountFlags != 0L) {
                dirtyFlags |= overMaxCount ? 0x4000000L : 0x2000000L;
            }
        } else {
            cartDescription = null;
            overMaxCount = false;
            hasItems = false;
            safeCartCount = 0;
        }

        // Clickable sets 0x40000, which reloads the theme colour even without a full rebind, so
        // the enabled tint has a real value.
        long cartClickableFlags = dirtyFlags & 0x420L;
        boolean clickable;
        if (cartClickableFlags != 0L) {
            clickable = ViewDataBinding.safeUnbox(cartClickable);
            if (cartClickableFlags != 0L) {
                dirtyFlags |= clickable ? 0x40000L : 0x20000L;
            }
        } else {
            clickable = false;
        }

        // Unboxed only when branch bit 0x10000000 says navigation is not close; otherwise it stays
        // false.
        boolean showBadge = (dirtyFlags & 0x10000000L) != 0L ? ViewDataBinding.safeUnbox(badgeVisible) : false;
        if ((dirtyFlags & 0x40000L) != 0L) {
            ColorTheme colorTheme = ThemeHolder._colorTheme;
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            themeColor = colorTheme.primaryColor;
        }

        boolean selected;
        boolean notSelected;
        // 0x10000 is set only when navigation is close, so cart selection is read here only in
        // that state; otherwise both locals stay false.
        if ((dirtyFlags & 0x10000L) != 0L) {
            selected = ViewDataBinding.safeUnbox(cartSelected);
            notSelected = !selected;
        } else {
            selected = false;
            notSelected = false;
        }

        String countText = (dirtyFlags & 0x2000000L) != 0L ? String.valueOf(safeCartCount) : null;

        boolean retry;
        if ((dirtyFlags & 0x100000L) != 0L) {
            retry = ViewDataBinding.safeUnbox(retryVisible);
        } else {
            retry = false;
        }

        // The hint shows only when hintVisible is true, navigation is not close and a hint,
        // navigation or full bit is set. Example: hintVisible true with navigationClose true gives
        // false.
        boolean showHint = (dirtyFlags & 0x4000L) != 0L ? ViewDataBinding.safeUnbox(hintVisible) : false;
        if ((dirtyFlags & 0x482L) == 0L || !notClose) {
            showHint = false;
        }

        // The cart icon is visible only when navigation is close and the cart is not selected. The
        // back-arrow state always hides it.
        boolean showCartIcon = (dirtyFlags & 0x412L) != 0L ? !isClose ? false : notSelected : false;

        int cartIconColor;
        if ((dirtyFlags & 0x420L) != 0L) {
            // An enabled cart takes the theme primary colour. A disabled one takes the
            // icon_disabled resource colour.
            cartIconColor = clickable ? themeColor : ViewDataBinding.getColorFromResource(this.cartIcon, R.color.icon_disabled);
        } else {
            cartIconColor = 0;
        }

        long navigationFlags = dirtyFlags & 0x452L;
        if (navigationFlags != 0L) {
            // Retry counts only when navigation is not close. Its result sets 0x1000 or 0x800, and
            // 0x800 forces the fresh cart-selection read below.
            if (!notClose) {
                retry = false;
            }
            if (navigationFlags != 0L) {
                dirtyFlags |= retry ? 0x1000L : 0x800L;
            }
        } else {
            retry = false;
        }

        boolean cartChanged = (dirtyFlags & 0x404L) != 0L;
        String cartCountLabel = cartChanged
                ? overMaxCount ? this.cartCountText.getResources().getString(R.string.category_cart_count_max) : countText
                : defaultText;

        boolean badgeChanged = (dirtyFlags & 0x403L) != 0L;
        boolean showBadgeContainer;
        if (badgeChanged) {
            // The badge container shows only when navigation is not close and badgeVisible is
            // true.
            showBadgeContainer = !notClose ? false : showBadge;
        } else {
            showBadgeContainer = false;
        }

        // When retry is false, cart selection is re-read directly, because the earlier read ran
        // only in the close state. Example: close false, retry false, selected true shows the
        // icon. Close true, retry true, selected false forces retry off and hides the icon.
        boolean selectedState = (dirtyFlags & 0x800L) != 0L ? ViewDataBinding.safeUnbox(cartSelected) : selected;
        boolean navigationChanged = (dirtyFlags & 0x452L) != 0L;
        boolean showNavigation = navigationChanged ? retry ? true : selectedState : defaultVisible;

        if ((dirtyFlags & 0x402L) != 0L) {
            // The build SDK checks gate calls by platform level: 4 for content descriptions and 21
            // for the progress bar's indeterminate tint list.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.navigationIcon.setContentDescription(contentDescription);
            }
            this.navigationIcon.setImageDrawable(drawable);
        }
        if (navigationChanged) {
            ViewExtKt.setVisible(this.navigationIcon, showNavigation);
        }
        // These depend only on the theme colour read at the top, so they run only when 0x400 is
        // set. The cart icon gets its tint from the clickable branch instead.
        if ((dirtyFlags & 0x400L) != 0L) {
            BindingAdaptersKt.setBkgFocusBorder(this.navigationIcon, true);
            ColorBinder.setTint(this.navigationIcon, themeColor);
            BindingAdaptersKt.setBkgFocusBorder(this.cartButton, true);
            ColorBinder.setTint(this.cartButton, themeColor);
            BindingAdaptersKt.setBkgFocusBorder(this.cartIcon, true);
            BindingAdaptersKt.setBkgFocusBorder(this.hintIcon, true);
            ColorBinder.setTint(this.hintIcon, themeColor);
            TextView errorText = this.errorText;
            ViewExtKt.setUnifiedText(errorText, errorText.getResources().getString(R.string.common_oops_an_error_has_occurred_please_try_again_later));
            BindingAdaptersKt.setFocusBorder(this.reloadButton, true);
            MaterialButton reloadButton = this.reloadButton;
            ViewExtKt.setUnifiedText(reloadButton, reloadButton.getResources().getString(R.string.theme_reload));
            this.reloadButton.setTextColor(themeColor);
            this.reloadButton.setStrokeColor(ColorStateList.valueOf(themeColor));
            ViewExtKt.setRefreshColors(this.swipeRefresh, themeColor);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.loadingProgress.setIndeterminateTintList(ColorStateList.valueOf(themeColor));
            }
        }
        if (cartChanged) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.cartButton.setContentDescription(cartDescription);
            }
            ViewExtKt.setUnifiedText(this.cartCountText, cartCountLabel);
            // At a zero or null count the text is hidden, but its label is still written.
            ViewExtKt.setVisible(this.cartCountText, hasItems);
        }
        if ((dirtyFlags & 0x420L) != 0L) {
            this.cartIcon.setClickable(clickable);
            ColorBinder.setTint(this.cartIcon, cartIconColor);
        }
        if ((dirtyFlags & 0x412L) != 0L) {
            ViewExtKt.setVisible(this.cartIcon, showCartIcon);
        }
        if ((dirtyFlags & 0x482L) != 0L) {
            ViewExtKt.setVisible(this.hintIcon, showHint);
        }
        if (badgeChanged) {
            ViewExtKt.setVisible(this.badgeContainer, showBadgeContainer);
        }
        // 0x600 refreshes the title on a title change or a full rebind, and a null title is passed
        // through as is.
        if ((dirtyFlags & 0x600L) != 0L) {
            ViewExtKt.setUnifiedText(this.titleText, title);
        }
    }
}

/*
 * Binds a list row with an icon, title, subtitle and icon text. Six setters store their values and
 * OR distinct bits from 0x1 to 0x20 into dirtyFlags, while invalidateAll sets 0x40.
 * executeBindings copies and clears the bits, derives visibilities and the theme color, then
 * updates only the views whose masks match. The theme color is read from ThemeHolder only on a
 * full rebind, so ThemeHolder must hold a color theme before the first binding pass.
 */
package app.binding.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.joanzapata.iconify.widget.IconTextView;

import theme.ColorBinder;
import theme.ColorTheme;
import kotlin.jvm.internal.Intrinsics;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

public final class ItemBindingImpl extends ItemBinding {

    public final TextView subtitleView;
    public final IconTextView iconView;
    public final TextView titleView;
    /**
     * Bits: 0x1 click, 0x2 count, 0x4 subtitle, 0x8 title, 0x10 content description, 0x20 visible,
     * 0x40 full rebind.
     */
    public long dirtyFlags = -1L;

    public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // Receives the mapped views once so they can be handed to the super constructor.
    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from mapBindings: 0 container, 1 icon, 2 title, 3 subtitle, 4 icon text view.
        super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[0]);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.iconView = (IconTextView) bindings[4];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // The single 0x40 bit is part of every mask in executeBindings, so it refreshes
                // every view.
                dirtyFlags = 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered, so a field change never triggers a rebind
        // here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and change nothing.
        boolean variableSet = true;
        if (132 == variableId) {
            setOnItemClick((View.OnClickListener) variable);
        }
        else if (72 == variableId) {
            setCount((Integer) variable);
        }
        else if (262 == variableId) {
            setSubtitle((String) variable);
        }
        else if (255 == variableId) {
            setTitle((String) variable);
        }
        else if (263 == variableId) {
            setContentDescription((String) variable);
        }
        else if (223 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public final void setOnItemClick(View.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    @Override
    public final void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are copied into locals once, so the whole pass works from one snapshot even if a
        // setter runs meanwhile.
        View.OnClickListener onItemClick = this.onItemClick;
        Integer count = this.count;
        String subtitle = this.subtitle;
        String title = this.title;
        String contentDescription = this.contentDescription;
        Boolean visible = this.visible;
        int androidGetValueFalseVisibilityContainer8 = 0;
        int themeHolderColorThemeColor;

        if ((dirtyFlags & 0x40L) != 0L) {
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            // A null theme raises Kotlin's uninitialized-property exception, so a full rebind
            // fails until ThemeHolder is set.
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            themeHolderColorThemeColor = colorTheme.color;
        } else {
            themeHolderColorThemeColor = 0;
        }
        // A null count unboxes to 0, and that 0 is still passed to the icon when count or a full
        // rebind is pending.
        int intAndroidxDatabindingViewDataBindingSafeUnboxCount =
                (dirtyFlags & 0x42L) != 0L ? ViewDataBinding.safeUnbox(count) : 0;
        long subtitleDirty = dirtyFlags & 0x44L;
        int androidGetValueFalseVisibilityIconViewGone;
        if (subtitleDirty != 0L) {
            // TextUtils.isEmpty treats null and zero-length text alike: both hide subtitleView,
            // and any other text shows it.
            boolean textUtilsIsEmptySubtitle = TextUtils.isEmpty(subtitle);
            if (subtitleDirty != 0L) {
                if (textUtilsIsEmptySubtitle) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // The value is applied to subtitleView at the end of the pass.
            androidGetValueFalseVisibilityIconViewGone = textUtilsIsEmptySubtitle ? View.GONE : View.VISIBLE;
        } else {
            androidGetValueFalseVisibilityIconViewGone = 0;
        }
        long visibleDirty = dirtyFlags & 0x60L;
        if (visibleDirty != 0L) {
            boolean androidxDatabindingViewDataBindingSafeUnboxVisible = ViewDataBinding.safeUnbox(visible);
            if (visibleDirty != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Only an explicit true keeps the container visible. Example: setVisible(null) gives
            // flags 0x20, safeUnbox yields false, and the container gets View.GONE. Otherwise the
            // value stays 0, which is View.VISIBLE.
            if (!androidxDatabindingViewDataBindingSafeUnboxVisible) {
                androidGetValueFalseVisibilityContainer8 = View.GONE;
            }
        }

        if ((dirtyFlags & 0x42L) != 0L) {
            ViewExtKt.setImageResourceOrHide(this.icon, intAndroidxDatabindingViewDataBindingSafeUnboxCount);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // The theme color tints the icon and colors the icon text view. These two updates and
            // the focus border happen only on a full rebind, so a theme change needs
            // invalidateAll.
            ColorBinder.setIconTint(this.icon, themeHolderColorThemeColor);
            BindingAdaptersKt.setFocusBorder(this.container, true);
            this.iconView.setTextColor(themeHolderColorThemeColor);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            // Also runs on a full rebind, so the stored listener is reapplied even when it is
            // null.
            this.container.setOnClickListener(onItemClick);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            this.container.setVisibility(androidGetValueFalseVisibilityContainer8);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            ViewExtKt.setUnifiedText(this.titleView, title);
        }
        // The content description goes on subtitleView, not on the container, and is set only when
        // the reported build SDK level is at least 4.
        if ((dirtyFlags & 0x50L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.subtitleView.setContentDescription(contentDescription);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            // Text and visibility update together, so an emptied subtitle is cleared and hidden in
            // the same pass.
            ViewExtKt.setUnifiedText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(androidGetValueFalseVisibilityIconViewGone);
        }
    }
}

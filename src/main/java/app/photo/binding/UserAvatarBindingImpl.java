/*
 * Drives the avatar row: the logged-in flag chooses between the avatar and a tinted icon, the icon
 * id goes to iconView, and the click listener goes on the tinted icon. Setters OR a bit into
 * mDirtyFlags, notify their id and request a rebind; executeBindings clears the flags under the
 * lock and updates only views whose bits match. Bits are 0x1 listener, 0x2 logged-in, 0x4 icon id
 * and 0x8 full rebind, which also sets focus borders, the title string and the theme tint.
 */
package app.photo.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.viewext.ViewExtKt;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.common.feature.view.LoginUserAvatar;
import com.pelvivio.link.photo.R;
import theme.ColorTheme;
import theme.ThemeHolder;

public final class UserAvatarBindingImpl extends UserAvatarBinding {

    public long mDirtyFlags = -1;
    /**
     * Bound view with no field in the base class; the constructor takes it from slot 2 of
     * mapBindings' result.
     */
    public final AppCompatImageView tintedIcon;

    public UserAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds five bound views under root: slot 0 the ConstraintLayout, 1 the
        // avatar, 2 the tinted icon, 3 the title and 4 the icon view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private UserAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LoginUserAvatar) bindings[1],
                (ImageView) bindings[4],
                (TextView) bindings[3]);
        this.avatar.setTag(null);
        this.iconView.setTag(null);
        final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.tintedIcon = (AppCompatImageView) bindings[2];
        this.tintedIcon.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8, which every mask below includes, so the first pass applies
        // borders, title, tint and all variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1, 226 and 22 pick listener, logged-in flag and icon id; the icon branch does the
        // flag, notify and rebind steps inline since it has no setter.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (226 == variableId) {
            setLoggedIn((Boolean) variable);
        } else if (22 == variableId) {
            this.mIconResId = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(22);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoggedIn(Boolean LoggedIn) {
        this.mLoggedIn = LoggedIn;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        java.lang.Boolean loggedIn = mLoggedIn;
        java.lang.Integer iconResId = mIconResId;
        int iconResIdSafeUnbox = 0;
        int themeColor;

        // ThemeHolder is read only on a full rebind; otherwise themeColor stays 0, and it is used
        // only under that same bit.
        if ((dirtyFlags & 0x8L) != 0) {
            // read ThemeHolder.colorTheme
            ColorTheme ThemeHolderColorTheme = ThemeHolder.colorTheme;
            // the theme is a lateinit property: reading it before it is set fails
            if (ThemeHolderColorTheme == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            // read ThemeHolder.colorTheme.color
            themeColor = ThemeHolderColorTheme.color;
        } else {
            themeColor = 0;
        }

        boolean loggedInSafeUnbox;
        boolean LoggedInNot;
        // Example: loggedIn true gives the avatar false and the tinted icon true; false or null
        // unboxes to false and gives the opposite, so exactly one of the two is passed true.
        if ((dirtyFlags & 0xaL) != 0) {
            loggedInSafeUnbox = ViewDataBinding.safeUnbox(loggedIn);
            // read safeUnbox(!loggedIn)
            LoggedInNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!loggedInSafeUnbox));
        } else {
            loggedInSafeUnbox = false;
            LoggedInNot = false;
        }
        // A null icon id unboxes to 0.
        if ((dirtyFlags & 0xcL) != 0) {
            iconResIdSafeUnbox = ViewDataBinding.safeUnbox(iconResId);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.setFocusBorder(this.avatar, true);
            BindingAdaptersKt.setFocusBorder(this.iconView, true);
            BindingAdaptersKt.setFocusBorder(this.tintedIcon, true);

            // read R.string.photo_title
            java.lang.String AndroidStringTextViewBase = titleView.getResources().getString(R.string.photo_title);
            ViewExtKt.setUnifiedText(this.titleView, AndroidStringTextViewBase);

            // setImageTintList needs API 21; below it the tint is skipped.
            if (getBuildSdkInt() >= 21) {
                // api target 21
                this.tintedIcon.setImageTintList(ColorStateList.valueOf(themeColor));
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewExtKt.setVisible(this.avatar, LoggedInNot);
            ViewExtKt.setVisible(this.tintedIcon, loggedInSafeUnbox);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewExtKt.setImageResourceOrHide(this.iconView, iconResIdSafeUnbox);
        }
        // 0x9 is listener or full rebind. Example: setClickListener alone leaves 0x1, so tint,
        // title and visibility are left untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            tintedIcon.setOnClickListener(clickListener);
        }
    }

}

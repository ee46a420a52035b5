/*
 * Implements a data binding that fills a card's views from a CenterEntity, a set of click
 * listeners and the global color theme. The constructor lets mapBindings collect the views into a
 * 12-slot array, casts them into fields, and calls invalidateAll to schedule the first full bind.
 * Each setter stores its value, sets one bit in mDirtyFlags under the object lock, and requests a
 * rebind. executeBindings then takes and clears those bits and reapplies only the sections whose
 * masks match. Bit 0x100 marks a full rebind and is part of every mask.
 */
package app.center.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import theme.ColorBinder;
import theme.ColorTheme;
import com.pelvivio.center.R;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.quarolor.center.repo.model.CenterEntity;
import com.quarolor.center.repo.model.MapData;
import com.google.android.material.card.MaterialCardView;
import image.ImageLoader;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

public final class CenterActionsBindingImpl extends CenterItemBinding2  {

    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array; the view with
     * R.id.layout_actions lands in slot 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_actions, 11);
    }

    /**
     * Dirty bits are 0x1 select, 0x2 more, 0x8 navigate, 0x10 center, 0x20 detail, 0x80 share and
     * 0x100 full rebind; starting at -1 sets every bit, so pending work is reported until the
     * first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public final AppCompatImageView headerIcon;
    public final ImageView callIcon;

    public CenterActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 12-slot array with tagged views and id-mapped
        // views before the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private CenterActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4, 6 and 8 to 10 go to superclass fields, slots 5 and 7 are kept here as
        // headerIcon and callIcon, and slot 0 is the root layout.
        super(bindingComponent, root
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (AppCompatImageView) bindings[6]
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (MaterialCardView) bindings[4]
                , (LinearLayout) bindings[1]
                );
        // Clears the tags mapBindings used to find each view, so those views no longer carry them.
        this.avatarImage.setTag(null);
        this.logoImage.setTag(null);
        this.thumbImage.setTag(null);
        this.favoriteIcon.setTag(null);
        this.titleText.setTag(null);
        this.shareIcon.setTag(null);
        this.itemCard.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.headerIcon = (AppCompatImageView) bindings[5];
        this.headerIcon.setTag(null);
        this.callIcon = (ImageView) bindings[7];
        this.callIcon.setTag(null);
        this.infoLayout.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns the full-rebind bit instead of OR-ing it; earlier bits can be dropped because
        // every section mask in executeBindings includes 0x100.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (206 == variableId) {
            setSelectClickListener((View.OnClickListener) variable);
        }
        else if (247 == variableId) {
            setMoreClickListener((View.OnClickListener) variable);
        }
        else if (226 == variableId) {
            // accepted but not bound in this layout; only the type is checked
            Boolean progressVisible = (Boolean) variable;
        }
        else if (101 == variableId) {
            setNavigateClickListener((View.OnClickListener) variable);
        }
        else if (46 == variableId) {
            setCenter((CenterEntity) variable);
        }
        else if (36 == variableId) {
            setDetailClickListener((View.OnClickListener) variable);
        }
        else if (35 == variableId) {
            // accepted but not bound in this layout; only the type is checked
            Boolean brandEditResultVisible = (Boolean) variable;
        }
        else if (267 == variableId) {
            setShareClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, mark its bit under the lock, notify
     * the property id, then request a rebind; setting an unchanged value still triggers a rebind.
     */
    @Override
    public final void setNavigateClickListener(View.OnClickListener NavigateClickListener) {
        this.navigateClickListener = NavigateClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setMoreClickListener(View.OnClickListener MoreClickListener) {
        this.moreClickListener = MoreClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }
    @Override
    public final void setCenter(CenterEntity Center) {
        this.center = Center;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public final void setDetailClickListener(View.OnClickListener DetailClickListener) {
        this.detailClickListener = DetailClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public final void setSelectClickListener(View.OnClickListener SelectClickListener) {
        this.selectClickListener = SelectClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    @Override
    public final void setShareClickListener(View.OnClickListener ShareClickListener) {
        this.shareClickListener = ShareClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during binding marks
        // work for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener selectClickListener = this.selectClickListener;
        View.OnClickListener moreClickListener = this.moreClickListener;
        View.OnClickListener navigateClickListener = this.navigateClickListener;
        CenterEntity center = this.center;
        View.OnClickListener detailClickListener = this.detailClickListener;
        View.OnClickListener shareClickListener = this.shareClickListener;
        int tintColor = 0;
        String centerName = null;
        String centerNameFormat = null;
        String centerImageUrl = null;
        boolean imageVisible = false;
        boolean webSiteVisible = false;
        boolean openHoursVisible = false;
        boolean callNumberVisible = false;
        boolean directionVisible = false;

        // Theme colors are read only on a full rebind; if ThemeHolder.colorTheme is null this
        // throws UninitializedPropertyAccessException rather than binding a default tint.
        if ((dirtyFlags & 0x100L) != 0) {
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            tintColor = colorTheme.tintColor;
        }
        // Mask 0x110 means the center changed or a full rebind is due; a null center leaves every
        // flag false and the strings null. For example, setCenter alone gives 0x10, which passes
        // here but skips the 0x100 tint block.
        if ((dirtyFlags & 0x110L) != 0) {
            String centerWebSite = null;
            MapData directionAddress = null;

            if (center != null) {
                centerImageUrl = center.getImageUrl();
                centerWebSite = center.getWebSite();
                openHoursVisible = center.hasOpenHours();
                callNumberVisible = center.hasPhoneNumber();
                directionAddress = center.directionInfo();
                centerName = center.getName();
            }

            // TextUtils.isEmpty treats null and empty alike, so a center without an image URL or
            // website hides the matching views.
            boolean imageUrlEmpty = TextUtils.isEmpty(centerImageUrl);
            boolean webSiteEmpty = TextUtils.isEmpty(centerWebSite);
            directionVisible = directionAddress != null;

            // Formats the center name into a string resource through titleText's resources; the
            // result is used only as a content description.
            centerNameFormat = this.titleText.getResources().getString(R.string.center_name_format, centerName);

            imageVisible = !imageUrlEmpty;

            webSiteVisible = !webSiteEmpty;
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.avatarImage.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // Visibility follows one property per view: opening hours show avatarImage, a
            // direction address shows logoImage, a website shows thumbImage, an image URL shows
            // favoriteIcon, itemCard and headerIcon, and a phone number shows callIcon.
            ViewExtKt.setVisible(this.avatarImage, openHoursVisible);
            ViewExtKt.setVisible(this.logoImage, directionVisible);
            ViewExtKt.setVisible(this.thumbImage, webSiteVisible);
            ViewExtKt.setVisible(this.favoriteIcon, imageVisible);
            // The load runs with whatever URL the center supplied, including null, while the
            // view's visibility was already set above.
            ImageLoader.loadImage(this.favoriteIcon, centerImageUrl, 0, null);
            ViewExtKt.setUnifiedText(this.titleText, centerName);
            ViewExtKt.setVisible(this.itemCard, imageVisible);
            ViewExtKt.setVisible(this.headerIcon, imageVisible);
            ViewExtKt.setVisible(this.callIcon, callNumberVisible);
            // Content descriptions are set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.favoriteIcon.setContentDescription(centerName);
                this.titleText.setContentDescription(centerNameFormat);
                this.headerIcon.setContentDescription(centerName);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Tint and focus borders depend on no variable, so they are applied only on full
            // rebinds; shareIcon gets its tint through bindImageTint rather than ColorBinder.
            ColorBinder.bindTint(this.avatarImage, tintColor);
            BindingAdaptersKt.setFocusBorder(this.avatarImage, true);
            ColorBinder.bindTint(this.logoImage, tintColor);
            BindingAdaptersKt.setFocusBorder(this.logoImage, true);
            ColorBinder.bindTint(this.thumbImage, tintColor);
            BindingAdaptersKt.setFocusBorder(this.thumbImage, true);
            BindingAdaptersKt.setFocusBorder(this.shareIcon, true);
            BindingAdaptersKt.bindImageTint(this.shareIcon, tintColor);
            ColorBinder.bindTint(this.callIcon, tintColor);
            BindingAdaptersKt.setFocusBorder(this.callIcon, true);
        }
        // Each listener block tests its own bit plus 0x100, so a listener is reattached when it
        // changes or on a full rebind; a null listener is passed straight to setOnClickListener.
        if ((dirtyFlags & 0x108L) != 0) {

            this.logoImage.setOnClickListener(navigateClickListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.thumbImage.setOnClickListener(shareClickListener);
        }
        // The more listener drives both shareIcon and infoLayout, so changing it rebinds both
        // views.
        if ((dirtyFlags & 0x102L) != 0) {

            this.shareIcon.setOnClickListener(moreClickListener);
            this.infoLayout.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.callIcon.setOnClickListener(selectClickListener);
        }
    }
}

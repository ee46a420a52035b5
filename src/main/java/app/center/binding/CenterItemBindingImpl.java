/*
 * Drives a center detail view from a CenterEntity, a distance string, image options and four click
 * listeners. Each setter stores its value, ORs one bit into dirtyFlags under the object lock,
 * notifies the property id and requests a rebind. executeBindings later snapshots and clears the
 * flags, then updates only the views whose masks intersect them. Bit 128 is part of every mask, so
 * the invalidateAll call made by the constructor pushes every value, including the theme tint and
 * focus borders that are set only on that full pass.
 */
package app.center.binding;

import theme.ThemeHolder;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.center.R;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.quarolor.center.repo.model.CenterEntity;
import com.quarolor.center.repo.model.MapData;
import com.google.android.material.card.MaterialCardView;

import app.ui.viewext.ViewExtKt;
import theme.ColorBinder;
import theme.ColorTheme;
import image.ImageLoader;
import image.ImageOptions;

public final class CenterItemBindingImpl extends CenterItemBinding {
    /**
     * Kept in this class so that the full rebind can call removeViewFocus on the scroll view.
     */
    public final ScrollView scrollView;
    // Views that have ids but no binding expressions
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Read and written only inside synchronized(this) by the setters, executeBindings,
     * hasPendingBindings and invalidateAll. A setter that races a rebind either lands before the
     * snapshot or leaves its bit for the next pass.
     */
    public long dirtyFlags;

    static {
        // mapBindings places the views with these two ids at indices 13 and 14 of its 15-slot
        // array.
        viewsWithIds.put(R.id.animation_view, 13);
        viewsWithIds.put(R.id.layout_actions, 14);
    }

    public CenterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the layout into an array of 15 views, then delegates to the private constructor,
        // which picks each view out by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewsWithIds));
    }

    @Override
    public final void setOnFirstClick(View.OnClickListener onClickListener) {
        this.onFirstClickListener = onClickListener;
        synchronized (this) {
            // Bit 4 only meets mask 132, so on the next pass only the directions icon's listener
            // is reassigned.
            this.dirtyFlags |= 4;
        }
        // This id is the same one that setVariable accepts for this listener, 141.
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each known id casts the value to the setter's parameter type, so a value of the wrong
        // type throws ClassCastException. Only id 62 reaches setDistance, and any other unknown id
        // returns false with no state changed.
        if (173 == variableId) {
            setOnThirdClick((View.OnClickListener) variable);
            return true;
        } else if (170 == variableId) {
            setOnSecondClick((View.OnClickListener) variable);
            return true;
        } else if (141 == variableId) {
            setOnFirstClick((View.OnClickListener) variable);
            return true;
        } else if (46 == variableId) {
            setEntity((CenterEntity) variable);
            return true;
        } else if (162 == variableId) {
            setImageOptions((ImageOptions) variable);
            return true;
        } else if (197 == variableId) {
            setOnFourthClick((View.OnClickListener) variable);
            return true;
        } else if (62 != variableId) {
            return false;
        } else {
            setDistance((String) variable);
            return true;
        }
    }

    // Dirty flag bits: 1 third click, 2 second click, 4 first click, 8 entity,
    // 16 image options, 32 fourth click, 64 distance, 128 full rebind
    @Override
    public final void executeBindings() {
        long flags;
        int tintColor;
        boolean hasImage;
        String name;
        String description;
        boolean hasWebSite;
        boolean hasOpenHours;
        boolean hasPhoneNumber;
        boolean hasDirections;
        String distanceDescription;
        boolean showDistance;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, and the fields are read
            // afterwards outside it. A setter called after this point sets its bit again and
            // schedules another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onThirdClick = this.onThirdClickListener;
        View.OnClickListener onSecondClick = this.onSecondClickListener;
        View.OnClickListener onFirstClick = this.onFirstClickListener;
        CenterEntity centerEntity = this.entity;
        ImageOptions imageOptions = this.imageOptions;
        View.OnClickListener onFourthClick = this.onFourthClickListener;
        String distanceValue = this.distance;
        // The theme colour is read only on a full rebind. If ThemeHolder.colorTheme is null, the
        // method throws UninitializedPropertyAccessException naming _colorTheme, and no view is
        // bound.
        if ((flags & 128) != 0) {
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme != null) {
                tintColor = colorTheme.primaryColor;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
        } else {
            tintColor = 0;
        }
        // Each mask is one or two variable bits plus 128; for example, 129 is the third-click bit
        // 1 plus 128. Mask 152 is 8 + 16 + 128, because both the entity's URL and the options feed
        // ImageLoader.load.
        long phoneDirty = flags & 129;
        long openHoursDirty = flags & 130;
        long directionsDirty = flags & 132;
        long imageDirty = flags & 152;
        String imageUrl = null;
        // Example: after setImageOptions alone, flags = 16 and imageDirty = 16, so the image
        // reloads. Because 16 & 136 is 0, hasImage stays false, but its visibility bindings are
        // skipped as well.
        if (imageDirty != 0) {
            if (centerEntity != null) {
                imageUrl = centerEntity.getImageUrl();
            }
            if ((flags & 136) != 0) {
                hasImage = !TextUtils.isEmpty(imageUrl);
            } else {
                hasImage = false;
            }
        } else {
            hasImage = false;
        }
        long websiteDirty = flags & 160;
        long distanceDirty = flags & 192;
        // showDistance is false for a null or empty value. The formatted R.string.center_distance
        // text is used only as the content description.
        if (distanceDirty != 0) {
            boolean isEmpty = TextUtils.isEmpty(distanceValue);
            distanceDescription = this.distanceText.getResources().getString(R.string.center_distance, new Object[]{distanceValue});
            showDistance = !isEmpty;
        } else {
            distanceDescription = null;
            showDistance = false;
        }
        // With a null entity, every has-flag is false and both texts are null, so every action
        // icon is disabled and hidden and the image card is hidden.
        if ((flags & 136) != 0) {
            String webSite;
            MapData mapData;
            if (centerEntity != null) {
                webSite = centerEntity.getWebSite();
                hasOpenHours = centerEntity.hasOpenHours();
                hasPhoneNumber = centerEntity.hasPhoneNumber();
                mapData = centerEntity.directionInfo();
                description = centerEntity.getDescription();
                name = centerEntity.getName();
            } else {
                name = null;
                webSite = null;
                mapData = null;
                description = null;
                hasOpenHours = false;
                hasPhoneNumber = false;
            }
            hasWebSite = !TextUtils.isEmpty(webSite);
            // Directions are offered whenever directionInfo returns non-null map data, while the
            // website icon needs a non-empty URL.
            hasDirections = mapData != null;
        } else {
            name = null;
            description = null;
            hasWebSite = false;
            hasOpenHours = false;
            hasPhoneNumber = false;
            hasDirections = false;
        }
        // Runs only on a full rebind. It adds focus borders to five icons and tints them with the
        // primary colour: the favorite icon through ColorBinder, the others through bindImageTint.
        if ((flags & 128) != 0) {
            BindingAdaptersKt.setFocusBorder(this.favoriteIcon, true);
            ColorBinder.bindTint(this.favoriteIcon, tintColor);
            BindingAdaptersKt.setFocusBorder(this.openHoursIcon, true);
            BindingAdaptersKt.bindImageTint(this.openHoursIcon, tintColor);
            BindingAdaptersKt.setFocusBorder(this.directionsIcon, true);
            BindingAdaptersKt.bindImageTint(this.directionsIcon, tintColor);
            BindingAdaptersKt.setFocusBorder(this.websiteIcon, true);
            BindingAdaptersKt.bindImageTint(this.websiteIcon, tintColor);
            BindingAdaptersKt.setFocusBorder(this.phoneIcon, true);
            BindingAdaptersKt.bindImageTint(this.phoneIcon, tintColor);
            BindingAdaptersKt.removeViewFocus(this.scrollView, true);
        }
        if ((flags & 136) != 0) {
            this.openHoursIcon.setEnabled(hasOpenHours);
            ViewExtKt.setVisible(this.openHoursIcon, hasOpenHours);
            this.directionsIcon.setEnabled(hasDirections);
            ViewExtKt.setVisible(this.directionsIcon, hasDirections);
            this.websiteIcon.setEnabled(hasWebSite);
            ViewExtKt.setVisible(this.websiteIcon, hasWebSite);
            ViewExtKt.setVisible(this.photoImage, hasImage);
            this.phoneIcon.setEnabled(hasPhoneNumber);
            ViewExtKt.setVisible(this.phoneIcon, hasPhoneNumber);
            ViewExtKt.setUnifiedText(this.descriptionText, description);
            ViewExtKt.setVisible(this.cardView, hasImage);
            ViewExtKt.setUnifiedText(this.nameText, name);
            // setContentDescription dates from API level 4, hence the check. Both images are
            // described by the center's name.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.photoImage.setContentDescription(name);
                this.overlayImage.setContentDescription(name);
            }
        }
        // The listeners are routed as follows: open hours gets the second, directions the first,
        // website the fourth and phone the third. A null listener is passed through unchanged.
        if (openHoursDirty != 0) {
            this.openHoursIcon.setOnClickListener(onSecondClick);
        }
        if (directionsDirty != 0) {
            this.directionsIcon.setOnClickListener(onFirstClick);
        }
        if (websiteDirty != 0) {
            this.websiteIcon.setOnClickListener(onFourthClick);
        }
        if (imageDirty != 0) {
            // Placeholder 0 is passed, and a null entity leaves imageUrl null.
            ImageLoader.load(this.photoImage, imageUrl, 0, imageOptions);
        }
        if (phoneDirty != 0) {
            this.phoneIcon.setOnClickListener(onThirdClick);
        }
        if (distanceDirty != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.distanceText.setContentDescription(distanceDescription);
            }
            // The visible text shows the raw distance, while the content description set above
            // uses the formatted string.
            ViewExtKt.setUnifiedText(this.distanceText, distanceValue);
            ViewExtKt.setVisible(this.distanceText, showDistance);
        }
    }

    private CenterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (LinearLayout) views[13], (AppCompatImageView) views[1], (AppCompatImageView) views[10], (AppCompatImageView) views[11], (AppCompatImageView) views[12], (AppCompatImageView) views[6], (AppCompatImageView) views[9], (TextView) views[8], (TextView) views[7], (MaterialCardView) views[4], (AppCompatImageView) views[5], (TextView) views[3]);
        // The -1 sets every bit, but invalidateAll at the end replaces it with 128 alone.
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) views[14];
        // Clears the layout tags that mapBindings used to locate each view; setRootTag then links
        // the root view to this binding.
        this.favoriteIcon.setTag(null);
        this.openHoursIcon.setTag(null);
        this.directionsIcon.setTag(null);
        this.websiteIcon.setTag(null);
        this.photoImage.setTag(null);
        this.phoneIcon.setTag(null);
        this.descriptionText.setTag(null);
        this.distanceText.setTag(null);
        this.cardView.setTag(null);
        this.overlayImage.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.scrollView = (ScrollView) views[2];
        this.scrollView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setEntity(CenterEntity centerEntity) {
        this.entity = centerEntity;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final void setImageOptions(ImageOptions imageOptions) {
        this.imageOptions = imageOptions;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public final void setDistance(String str) {
        this.distance = str;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void setOnThirdClick(View.OnClickListener onClickListener) {
        this.onThirdClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public final void setOnSecondClick(View.OnClickListener onClickListener) {
        this.onSecondClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public final void setOnFourthClick(View.OnClickListener onClickListener) {
        this.onFourthClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true whenever any bit is set, including right after construction, because
        // invalidateAll leaves 128 pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags, since 128 alone triggers every branch of
            // executeBindings.
            this.dirtyFlags = 128;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields declared in the base class, there is nothing to react to, so
        // every field change is reported as not handled.
        return false;
    }
}

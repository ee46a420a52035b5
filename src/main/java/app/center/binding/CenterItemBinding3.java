/*
 * Binds one center list item. Each setter stores the entity, the distance, the selection flag or
 * one of six click listeners, sets a bit in dirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits and updates only the views whose inputs changed. Entity data
 * drives the name, description, image and which action buttons are shown and enabled. The
 * selection flag drives the item background, the select frame, the tint icon and the frame's
 * spoken description, and distance drives the distance text. The recent label combines entity and
 * selection, and invalidateAll sets a full-rebind bit.
 */
package app.center.binding;

import app.ui.viewext.ViewExtKt;
import image.ImageLoader;
import app.loader.DrawableLoader;
import theme.ThemeHolder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.pelvivio.center.R;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.quarolor.center.repo.model.CenterEntity;
import com.quarolor.center.repo.model.MapData;
import com.google.android.material.card.MaterialCardView;

public final class CenterItemBinding3 extends CenterItemBaseBinding {

    /**
     * Tells mapBindings to place the title_layout and layout_actions views in slots 14 and 15 of
     * its 16-slot bindings array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Pending-change bits: 0x1 icon listener, 0x2 entity, 0x4 selected, 0x8 distance, 0x10 more,
     * 0x20 card, 0x40 label, 0x80 detail, 0x100 action listener and 0x200 full rebind. Bits from
     * 0x400 up are set only on the local copy inside executeBindings, to record which branch a
     * value took. The field starts at -1, but the constructor's invalidateAll replaces that with
     * 0x200.
     */
    public long dirtyFlags = -1L;
    public final TextView recentLabel;
    public final FrameLayout selectFrame;
    public final AppCompatImageView tintIcon;

    static {
        viewIdMap.put(R.id.title_layout, 14);
        viewIdMap.put(R.id.layout_actions, 15);
    }

    public CenterItemBinding3(DataBindingComponent component, View root) {
        // mapBindings walks root and collects 16 views into an array, and the private constructor
        // then casts each slot to its view type.
        this(component, root, mapBindings(component, root, 16, null, viewIdMap));
    }

    private CenterItemBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // Each slot index must match the view mapBindings stored there; a view of another type
        // makes the cast throw ClassCastException.
        super(component, root,
                (MaterialCardView) bindings[0],
                (ImageView) bindings[11],
                (View) bindings[2],
                (ImageView) bindings[12],
                (ImageView) bindings[13],
                (AppCompatImageView) bindings[1],
                (ImageView) bindings[10],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[9]);

        LinearLayout layout_actions = (LinearLayout) bindings[15];
        recentLabel = (TextView) bindings[3];
        LinearLayout title_layout = (LinearLayout) bindings[14];

        // Clears the tag on every bound view, the tag mapBindings used to find it, so no view
        // keeps a binding tag afterwards.
        card.setTag(null);
        labelView.setTag(null);
        itemBackground.setTag(null);
        detailButton.setTag(null);
        actionButton.setTag(null);
        itemImage.setTag(null);
        iconButton.setTag(null);
        nameText.setTag(null);
        descriptionText.setTag(null);
        distanceText.setTag(null);
        recentLabel.setTag(null);
        // selectFrame and tintIcon are declared in this class, so they are taken from slots 4 and
        // 5 here.
        selectFrame = (FrameLayout) bindings[4];
        selectFrame.setTag(null);
        tintIcon = (AppCompatImageView) bindings[5];
        tintIcon.setTag(null);
        moreText.setTag(null);

        setRootTag(root);
        // Schedules a first full bind, so every view gets its values even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags1;
        // Copies and clears the pending bits under the lock, so a setter that runs during this
        // pass sets its bit for the next pass and the change is not lost.
        synchronized (this) {
            dirtyFlags1 = dirtyFlags;
            dirtyFlags = 0;
        }

        int imageRes = 0;
        int tintColor = 0;
        Drawable drawableSelected = null;
        boolean isRecent = false;

        // Each field is read into a local once, so every branch of this pass works with the same
        // values.
        View.OnClickListener _iconClickListener = iconClickListener;
        String _name = null;
        String _imagePath = null;
        String _description = null;
        String _distanceText = null;
        boolean isDistance = false;
        boolean hasWebSite = false;
        String strCenterSelected = null;
        Boolean _selected = selected;
        MapData _directionCoordinates = null;
        boolean isDetail = false;
        boolean hasPhoneNumber = false;
        boolean hasAction = false;
        boolean hasDirection = false;
        CenterEntity _entity = entity;
        boolean notSelected = false;
        String _distance = distance;
        boolean isSelected = false;
        View.OnClickListener _moreClickListener = moreClickListener;
        View.OnClickListener _cardClickListener = cardClickListener;
        ColorDrawable itemRingFocus = null;
        View.OnClickListener _labelClickListener = labelClickListener;
        Drawable drawableSelectFrame = null;
        View.OnClickListener _detailClickListener = detailClickListener;
        String strCenterNotSelected = null;
        View.OnClickListener _actionClickListener = actionClickListener;

        // The theme tint is read only on a full rebind, and the placeholder drawable id only on an
        // entity change or a full rebind. The steps that use them are guarded by the same masks,
        // so the zero defaults never reach a view.
        if ((dirtyFlags1 & 0x200L) != 0) {
            tintColor = ThemeHolder.colorTheme.iconTint;
        }
        if ((dirtyFlags1 & 0x202L) != 0) {
            imageRes = R.drawable.facility_ic_home;
        }

        // Runs on an entity change, a selection change or a full rebind. Entity fields are re-read
        // only when the entity or everything changed, but the last-visit check also runs on a
        // selection change because the recent label depends on both.
        if ((dirtyFlags1 & 0x206L) != 0) {
            if ((dirtyFlags1 & 0x202L) != 0) {
                // With a null entity every entity value stays null or false, so all action buttons
                // end up hidden and disabled and the name and description get null.
                if (_entity != null) {
                    _imagePath = _entity.getImageUrl();
                    _name = _entity.getName();
                    _directionCoordinates = (_entity.directionInfo());
                    _description = (_entity.getDescription());
                    hasPhoneNumber = _entity.hasPhoneNumber();
                    // hasDirection comes from hasOpenHours and later controls labelView, while
                    // hasAction comes from directionInfo being non-null and controls detailButton.
                    hasDirection = _entity.hasOpenHours();
                }
                // TextUtils.isEmpty treats null as empty, so a null entity or a null web site
                // gives hasWebSite false.
                hasWebSite = !TextUtils.isEmpty((_entity != null ? _entity.getWebSite() : null));
                hasAction = _directionCoordinates != null;
                isDetail = !TextUtils.isEmpty(_description);
            }
            // Boolean.TRUE.equals treats a null last-visit value as false. A true result sets
            // 0x8000, which leads to the notSelected check below; a false result sets 0x4000
            // instead.
            isRecent = Boolean.TRUE.equals((_entity != null ? _entity.isLastVisit() : null));
            // the recent label also depends on the selection state
            if (isRecent) {
                dirtyFlags1 |= 0x8000L;
            } else {
                dirtyFlags1 |= 0x4000L;
            }
        }
        if ((dirtyFlags1 & 0x204L) != 0) {
            // A null selected value counts as not selected. When selected, the added bits include
            // 0x20000, which the ring drawable step below checks.
            isSelected = Boolean.TRUE.equals(_selected);
            if (((dirtyFlags1 & 0x204L) != 0)) {
                if (isSelected) {
                    dirtyFlags1 |= 0x22800;
                } else {
                    dirtyFlags1 |= 0x11400;
                }
            }
            // Only the string for the current state is loaded; the content description step later
            // picks the non-null one by the same flag.
            if (isSelected) {
                strCenterSelected = selectFrame.getResources().getString(R.string.center_selected);
            } else {
                strCenterNotSelected = selectFrame.getResources().getString(R.string.center_not_selected);
            }
            // Picks one of the two circle drawables for the frame according to the selection
            // state.
            drawableSelectFrame = DrawableLoader.loadDrawable(selectFrame.getContext(),
                    isSelected ? R.drawable.center_bg_circle_white : R.drawable.center_bg_circle_border_white);
        }
        // A null or empty distance hides the distance text. The spoken description formats the
        // center_distance string with the distance as its argument; String.format writes a null
        // argument as the text null, but the view is hidden in that case.
        if ((dirtyFlags1 & 0x208L) != 0) {
            isDistance = !TextUtils.isEmpty(_distance);
            _distanceText = distanceText.getResources().getString(R.string.center_distance, _distance);
        }

        // notSelected is computed only when the entity is a recent visit, because only the recent
        // label needs it; otherwise it stays false.
        if ((dirtyFlags1 & 0x8000L) != 0) {
            notSelected = !Boolean.TRUE.equals(_selected);
            if (((dirtyFlags1 & 0x204L) != 0)) {
                if (Boolean.TRUE.equals(_selected)) {
                    dirtyFlags1 |= 0x22800;
                } else {
                    dirtyFlags1 |= 0x11400;
                }
            }
        }
        if ((dirtyFlags1 & 0x206L) != 0) {
            // Example: last visit true and selected false give isRecent true, so the label shows.
            // Selecting the item sets bit 0x4, which re-runs this chain with notSelected false and
            // hides the label on the next pass.
            isRecent = isRecent && notSelected;
        }
        if ((dirtyFlags1 & 0x20000L) != 0) {
            // The ring is a new ColorDrawable of the theme's focus color, built only when the item
            // is selected in this pass.
            itemRingFocus = new ColorDrawable(ThemeHolder.colorTheme.getItemRingFocus());
        }
        if ((dirtyFlags1 & 0x204L) != 0) {
            // Selected items use that ColorDrawable as the item background; unselected ones load
            // the unchecked background drawable.
            if (isSelected) {
                drawableSelected = itemRingFocus;
            } else {
                drawableSelected = DrawableLoader.loadDrawable(itemBackground.getContext(), R.drawable.facility_bg_center_item_unchecked);
            }
        }

        if ((dirtyFlags1 & 0x200L) != 0) {
            // Setup that never depends on bound values runs only on a full rebind: focus borders,
            // the fixed recent and view-more texts, and the icon tint from the theme.
            BindingAdaptersKt.setCardFocusWhiteRing(card, true);
            BindingAdaptersKt.setFocusBorder(labelView, true);
            BindingAdaptersKt.setFocusBorder(detailButton, true);
            BindingAdaptersKt.setFocusBorder(actionButton, true);
            BindingAdaptersKt.setFocusBorder(iconButton, true);
            ViewExtKt.setUnifiedText(recentLabel, recentLabel.getResources().getString(R.string.facility_recent));
            BindingAdaptersKt.bindImageTint(tintIcon, tintColor);
            BindingAdaptersKt.setFocusBorder(moreText, true);
            ViewExtKt.setUnifiedText(moreText, moreText.getResources().getString(R.string.center_view_more));
        }

        if ((dirtyFlags1 & 0x220L) != 0) {
            // Each listener is reapplied when its own bit or the full-rebind bit is set, and a
            // null listener is passed through as is.
            card.setOnClickListener(_cardClickListener);
        }
        if ((dirtyFlags1 & 0x202L) != 0) {
            // Each action button is enabled and made visible from the same flag, so a hidden
            // button is also disabled.
            labelView.setEnabled(hasDirection);
            ViewExtKt.setVisible(labelView, hasDirection);
            detailButton.setEnabled(hasAction);
            ViewExtKt.setVisible(detailButton, hasAction);
            actionButton.setEnabled(hasWebSite);
            ViewExtKt.setVisible(actionButton, hasWebSite);

            // A null image path is passed as an empty string, together with imageRes as the
            // drawable id argument.
            ImageLoader.loadImage(itemImage, _imagePath == null ? "" : _imagePath, imageRes, null);
            iconButton.setEnabled(hasPhoneNumber);
            ViewExtKt.setVisible(iconButton, hasPhoneNumber);
            ViewExtKt.setUnifiedText(nameText, _name);
            ViewExtKt.setUnifiedText(descriptionText, _description);
            ViewExtKt.setVisible(descriptionText, isDetail);

        }

        if ((dirtyFlags1 & 0x240L) != 0) {
            labelView.setOnClickListener(_labelClickListener);
        }

        if ((dirtyFlags1 & 0x204L) != 0) {
            itemBackground.setBackground(drawableSelected);
            selectFrame.setBackground(drawableSelectFrame);
            // The tint icon is visible only while the item is selected.
            ViewExtKt.setVisible(tintIcon, isSelected);
            // The content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                selectFrame.setContentDescription(isSelected ? strCenterSelected : strCenterNotSelected);
            }
        }

        if ((dirtyFlags1 & 0x280L) != 0) {
            detailButton.setOnClickListener(_detailClickListener);
        }

        if ((dirtyFlags1 & 0x300L) != 0) {
            actionButton.setOnClickListener(_actionClickListener);
        }

        if ((dirtyFlags1 & 0x201L) != 0) {
            iconButton.setOnClickListener(_iconClickListener);
        }

        if ((dirtyFlags1 & 0x208L) != 0) {
            if (getBuildSdkInt() >= 4) {
                distanceText.setContentDescription(_distanceText);
            }
            // The visible text is the raw distance, while the spoken description uses the
            // formatted string built above.
            ViewExtKt.setUnifiedText(distanceText, _distance);
            ViewExtKt.setVisible(distanceText, isDistance);
        }
        if ((dirtyFlags1 & 0x206L) != 0) {
            ViewExtKt.setVisible(recentLabel, isRecent);
        }
        if ((dirtyFlags1 & 0x210L) != 0) {
            moreText.setOnClickListener(_moreClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x200 instead of adding it. That is enough because
            // every mask that updates a view includes 0x200.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True after any setter or invalidateAll, until executeBindings takes and clears the bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a generic variable id to its typed setter. A value of the wrong type makes the
        // cast throw ClassCastException, and an unknown id returns false without changing
        // anything.
        if (173 == variableId) {
            setIconClickListener((View.OnClickListener) variable);
            return true;
        } else if (46 == variableId) {
            setEntity((CenterEntity) variable);
            return true;
        } else if (35 == variableId) {
            setSelected((Boolean) variable);
            return true;
        } else if (62 == variableId) {
            setDistance((String) variable);
            return true;
        } else if (175 == variableId) {
            setMoreClickListener((View.OnClickListener) variable);
            return true;
        } else if (127 == variableId) {
            setCardClickListener((View.OnClickListener) variable);
            return true;
        } else if (170 == variableId) {
            setLabelClickListener((View.OnClickListener) variable);
            return true;
        } else if (141 == variableId) {
            setDetailClickListener((View.OnClickListener) variable);
            return true;
        } else if (197 == variableId) {
            setActionClickListener((View.OnClickListener) variable);
            return true;
        } else
            return false;
    }

    @Override
    public final void setIconClickListener(@Nullable View.OnClickListener iconClickListener) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // observers with the id setVariable uses, then request a rebind, so the bit is set before
        // the scheduled pass reads it.
        this.iconClickListener = iconClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }


    @Override
    public final void setMoreClickListener(@Nullable View.OnClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public final void setDetailClickListener(@Nullable View.OnClickListener detailClickListener) {
        this.detailClickListener = detailClickListener;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public final void setCardClickListener(@Nullable View.OnClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }


    @Override
    public final void setActionClickListener(@Nullable View.OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public final void setLabelClickListener(@Nullable View.OnClickListener labelClickListener) {
        this.labelClickListener = labelClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public final void setSelected(@Nullable Boolean selected) {
        // Bit 0x4 re-runs the selection, background, frame and recent-label steps.
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void setDistance(@Nullable String distance) {
        // Bit 0x8 re-runs only the distance steps.
        this.distance = distance;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void setEntity(@Nullable CenterEntity entity) {
        // Bit 0x2 re-reads every entity value and the recent state.
        this.entity = entity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no observed field triggers a rebind; updates
        // arrive only through the setters.
        return false;
    }

}

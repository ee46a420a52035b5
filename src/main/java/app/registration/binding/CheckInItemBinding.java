/*
 * Binds one check-in card. It shows a title, a name and an optional sub-name, colours them white
 * or black depending on whether the card is checked, and picks a book or location icon for the
 * sub-name. Each of the four setters stores its value, ORs its own bit into mDirtyFlags and
 * requests a rebind. executeBindings takes the flags, derives texts, colours and icons only for
 * the dirty parts, then applies each group of view updates behind its own mask. Bit 0x10, set by
 * invalidateAll, is part of every view-update mask, so a full invalidate refreshes everything.
 */
package app.registration.binding;

import anc.feature.registration.R;
import anc.feature.registration.repo.domain.CheckInEntity;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.ui.viewext.ViewExtKt;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.google.android.material.card.MaterialCardView;
import com.joanzapata.iconify.widget.IconTextView;

public final class CheckInItemBinding extends CheckInBindingBase  {

    /**
     * Views with an id but no expression: slot 4 is the check row and slot 5 the status icon.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_check, 4);
        sViewsWithIds.put(R.id.icon_check_status, 5);
    }
    public final AppCompatTextView mboundView1;
    public final AppCompatTextView mboundView2;

    public CheckInItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CheckInItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card root, 1 the title, 2 the sub-name view, 3 the name view, 4 the row
        // and 5 the status icon.
        super(bindingComponent, root
            , (IconTextView) bindings[5]
            , (MaterialCardView) bindings[0]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[3];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all other bits with 0x10, which every view-update mask in
                // executeBindings includes.
                mDirtyFlags = 0x10L;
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
        // Ids outside these four return false, so a caller can tell the variable is not part of
        // this layout.
        if (132 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (46 == variableId) {
            setCheckIn((CheckInEntity) variable);
        }
        else if (35 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (38 == variableId) {
            setContentDesc((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setOnClick(View.OnClickListener OnClick) {
        this.onClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public final void setCheckIn(CheckInEntity CheckIn) {
        this.checkIn = CheckIn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public final void setChecked(Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setContentDesc(String ContentDesc) {
        this.contentDesc = ContentDesc;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are declared, so there is no field change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under one lock keeps a setter called during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener onClick = this.onClick;
        CheckInEntity checkIn = this.checkIn;
        Boolean checked = this.checked;
        String contentDesc = this.contentDesc;

        // 0x16 combines check-in, checked and full invalidate, the inputs that decide texts,
        // colours and the sub-name icon.
        long dirtyRes = dirtyFlags & 0x16L;
        String title = null;
        boolean subNameIsLocation;
        int titleColor;
        int nameColor;
        int subNameColor;
        String subName;
        String name;
        boolean hasSubName;
        if (dirtyRes != 0L) {
            // Texts are read only when the check-in or everything is dirty. A null check-in leaves
            // title, name and sub-name null.
            if ((dirtyFlags & 0x12L) != 0L) {
                if (checkIn != null) {
                    title = checkIn.getTitle();
                    name = checkIn.getName();
                    subName = checkIn.getSubName();
                } else {
                    name = null;
                    subName = null;
                }
                // A null or empty sub-name hides the sub-name view below; for example, subName ""
                // gives hasSubName false.
                hasSubName = !TextUtils.isEmpty(subName);
            } else {
                subName = null;
                name = null;
                hasSubName = false;
            }
            // The sub-name kind picks the icon: location sets bit 0x40, otherwise bit 0x20 is set,
            // and that bit selects which drawable is resolved further down.
            if (checkIn != null) {
                subNameIsLocation = checkIn.getSubNameIsLocation();
            } else {
                subNameIsLocation = false;
            }
            if (dirtyRes != 0L) {
                if (subNameIsLocation) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // safeUnbox turns a null checked into false, so an unset card uses black text.
            boolean checkedValue = safeUnbox(checked);
            if ((dirtyFlags & 0x14L) != 0L) {
                // These high bits (0x500 or 0x280, then 0x1000 or 0x800) record the checked
                // branch; the colours below are chosen from checkedValue itself.
                dirtyFlags |= checkedValue ? 1280L : 640L;
            }
            if ((dirtyFlags & 0x16L) != 0L) {
                dirtyFlags |= checkedValue ? 4096L : 2048L;
            }
            // Title and name colours are resolved only when the checked state or everything is
            // dirty; otherwise they stay 0 and are not applied.
            if ((dirtyFlags & 0x14L) != 0L) {
                titleColor = checkedValue ? getColorFromResource(titleView, R.color.text_white)
                        : getColorFromResource(titleView, R.color.text_black);
                if (checkedValue) {
                    nameColor = getColorFromResource(mboundView2, R.color.text_white);
                } else {
                    nameColor = getColorFromResource(mboundView2, R.color.text_black);
                }
            } else {
                titleColor = 0;
                nameColor = 0;
            }
            AppCompatTextView subNameView;
            int subNameColorRes;
            // The sub-name colour is resolved whenever dirtyRes is set, unlike the title and name
            // colours, because a check-in change also re-tints the sub-name icon below.
            if (checkedValue) {
                subNameView = this.mboundView1;
                subNameColorRes = R.color.text_white;
            } else {
                subNameView = this.mboundView1;
                subNameColorRes = R.color.text_black;
            }
            subNameColor = getColorFromResource(subNameView, subNameColorRes);
        } else {
            subName = null;
            name = null;
            title = null;
            titleColor = 0;
            subNameIsLocation = false;
            subNameColor = 0;
            nameColor = 0;
            hasSubName = false;
        }
        long colorDirty = dirtyFlags & 0x14L;
        // The user icon is needed only when colours are reapplied, since it is tinted with the
        // name colour.
        int userIcon = colorDirty != 0L ? R.drawable.ic_user_svg : 0;
        long contentDescDirty = dirtyFlags & 0x18L;
        int locationIcon = (dirtyFlags & 0x40L) != 0L ? R.drawable.registration_ic_location : 0;
        int bookIcon = (dirtyFlags & 0x20L) != 0L ? R.drawable.ic_book_svg : 0;
        long subNameIconDirty = dirtyFlags & 0x16L;
        // Example: with subNameIsLocation true, bit 0x40 is set, so locationIcon holds the
        // location drawable and becomes subNameIcon; false gives the book drawable through bit
        // 0x20.
        int subNameIcon = subNameIconDirty != 0L ? !subNameIsLocation ? bookIcon : locationIcon : 0;
        // The white focus ring is set only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0L) {
                BindingAdaptersKt.setCardFocusWhiteRing(this.cardView, true);
        }
        // Content description is applied only on API level 4 or higher.
        if (contentDescDirty != 0L && getBuildSdkInt() >= 4) {
                this.cardView.setContentDescription(contentDesc);
        }
        // 0x11 means a new listener or a full invalidate.
        if ((dirtyFlags & 0x11L) != 0L) {
            this.cardView.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            ViewExtKt.setUnifiedText(this.mboundView1, subName);
            ViewExtKt.setVisible(this.mboundView1, hasSubName);
            ViewExtKt.setUnifiedText(this.mboundView2, name);
            ViewExtKt.setUnifiedText(this.titleView, title);
        }
        if (colorDirty != 0L) {
            this.mboundView1.setTextColor(subNameColor);
            this.mboundView2.setTextColor(nameColor);
            // The name view's compound drawable is the user icon, tinted to match the name text.
            ViewExtKt.setCompoundDrawableTint(this.mboundView2, nameColor, userIcon);
            this.titleView.setTextColor(titleColor);
        }
        if (subNameIconDirty != 0L) {
            // Re-tinted on a check-in, checked or full change, because the icon's colour and
            // drawable depend on both variables.
            ViewExtKt.setCompoundDrawableTint(this.mboundView1, subNameColor, subNameIcon);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows the value to 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one family-member row. Each setter stores its value, sets its own bit in mDirtyFlags,
 * notifies the property id and requests a rebind. executeBindings later takes and clears the bits
 * and refreshes only the views that read a changed value. Bit 0x40, set by invalidateAll, means a
 * full refresh; it also applies the theme colour, the edit icon description and the title text,
 * which no setter touches. The constructor ends with invalidateAll, so the first pass binds
 * everything.
 */
package app.registration.binding;

import anc.feature.registration.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity;
import com.google.android.material.card.MaterialCardView;

import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

public final class FamilyMemberBinding extends FamilyMemberBaseBinding {



    public final LinearLayout rowLayout;

    public final LinearLayout checkLayout;



    public final TextView nameView;

    public final MaterialCardView avatarCard;

    public final TextView infoView;

    public final ImageView editIcon;





    /**
     * Bits are 0x1 visible, 0x2 enabled, 0x4 click listener, 0x8 member, 0x10 member name, 0x20
     * schedule text and 0x40 full refresh; the -1 start value is replaced when the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void setVisible(Boolean visible) {
        this.mVisible = visible;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a binding pass is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind only schedules executeBindings; no view is touched inside the setter.
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    @Override public void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override public void setMember(FamilyMemberEntity member) {
        this.mMember = member;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override public void setMemberName(String memberName) {
        this.mMemberName = memberName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override public void setScheduleText(String scheduleText) {
        this.mScheduleText = scheduleText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Routes a value by property id to its typed setter. A value of the wrong type fails the cast,
     * and an unknown id returns false with nothing stored.
     */
    @Override public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (224 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (232 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (132 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (60 == variableId) {
            setMember((FamilyMemberEntity) variable);
        }
        else if (40 == variableId) {
            setMemberName((String) variable);
        }
        else if (38 == variableId) {
            setScheduleText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so only the full-refresh bit remains; every mask tested in
            // executeBindings includes 0x40, so all views are rebound.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the variables is observable, so a field change never causes a rebind.
        return false;
    }






    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step; setters that run after this set
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        Boolean mVisible = this.mVisible;
        Boolean mEnabled = this.mEnabled;
        View.OnClickListener mClickListener = this.mClickListener;
        FamilyMemberEntity mMember = this.mMember;
        String mMemberName = this.mMemberName;
        String mScheduleText = this.mScheduleText;
        boolean visibleValue = false;
        boolean notVisibleValue = false;
        int editIconTintColor = 0;
        boolean enabledValue = false;
        boolean notEnabledValue = false;
        String glideStringMemberFirstName = null;
        boolean hasMemberName = false;


        // Runs on a visibility change or a full refresh. A null mVisible unboxes to false, which
        // hides the title and shows the check layout.
        if ((dirtyFlags & 0x41L) != 0) {


            // api target 1
            visibleValue = safeUnbox(mVisible);
            notVisibleValue = safeUnbox(!visibleValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The theme colour is read only on a full refresh, so a later theme change reaches the
            // edit icon only through invalidateAll.
            editIconTintColor = ThemeHolder.colorTheme.themeColor;
        }
        // enabledValue is needed by the enabled block and by setClickable in the click-listener
        // block, so it is unboxed when either of them is dirty.
        if ((dirtyFlags & 0x46L) != 0) {


            // api target 1
            enabledValue = safeUnbox(mEnabled);
            if ((dirtyFlags & 0x42L) != 0) {
                notEnabledValue = safeUnbox(!enabledValue);
            }
        }

        if ((dirtyFlags & 0x48L) != 0) {

            // A null member leaves the first name null, and that null is passed on to nameView.
            if (mMember != null) {
                glideStringMemberFirstName = mMember.getFirstName();
            }
        }
        // TextUtils.isEmpty treats a null name and an empty name alike, and either one hides the
        // avatar card.
        if ((dirtyFlags & 0x50L) != 0) {


            // api target 1
            hasMemberName = !TextUtils.isEmpty(mMemberName);
        }

        // Example: setEnabled(false) gives dirty bits 0x2. Focus is removed from the row, its
        // focus border is dropped and the edit icon is hidden; then the next block makes the row
        // unclickable.
        if ((dirtyFlags & 0x42L) != 0) {


            // api target 1
			BindingAdaptersKt.removeViewFocus(rowLayout, notEnabledValue);
			BindingAdaptersKt.setBkgFocusBorder(rowLayout, enabledValue);
			ViewExtKt.setVisible(editIcon, enabledValue);

        }
        if ((dirtyFlags & 0x46L) != 0) {


            // api target 1
            rowLayout.setOnClickListener(mClickListener);
            // Must follow setOnClickListener, because that call makes a view clickable. A change
            // to the click listener alone still reapplies the current enabled state here.
            rowLayout.setClickable(enabledValue);
        }
        // The schedule text is the only part passed to the row's joined content description.
        if ((dirtyFlags & 0x60L) != 0) {


            // api target 1
            ViewExtKt.setContentDescriptionJoined(rowLayout, mScheduleText, null, null);
        }
        if ((dirtyFlags & 0x41L) != 0) {


            // api target 1
			ViewExtKt.setVisible(checkLayout, notVisibleValue);
			ViewExtKt.setVisible(titleView, visibleValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {


            // api target 1
			ViewExtKt.setUnifiedText(nameView, glideStringMemberFirstName);
        }
        // The avatar card shows only when a member name exists; the name text is applied either
        // way.
        if ((dirtyFlags & 0x50L) != 0) {


            // api target 1
			ViewExtKt.setVisible(avatarCard, hasMemberName);
			ViewExtKt.setUnifiedText(infoView, mMemberName);
        }
        if ((dirtyFlags & 0x40L) != 0) {


            // api target 4
            if(getBuildSdkInt() >= 4) {

                // The edit icon description and the title string come from resources and are set
                // only on a full refresh.
                this.editIcon.setContentDescription(this.editIcon.getResources().getString(R.string.registration_select_family_member_schedules));
            }

			ViewExtKt.setImageTint(editIcon, editIconTintColor);

			ViewExtKt.setUnifiedText(titleView, titleView.getResources().getString(R.string.registration_all_schedules));
        }
    }

    public FamilyMemberBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds seven views under the root, with no id-to-index table; the private
        // constructor casts them by index, and index 1 becomes the base class's title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private FamilyMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.rowLayout = (LinearLayout) bindings[0];
        // Each mapped view has its tag cleared once mapBindings has used it to find the view.
        this.rowLayout.setTag(null);
        this.checkLayout = (LinearLayout) bindings[2];
        this.checkLayout.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.avatarCard = (MaterialCardView) bindings[4];
        this.avatarCard.setTag(null);
        this.infoView = (TextView) bindings[5];
        this.infoView.setTag(null);
        this.editIcon = (ImageView) bindings[6];
        this.editIcon.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first binding pass fills every view.
        invalidateAll();
    }
}

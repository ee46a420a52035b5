/*
 * Implements the registration detail binding. The public constructor maps thirty-two view slots
 * from the inflated layout, clears the binding tags and requests a full bind. Each setter stores
 * its value, ORs one bit into mDirtyFlags under the object's lock and requests a rebind;
 * executeBindings later snapshots and clears the flags and updates only the views whose inputs
 * changed. Bits 0x1 to 0x200 follow the setters (registration, check-in listener,
 * cancel-enrollment listener, isOpen, isEnrolled, cancel listener, location listener, isCheckedIn,
 * hint, title), and 0x400 means a full rebind. Higher bits are set inside executeBindings to
 * record which branch each derived boolean took.
 */
package app.registration.binding;

import anc.feature.registration.ResourceIds;
import anc.feature.registration.repo.domain.RegistrationEntity;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.location.view.OnlineEventView;
import com.google.android.material.button.MaterialButton;

import theme.ColorTheme;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

public final class RegistrationDetailBindingImpl extends RegistrationDetailBindingBase   {

    /**
     * Views reached by layout id alone, with their slots 26 to 31 in the mapped array; slots 0 to
     * 25 hold the views that carry binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.IdResources.time_layout, 26);
        sViewsWithIds.put(ResourceIds.IdResources.online_event_view, 27);
        sViewsWithIds.put(ResourceIds.IdResources.check_in_container, 28);
        sViewsWithIds.put(ResourceIds.IdResources.gps_progress_bar, 29);
        sViewsWithIds.put(ResourceIds.IdResources.v_detail, 30);
        sViewsWithIds.put(ResourceIds.IdResources.progressBar, 31);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout secondCategoryContainer;
    public final TextView secondCategoryNameText;
    public final TextView checkInAvailableText;
    public final TextView eventTypeText;
    public final AppCompatTextView teamNameText;

    public RegistrationDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirty-two slots: 0 to 25 for tagged views, with the root NestedScrollView at 0, and 26
        // to 31 for the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }
    private RegistrationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives its views in its own parameter order, so each slot index here must
        // match the layout's tag numbering, not the parameter position.
        super(bindingComponent, root
            , (MaterialButton) bindings[25]
            , (MaterialButton) bindings[22]
            , (MaterialButton) bindings[24]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[29]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (OnlineEventView) bindings[27]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[12]
            , (ProgressBar) bindings[31]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (View) bindings[30]
            );
        // Each of slots 0 to 25 has its binding tag reset here, the slot-0 root included.
        this.cancelEnrollmentButton.setTag(null);
        this.checkInButton.setTag(null);
        this.checkedInButton.setTag(null);
        this.checkInIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.locationContainer.setTag(null);
        NestedScrollView view = (NestedScrollView) bindings[0];
        view.setTag(null);
        this.secondCategoryContainer = (LinearLayout) bindings[14];
        this.secondCategoryContainer.setTag(null);
        this.secondCategoryNameText = (TextView) bindings[15];
        this.secondCategoryNameText.setTag(null);
        this.checkInAvailableText = (TextView) bindings[23];
        this.checkInAvailableText.setTag(null);
        this.eventTypeText = (TextView) bindings[5];
        this.eventTypeText.setTag(null);
        this.teamNameText = (AppCompatTextView) bindings[8];
        this.teamNameText.setTag(null);
        this.onlineContainer.setTag(null);
        this.checkInHintText.setTag(null);
        this.eventNameText.setTag(null);
        this.detailText.setTag(null);
        this.attendeeContainer.setTag(null);
        this.categoryContainer.setTag(null);
        this.categoryText.setTag(null);
        this.secondCategoryText.setTag(null);
        this.teamContainer.setTag(null);
        this.locationText.setTag(null);
        this.nameText.setTag(null);
        this.attendeeNameText.setTag(null);
        this.eventSubNameText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x400, so the first pass writes every view.
        invalidateAll();
    }

    /**
     * Bit 0x8 makes a rebind update the check-in button's visibility; the field write happens
     * outside the lock, and only the flag update is synchronized.
     */
    @Override
    public final void setIsOpen(Boolean isOpen) {
        mIsOpen = isOpen;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Bit 0x1 feeds three parts of executeBindings: mask 0x401 for entity texts, mask 0x411 for
     * the program and enrollment check, and the location decision.
     */
    @Override
    public final void setRegistration(RegistrationEntity registration) {
        this.mRegistration = registration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Bit 0x4 reattaches the cancel-enrollment button's click listener.
     */
    @Override
    public final void setCancelEnrollmentListener(View.OnClickListener cancelEnrollmentListener) {
        mCancelEnrollmentListener = cancelEnrollmentListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    /**
     * Bit 0x2 reattaches checkInButton's click listener.
     */
    @Override
    public final void setCheckInClickListener(View.OnClickListener checkInClickListener) {
        mCheckInClickListener = checkInClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    /**
     * Works in two phases: derive values for each dirty group, then write to views only where that
     * group's mask matches; every mask includes 0x400.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter called during this pass raise fresh bits for a
            // later pass instead of being lost.
            mDirtyFlags = 0;
        }
        RegistrationEntity registration = mRegistration;
        View.OnClickListener checkInClickListener = mCheckInClickListener;
        View.OnClickListener cancelEnrollmentListener = mCancelEnrollmentListener;
        Boolean isOpen = mIsOpen;
        Boolean isEnrolled = mIsEnrolled;
        View.OnClickListener cancelClickListener = mCancelClickListener;
        View.OnClickListener locationClickListener = mLocationClickListener;
        Boolean isCheckedIn = mIsCheckedIn;
        Boolean showCheckInHint = mShowCheckInHint;
        String title = mTitle;
        String teamName = null;
        int cancelEnrollmentVisibility = 0;
        int iconTint;
        int textColor;
        // Theme colors are read only on a full rebind, so a theme change after the first bind
        // reaches these views only through invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme == null) {
                // When the theme holder was never filled, this Kotlin helper throws, so binding
                // stops here rather than painting with zero colors; the throw below only lets Java
                // see that the branch ends with both colors unassigned.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            iconTint = colorTheme.iconTintColor();
            textColor = colorTheme.textColor();
        } else {
            textColor = 0;
            iconTint = 0;
        }
        // Mask 0x411: a registration change, an isEnrolled change or a full rebind each need
        // isProgram, because the cancel-enrollment decision below depends on it.
        long registrationDirty = dirtyFlags & 0x411L;
        boolean isProgram;
        boolean hasLocation;
        String locationName;
        String secondCategoryName;
        String firstCategoryName;
        int subNameVisibility;
        int secondCategoryVisibility;
        String attendeeName;
        String name;
        String subName;
        boolean hasTeamName;
        int attendeeVisibility;
        // Labeled block: the dirty-entity path breaks out after computing every visibility, while
        // the other two paths fall through to the defaults at its end.
        readRegistration: {
            if (registrationDirty != 0) {
                if (registration != null) {
                    isProgram = registration.isProgram();
                } else {
                    isProgram = false;
                }
                // Records isProgram as 0x4000 for true or 0x2000 for false; 0x4000 later gates
                // reading isEnrolled.
                if (registrationDirty != 0) {
                    if (isProgram) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Texts and visibilities are reread only on a registration change or a full
                // rebind; an isEnrolled change alone leaves them at the defaults, which the view
                // writes, also guarded by 0x401, never apply.
                long entityDirty = dirtyFlags & 0x401L;
                if (entityDirty != 0) {
                    boolean showSubName;
                    boolean showSecondCategory;
                    if (registration != null) {
                        firstCategoryName = registration.firstCategoryName();
                        locationName = registration.locationName();
                        secondCategoryName = registration.secondCategoryName();
                        teamName = registration.getTeamName();
                        showSubName = registration.getShowSubName();
                        showSecondCategory = registration.getShowSecondCategory();
                        attendeeName = registration.getAttendeeName();
                        name = registration.getName();
                        subName = registration.getSubName();
                    } else {
                        locationName = null;
                        secondCategoryName = null;
                        firstCategoryName = null;
                        attendeeName = null;
                        name = null;
                        subName = null;
                        showSubName = false;
                        showSecondCategory = false;
                    }
                    if (entityDirty != 0) {
                        // Bits 0x400000 and 0x200000 record showSubName; 0x4000000 and 0x2000000
                        // below record showSecondCategory.
                        dirtyFlags |= showSubName ? 4194304L : 2097152L;
                    }
                    if ((dirtyFlags & 0x401L) != 0) {
                        dirtyFlags |= showSecondCategory ? 67108864L : 33554432L;
                    }
                    // TextUtils.isEmpty treats null and zero-length strings alike, so a missing
                    // location, team or attendee name counts as empty.
                    boolean locationEmpty = TextUtils.isEmpty(locationName);
                    boolean teamNameEmpty = TextUtils.isEmpty(teamName);
                    // 0 and 8 are View.VISIBLE and View.GONE; showSubName false gives 8, so the
                    // sub name row is removed from the layout.
                    subNameVisibility = showSubName ? 0 : 8;
                    secondCategoryVisibility = showSecondCategory ? 0 : 8;
                    boolean attendeeNameEmpty = TextUtils.isEmpty(attendeeName);
                    if ((dirtyFlags & 0x401L) != 0) {
                        dirtyFlags |= attendeeNameEmpty ? 268435456L : 134217728L;
                    }
                    hasLocation = !locationEmpty;
                    hasTeamName = !teamNameEmpty;
                    // Example: a null attendee name gives attendeeNameEmpty true and visibility 8,
                    // hiding the attendee row, while any non-empty name gives 0.
                    attendeeVisibility = attendeeNameEmpty ? 8 : 0;
                    if ((dirtyFlags & 0x401L) != 0) {
                        // 0x1000 marks a non-empty location and 0x800 an empty one; only 0x1000
                        // lets the location row be considered below.
                        if (!locationEmpty) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                    break readRegistration;
                }
                secondCategoryName = null;
                firstCategoryName = null;
                teamName = null;
                locationName = null;
                name = null;
                attendeeName = null;
                subName = null;
                hasLocation = false;
            } else {
                secondCategoryName = null;
                firstCategoryName = null;
                teamName = null;
                locationName = null;
                name = null;
                attendeeName = null;
                subName = null;
                isProgram = false;
                hasLocation = false;
            }
            // Defaults for passes where the entity was not reread; every view that uses them is
            // written only under mask 0x401, which is then clear.
            subNameVisibility = 0;
            secondCategoryVisibility = 0;
            hasTeamName = false;
            attendeeVisibility = 0;
        }
        long isOpenDirty = dirtyFlags & 0x408L;
        int checkInVisibility;
        // Mask 0x408 covers an isOpen change or a full rebind; a null isOpen unboxes to false and
        // gives visibility 8, so the check-in button stays hidden until true is set.
        if (isOpenDirty != 0) {
            boolean open = ViewDataBinding.safeUnbox(isOpen);
            if (isOpenDirty != 0) {
                dirtyFlags |= open ? 262144L : 131072L;
            }
            if (!open) {
                checkInVisibility = 8;
            } else {
                checkInVisibility = 0;
            }
        } else {
            checkInVisibility = 0;
        }
        long isCheckedInDirty = dirtyFlags & 0x480L;
        int checkedInVisibility;
        // The same pattern applies to isCheckedIn under mask 0x480: null or false hides
        // checkedInButton.
        if (isCheckedInDirty != 0) {
            boolean checkedIn = ViewDataBinding.safeUnbox(isCheckedIn);
            if (isCheckedInDirty != 0) {
                dirtyFlags |= checkedIn ? 65536L : 32768L;
            }
            if (!checkedIn) {
                checkedInVisibility = 8;
            } else {
                checkedInVisibility = 0;
            }
        } else {
            checkedInVisibility = 0;
        }
        long hintDirty = dirtyFlags & 0x500L;
        int hintVisibility;
        // One hint flag under mask 0x500 drives both checkInAvailableText and detailText.
        if (hintDirty != 0) {
            boolean showHint = ViewDataBinding.safeUnbox(showCheckInHint);
            if (hintDirty != 0) {
                dirtyFlags |= showHint ? 1048576L : 524288L;
            }
            if (!showHint) {
                hintVisibility = 8;
            } else {
                hintVisibility = 0;
            }
        } else {
            hintVisibility = 0;
        }
        // the location row is shown only for events that are not online
        boolean showLocation = (dirtyFlags & 0x1000L) != 0 ? !(registration != null ? registration.isOnline() : false) : false;
        // showLocation above is true only when the location is non-empty and the registration is
        // not online; a named venue on an in-person event shows the row, and the same venue on an
        // online event hides it.
        boolean enrolled;
        // isEnrolled is read only when 0x4000 says the registration is a program; for any other
        // registration it stays false.
        if ((dirtyFlags & 0x4000L) != 0) {
            enrolled = ViewDataBinding.safeUnbox(isEnrolled);
        } else {
            enrolled = false;
        }
        if ((dirtyFlags & 0x401L) == 0 || !hasLocation) {
            showLocation = false;
        }
        // The cancel-enrollment button keeps visibility 0 only when isProgram and enrolled are
        // both true; any other mix sets 8, so isProgram false with isEnrolled true still hides it.
        long programDirty = dirtyFlags & 0x411L;
        if (programDirty != 0) {
            if (!isProgram) {
                enrolled = false;
            }
            if (programDirty != 0) {
                dirtyFlags |= enrolled ? 16777216L : 8388608L;
            }
            if (!enrolled) {
                cancelEnrollmentVisibility = 8;
            }
        }
        // Work done only on a full rebind: button labels from string resources, focus borders, and
        // theme colors for the texts and the status icon.
        if ((dirtyFlags & 0x400L) != 0) {
            BindingAdaptersKt.setFocusBorder(this.cancelEnrollmentButton, true);
            ViewExtKt.setUnifiedText(this.cancelEnrollmentButton, this.cancelEnrollmentButton.getResources().getString(ResourceIds.string.registration_cancel_enrollment));
            BindingAdaptersKt.setFocusBorder(this.checkInButton, true);
            ViewExtKt.setUnifiedText(this.checkInButton, this.checkInButton.getResources().getString(ResourceIds.string.registration_check_in));
            BindingAdaptersKt.removeViewFocus(this.checkedInButton, true);
            ViewExtKt.setUnifiedText(this.checkedInButton, this.checkedInButton.getResources().getString(ResourceIds.string.registration_checked_in));
            BindingAdaptersKt.setBkgFocusBorder(this.checkInIcon, true);
            ViewExtKt.setUnifiedText(this.checkInAvailableText, this.checkInAvailableText.getResources().getString(ResourceIds.string.registration_check_in_will_be_available_at_the_location));
            BindingAdaptersKt.setBkgFocusBorder(this.onlineContainer, true);
            this.checkInHintText.setTextColor(textColor);
            this.eventNameText.setTextColor(textColor);
            BindingAdaptersKt.setBkgFocusBorder(this.categoryContainer, true);
            this.categoryText.setTextColor(textColor);
            this.secondCategoryText.setTextColor(textColor);
            BindingAdaptersKt.setBkgFocusBorder(this.locationText, true);
            // setImageTintList exists from API 21, so older builds skip the tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.statusIcon.setImageTintList(ColorStateList.valueOf(iconTint));
            }
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.cancelEnrollmentButton.setOnClickListener(cancelEnrollmentListener);
        }
        // Mask 0x411 matches the one that computed cancelEnrollmentVisibility, so the value
        // written here was computed in this same pass.
        if ((dirtyFlags & 0x411L) != 0) {
            this.cancelEnrollmentButton.setVisibility(cancelEnrollmentVisibility);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.checkInButton.setOnClickListener(checkInClickListener);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.checkInButton.setVisibility(checkInVisibility);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.checkedInButton.setVisibility(checkedInVisibility);
        }
        // cancelClickListener is attached to checkInIcon, not to a cancel button.
        if ((dirtyFlags & 0x420L) != 0) {
            this.checkInIcon.setOnClickListener(cancelClickListener);
        }
        // Entity-driven views are written only when the entity was reread in this pass; null names
        // are passed to setUnifiedText unchanged.
        if ((dirtyFlags & 0x401L) != 0) {
            ViewExtKt.setVisible(this.locationContainer, showLocation);
            this.secondCategoryContainer.setVisibility(secondCategoryVisibility);
            ViewExtKt.setUnifiedText(this.secondCategoryNameText, secondCategoryName);
            // The first category uses setTextOrHide instead of a separate visibility flag.
            ViewExtKt.setTextOrHide(this.eventTypeText, firstCategoryName);
            ViewExtKt.setUnifiedText(this.teamNameText, teamName);
            this.attendeeContainer.setVisibility(attendeeVisibility);
            ViewExtKt.setVisible(this.teamContainer, hasTeamName);
            ViewExtKt.setUnifiedText(this.locationText, locationName);
            ViewExtKt.setUnifiedText(this.nameText, name);
            ViewExtKt.setUnifiedText(this.attendeeNameText, attendeeName);
            ViewExtKt.setUnifiedText(this.eventSubNameText, subName);
            this.eventSubNameText.setVisibility(subNameVisibility);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.checkInAvailableText.setVisibility(hintVisibility);
            this.detailText.setVisibility(hintVisibility);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.locationText.setOnClickListener(locationClickListener);
        }
        // Mask 0x600 covers a title change or a full rebind.
        if ((dirtyFlags & 0x600L) != 0) {
            ViewExtKt.setUnifiedText(this.titleText, title);
        }
    }

    /**
     * Bit 0x20 reattaches the checkInIcon listener.
     */
    @Override
    public final void setCancelClickListener(View.OnClickListener cancelClickListener) {
        mCancelClickListener = cancelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    /**
     * Bit 0x40 reattaches the locationText listener.
     */
    @Override
    public final void setLocationClickListener(View.OnClickListener locationClickListener) {
        mLocationClickListener = locationClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Bit 0x80 recomputes checkedInButton's visibility.
     */
    @Override
    public final void setIsCheckedIn(Boolean isCheckedIn) {
        mIsCheckedIn = isCheckedIn;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    /**
     * Returns true while any bit, including the 0x400 from invalidateAll, is still waiting for a
     * pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 falls inside mask 0x411, so a change re-evaluates cancel-enrollment visibility
     * without rereading the entity texts.
     */
    @Override
    public final void setIsEnrolled(Boolean isEnrolled) {
        mIsEnrolled = isEnrolled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // 0x400 forces a full rebind of all views
        synchronized(this) {
            // Assigning rather than ORing drops earlier bits, which loses nothing because 0x400 is
            // part of every view mask.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    /**
     * Bit 0x100 recomputes the hint and detail text visibility.
     */
    @Override
    public final void setShowCheckInHint(Boolean showCheckInHint) {
        mShowCheckInHint = showCheckInHint;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    /**
     * Bit 0x200 rewrites titleText.
     */
    @Override
    public final void setTitle(String title) {
        mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    /**
     * No observable fields are registered for this layout, so no field change ever requests a
     * rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each known variable id dispatches to its setter and returns true; an unknown id returns
     * false, and a value of the wrong type fails with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (46 == variableId) {
            setRegistration((RegistrationEntity) variable);
            return true;
        }
        if (130 == variableId) {
            setCheckInClickListener((View.OnClickListener) variable);
            return true;
        }
        if (126 == variableId) {
            setCancelEnrollmentListener((View.OnClickListener) variable);
            return true;
        }
        if (23 == variableId) {
            setIsOpen((Boolean) variable);
            return true;
        }
        if (228 == variableId) {
            setIsEnrolled((Boolean) variable);
            return true;
        }
        if (133 == variableId) {
            setCancelClickListener((View.OnClickListener) variable);
            return true;
        }
        if (163 == variableId) {
            setLocationClickListener((View.OnClickListener) variable);
            return true;
        }
        if (225 == variableId) {
            setIsCheckedIn((Boolean) variable);
            return true;
        }
        if (238 == variableId) {
            setShowCheckInHint((Boolean) variable);
            return true;
        }
        if (251 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }
}

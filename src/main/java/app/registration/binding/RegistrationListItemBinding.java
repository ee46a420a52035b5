/*
 * Fills one upcoming-registration card from three inputs: a RegistrationEntity, a ready-made time
 * string and a click listener on the card. Each setter stores its value, sets its bit and requests
 * a rebind, and executeBindings takes and clears the bits and refreshes only the affected views.
 * The registration bit drives five text views at once, each null-checked, so a null registration
 * passes null to every view helper. invalidateAll's bit 8 is part of every mask, so the first pass
 * also applies the focus border, which nothing else sets.
 */
package app.registration.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import anc.feature.registration.repo.domain.RegistrationEntity;
import app.ui.viewext.ViewExtKt;
import com.google.android.material.card.MaterialCardView;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;

/**
 * One upcoming registration of the list (registration_list_item): its time, name, session,
 * location, attendee and check-in state. Dirty bits: 1 registration, 2 time, 4 click, 8 all.
 */
public final class RegistrationListItemBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final TextView timeText;
    public final TextView nameText;
    public final TextView subNameText;
    public final TextView locationText;
    public final TextView attendeeText;
    public final TextView statusText;
    public RegistrationEntity registration;
    public String time;
    public View.OnClickListener onClick;
    public String checkedInText;
    public long mDirtyFlags = -1L;

    public RegistrationListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven views are collected, which the private constructor reads as the card at index 0,
        // then the time, name, sub-name, location, attendee and status text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private RegistrationListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        cardView = (MaterialCardView) bindings[0];
        timeText = (TextView) bindings[1];
        nameText = (TextView) bindings[2];
        subNameText = (TextView) bindings[3];
        locationText = (TextView) bindings[4];
        attendeeText = (TextView) bindings[5];
        statusText = (TextView) bindings[6];
        // The binding tag of every collected view is cleared, and setRootTag then stores this
        // binding on root.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setRegistration(RegistrationEntity registration) {
        this.registration = registration;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setTime(String time) {
        this.time = time;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the field once into a local, so all five views below take the same registration
        // even if setRegistration runs on another thread during the pass.
        RegistrationEntity registration = this.registration;
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.setFocusBorder(cardView, true);
        }
        // Example: setTime then setOnClick leave 0x6, and 0x6 & 0x9 is 0, so the five registration
        // views keep their text while the time and the listener update.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewExtKt.setUnifiedText(nameText, registration != null ? registration.getName() : null);
            // The sub-name is shown only when getShowSubName is true; otherwise null goes to
            // setTextOrHide.
            ViewExtKt.setTextOrHide(subNameText, registration != null && registration.getShowSubName() ? registration.getSubName() : null);
            // Online registrations pass null for the location instead of locationName().
            ViewExtKt.setTextOrHide(locationText, registration != null && !registration.isOnline() ? registration.locationName() : null);
            ViewExtKt.setTextOrHide(attendeeText, registration != null ? registration.getAttendeeName() : null);
            // The status line gets the checked-in string only when getCheckedIn is true.
            ViewExtKt.setTextOrHide(statusText, registration != null && registration.getCheckedIn()
                    ? statusText.getResources().getString(anc.feature.registration.R.string.registration_checked_in) : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewExtKt.setUnifiedText(timeText, time);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            cardView.setOnClickListener(onClick);
        }
    }
}

/*
 * Declares the six values an invitation card's layout binds and an abstract setter for each,
 * leaving how a setter stores its value and triggers a rebind to a concrete subclass.
 */
package app.registration.binding;

import anc.feature.registration.repo.domain.WaitlistInvitationEntity;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Variables of one waitlist invitation card (registration_waitlist_invitation_item). */
public abstract class WaitlistInvitationBindingBase extends ViewDataBinding {
    public WaitlistInvitationEntity invitation;
    public Boolean enabled;
    public String contentDescription;
    public Integer strokeColor;
    public View.OnClickListener onClickListener;
    public String subtitle;

    public WaitlistInvitationBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        // localFieldCount goes straight to ViewDataBinding as the number of observable fields the
        // subclass tracks.
        super((Object) bindingComponent, root, localFieldCount);
    }

    public abstract void setInvitation(WaitlistInvitationEntity invitation);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setContentDescription(String contentDescription);

    public abstract void setStrokeColor(Integer strokeColor);

    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public abstract void setSubtitle(String subtitle);
}

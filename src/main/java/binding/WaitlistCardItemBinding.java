/*
 * Binds one waitlist invitation card. setInvitation, setOnAcceptClick and setOnDeclineClick store
 * their value, set bit 1, 2 or 4 under the lock and schedule a rebind. executeBindings fills the
 * three text views and two content descriptions from the invitation, and puts each listener on its
 * button, touching only the parts whose bit, or the all bit 8, is set. The invitation may be null;
 * then its texts and descriptions are set to null.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import anc.feature.registration.repo.domain.WaitlistInvitationEntity;
import app.ui.viewext.ViewExtKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * One card of the waitlist cards pager (registration_waitlist_card_item): the invitation with its
 * accept (register) and decline buttons. Dirty bits: 1 invitation, 2 accept, 4 decline, 8 all.
 */
public final class WaitlistCardItemBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final TextView prodNameText;
    public final TextView prodNumberText;
    public final TextView participantText;
    public final MaterialButton acceptButton;
    public final MaterialButton declineButton;
    public WaitlistInvitationEntity invitation;
    public View.OnClickListener onAcceptClick;
    public View.OnClickListener onDeclineClick;
    public long mDirtyFlags = -1L;

    public WaitlistCardItemBinding(DataBindingComponent bindingComponent, View root) {
        // The six mapped views are, in order: card, product name, product number, participant,
        // accept button and decline button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private WaitlistCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        cardView = (MaterialCardView) bindings[0];
        prodNameText = (TextView) bindings[1];
        prodNumberText = (TextView) bindings[2];
        participantText = (TextView) bindings[3];
        acceptButton = (MaterialButton) bindings[4];
        declineButton = (MaterialButton) bindings[5];
        // All six views carry binding tags, so the loop clears each one before the root is tagged.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setInvitation(WaitlistInvitationEntity invitation) {
        this.invitation = invitation;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setOnAcceptClick(View.OnClickListener onAcceptClick) {
        this.onAcceptClick = onAcceptClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setOnDeclineClick(View.OnClickListener onDeclineClick) {
        this.onDeclineClick = onDeclineClick;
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
            // Bit 8 stands for every part, so the masks 0x9, 0xa and 0xc all pass on the first
            // pass.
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
        // The field is read once into a local, so all five view updates below use the same
        // invitation even if setInvitation runs meanwhile.
        WaitlistInvitationEntity invitation = this.invitation;
        // Example: after setInvitation alone the flags are 0x1. 0x1 & 0x9 refreshes all five
        // invitation-driven values, and both listener masks give zero.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewExtKt.setUnifiedText(prodNameText, invitation != null ? invitation.getProdName() : null);
            ViewExtKt.setUnifiedText(prodNumberText, invitation != null ? invitation.getProdNumberDisplay() : null);
            ViewExtKt.setUnifiedText(participantText, invitation != null ? invitation.getWaitlistCustName() : null);
            // The content descriptions come from the invitation's own getters rather than from the
            // shown texts. They are set together with the texts so that the spoken labels stay in
            // step with them.
            prodNumberText.setContentDescription(invitation != null ? invitation.getContentDescriptionForProdNumber() : null);
            participantText.setContentDescription(invitation != null ? invitation.getContentDescriptionForParticipant() : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null onAcceptClick is passed straight through and replaces any earlier listener.
            acceptButton.setOnClickListener(onAcceptClick);
        }
        // Example: setOnDeclineClick gives flags 0x4. 0x4 & 0xa is zero and 0x4 & 0xc is not, so
        // only the decline button gets its listener.
        if ((dirtyFlags & 0xcL) != 0) {
            declineButton.setOnClickListener(onDeclineClick);
        }
    }
}

/*
 * Keeps a dirty-flag word guarded by the object's lock. setChallenge and invalidateAll each set
 * their bit and ask for a rebind. executeBindings takes and clears the flags under the lock, then
 * writes the fixed resource strings on a full rebind, and the challenge's name, reward and badge
 * whenever either bit is set and a challenge exists. setVariable and onFieldChange accept nothing,
 * so setChallenge is the only way in.
 */
package app.challenge.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelvivio.link.challenge.R;
import com.pelvivio.link.challenge.repo.domain.Challenge;

import app.ui.viewext.ViewExtKt;
import image.ImageLoader;

/**
 * Binding of challenge_completed_activity, the award popup of a completed challenge: the front of
 * the card congratulates and offers the award, the back shows the badge and the reward. Bits: 0x1
 * challenge, 0x2 full rebind.
 */
public class ChallengeCompletedActivityBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final MaterialCardView frontCard;
    public final TextView titleText;
    public final TextView nameText;
    public final MaterialButton claimButton;
    public final MaterialCardView backCard;
    public final ImageView badgeImage;
    public final TextView rewardText;
    public final MaterialButton closeButton;
    private Challenge challenge;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public ChallengeCompletedActivityBinding(DataBindingComponent component, View root) {
        // mapBindings gathers 10 views from the layout into an array.
        this(component, root, mapBindings(component, root, 10, null, null));
    }

    private ChallengeCompletedActivityBinding(DataBindingComponent component, View root, Object[] bindings) {
        super((Object) component, root, 0);
        ((View) bindings[0]).setTag(null);
        // Index 0 only has its tag cleared; indexes 1 to 9 become the fields in this order.
        animationView = (LottieAnimationView) bindings[1];
        frontCard = (MaterialCardView) bindings[2];
        titleText = (TextView) bindings[3];
        nameText = (TextView) bindings[4];
        claimButton = (MaterialButton) bindings[5];
        backCard = (MaterialCardView) bindings[6];
        badgeImage = (ImageView) bindings[7];
        rewardText = (TextView) bindings[8];
        closeButton = (MaterialButton) bindings[9];
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Schedules the first binding, so the fixed texts appear even before any challenge is set.
        invalidateAll();
    }

    public void setChallenge(@Nullable Challenge challenge) {
        this.challenge = challenge;
        // The bit is set under the same lock executeBindings clears under, so a change during a
        // rebind is not lost.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports that no variable id is handled here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending 0x1. The challenge block still runs,
            // because executeBindings tests the mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // These texts depend only on resources, so they are written only on a full rebind.
        if ((flags & 0x2L) != 0) {
            ViewExtKt.setUnifiedText(titleText, titleText.getResources().getString(R.string.challenge_congratulations));
            ViewExtKt.setUnifiedText(claimButton, claimButton.getResources().getString(R.string.challenge_claim_your_award));
            ViewExtKt.setUnifiedText(closeButton, closeButton.getResources().getString(R.string.theme_ok));
        }
        // For example, flags 0x1 after setChallenge and 0x2 after invalidateAll both pass the 0x3
        // mask. A null challenge leaves the previous name, reward and badge showing.
        if ((flags & 0x3L) != 0 && challenge != null) {
            ViewExtKt.setUnifiedText(nameText, challenge.getName());
            ViewExtKt.setUnifiedText(rewardText, challenge.getRewardDetails());
            // Loads the badge URL into badgeImage, with challenge_ic_badge passed as the drawable
            // resource.
            ImageLoader.loadImage(badgeImage, challenge.getBadgeUrl(), R.drawable.challenge_ic_badge, null);
        }
    }
}

/*
 * A click listener for four screens, chosen by kind. Kind 0 cancels the region screen, and kind 1
 * flips the challenge card back by reversing both animations. Kind 2 navigates to the membership
 * cards list. Any other kind acts as back on the facility detail screen. The owner is cast per
 * kind, so a mismatched kind and owner fails on the first click.
 */
package app.bootstrap;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.view.View;

import androidx.navigation.NavController;

import com.pelvivio.link.my.account.view.membership.single.ViewQrcodeAndMembershipCardsFragment;

import com.pelvivio.link.agency.SelectRegionActivity;
import com.pelvivio.link.challenge.ChallengeCompletedActivity;
import com.pelvivio.link.my.account.R;
import com.quarolor.facility.view.facility.FacilityDetailActivity;

public final class NavigationClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public NavigationClickHandler(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SelectRegionActivity selectRegionActivity = (SelectRegionActivity) this.owner;
                // Result code 0 is Activity.RESULT_CANCELED, so the caller sees the region choice
                // as abandoned.
                selectRegionActivity.setResult(0);
                selectRegionActivity.finish();
                return;
            case 1:
                ChallengeCompletedActivity challengeCompletedActivity = (ChallengeCompletedActivity) this.owner;
                // frontAnim is checked each time it is read. A null at any step throws the
                // uninitialized-property error instead of running part of the flip.
                Animator animator = challengeCompletedActivity.frontAnim;
                if (animator != null) {
                    // Listeners left from the forward flip are removed first, so only the
                    // flip-back listener reacts when the reversed animation runs.
                    animator.removeAllListeners();
                    Animator animator2 = challengeCompletedActivity.frontAnim;
                    if (animator2 != null) {
                        animator2.addListener(new ChallengeCompletedActivity.FlipAnimationListener(challengeCompletedActivity));
                        Animator animatorSet = challengeCompletedActivity.frontAnim;
                        if (animatorSet != null) {
                            // The front and back animations are reversed together, so both card
                            // faces turn back in step. The flipped flag is cleared at once,
                            // without waiting for the animations to end.
                            animatorSet.reverse();
                            Animator animatorSet2 = challengeCompletedActivity.backAnim;
                            if (animatorSet2 != null) {
                                animatorSet2.reverse();
                                challengeCompletedActivity.setCardFlipped(false);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("backAnim");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("frontAnim");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("frontAnim");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("frontAnim");
                throw null;
            case 2:
                ((NavController) ((ViewQrcodeAndMembershipCardsFragment) this.owner).navController.getValue()).navigate(R.id.all_membership_cards, null);
                return;
            default:
                FacilityDetailActivity facilityDetailActivity = (FacilityDetailActivity) this.owner;
                // Goes through the activity's own back handling, so any override of it applies
                // here too.
                facilityDetailActivity.onBackPressed();
                return;
        }
    }
}

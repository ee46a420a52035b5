/*
 * Holds the views and bound values of one challenge card in the invitation popup pager, for a
 * subclass to fill. The constructor only stores the twelve views it is given, with zero observed
 * local fields. The five bound values sit in public fields and have abstract setters. How and when
 * a value reaches the views depends on the subclass's setters and its executeBindings.
 */
package app.challenge.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelvivio.link.challenge.ChallengeLeaderBoardView;
import com.pelvivio.link.challenge.ChallengeProgressView;
import com.pelvivio.link.challenge.adapter.ChallengePopupPagerAdapter;
import com.pelvivio.link.challenge.repo.domain.Challenge;

/**
 * Base binding of challenge_layout_pager_challenge, one card of the invitation popup: the
 * challenge's name, time, reward and badge, the accept and "not interested" actions, and the
 * details and leaderboard cards the popup switches between.
 */
public abstract class ChallengeItemBindingBase extends ViewDataBinding {
    public final TextView acceptedByText;
    public final TextView activityNameText;
    public final MaterialCardView mainButton;
    public final TextView btnMainText;
    public final TextView notInterestedText;
    public final TextView rewardText;
    public final MaterialCardView detailCardView;
    public final ImageView badgeImage;
    public final ChallengeLeaderBoardView leaderBoardCardView;
    public final ChallengeProgressView progressInfo;
    public final TextView nameText;
    public final TextView individualGoalText;

    /**
     * These fields are public and writable; a direct write skips the setter, so the write itself
     * requests no rebind.
     */
    public View.OnClickListener clickListener;
    public String timeText;
    public Challenge challenge;
    public String title;
    public ChallengePopupPagerAdapter.PagerChallengeItem pagerItem;

    /**
     * The argument order must match the subclass's call. Several arguments share a type (ten
     * TextViews, two MaterialCardViews), so swapped views would still compile.
     */
    protected ChallengeItemBindingBase(DataBindingComponent component, View root, TextView acceptedByText,
            TextView activityNameText, MaterialCardView mainButton, TextView btnMainText, TextView notInterestedText,
            TextView rewardText, MaterialCardView detailCardView, ImageView badgeImage,
            ChallengeLeaderBoardView leaderBoardCardView, ChallengeProgressView progressInfo, TextView nameText,
            TextView individualGoalText) {
        super((Object) component, root, 0);
        this.acceptedByText = acceptedByText;
        this.activityNameText = activityNameText;
        this.mainButton = mainButton;
        this.btnMainText = btnMainText;
        this.notInterestedText = notInterestedText;
        this.rewardText = rewardText;
        this.detailCardView = detailCardView;
        this.badgeImage = badgeImage;
        this.leaderBoardCardView = leaderBoardCardView;
        this.progressInfo = progressInfo;
        this.nameText = nameText;
        this.individualGoalText = individualGoalText;
    }

    /**
     * Each setter takes null; what a null value shows depends on the implementation.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setTimeText(@Nullable String timeText);

    public abstract void setChallenge(@Nullable Challenge challenge);

    public abstract void setTitle(@Nullable String title);

    public abstract void setPagerItem(@Nullable ChallengePopupPagerAdapter.PagerChallengeItem pagerItem);
}

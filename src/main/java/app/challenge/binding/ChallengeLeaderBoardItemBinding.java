/*
 * Declares the views and bound values of one podium place for a concrete binding to fill in. The
 * views arrive through the constructor and never change afterwards. The values arrive through the
 * abstract setters, whose implementations decide how each one reaches the views. These values are
 * the attendee shown, several colors as nullable Integers, a status label, a content description,
 * and the large and highlighted flags.
 */
package app.challenge.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.pelvivio.link.challenge.repo.domain.ChallengeAttendee;

/** Base binding of challenge_layout_leader_board_iterm, one place of the leaderboard's podium. */
public abstract class ChallengeLeaderBoardItemBinding extends ViewDataBinding {
    public final ImageView arrowImage;
    public final CircularRevealCardView strokeCard;
    public final TextView goalText;
    public final TextView goalTypeText;
    public final ImageView iconView;
    public final LinearLayout contentLayout;
    public final CircularRevealCardView backgroundCard;

    public String contentDescription;
    public ChallengeAttendee attendee;
    public Integer cardColor;
    public Integer textColorValue;
    public Integer iconColor;
    public Integer strokeColor;
    public Boolean large;
    public Boolean highlighted;
    public String statusLabel;

    protected ChallengeLeaderBoardItemBinding(DataBindingComponent component, View root, ImageView arrowImage,
            CircularRevealCardView strokeCard, TextView goalText, TextView goalTypeText, ImageView iconView,
            LinearLayout contentLayout, CircularRevealCardView backgroundCard) {
        // The 0 tells ViewDataBinding that this binding observes no fields, so a podium place
        // registers no LiveData or observable.
        super((Object) component, root, 0);
        this.arrowImage = arrowImage;
        this.strokeCard = strokeCard;
        this.goalText = goalText;
        this.goalTypeText = goalTypeText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.backgroundCard = backgroundCard;
    }

    /**
     * Every setter accepts null, and the concrete binding decides what a null value shows.
     */
    public abstract void setContentDescription(@Nullable String contentDescription);

    public abstract void setAttendee(@Nullable ChallengeAttendee attendee);

    public abstract void setCardColor(@Nullable Integer cardColor);

    public abstract void setTextColorValue(@Nullable Integer textColorValue);

    public abstract void setIconColor(@Nullable Integer iconColor);

    public abstract void setStrokeColor(@Nullable Integer strokeColor);

    /**
     * large and highlighted are nullable Booleans, so a null here is something else than false
     * until the concrete binding resolves it.
     */
    public abstract void setLarge(@Nullable Boolean large);

    public abstract void setHighlighted(@Nullable Boolean highlighted);

    public abstract void setStatusLabel(@Nullable String statusLabel);
}

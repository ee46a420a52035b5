/*
 * Declares the data-binding contract for a challenge leaderboard screen: the view references a
 * generated layout binding exposes, and the variables it can be given. The constructor only stores
 * the views it receives. All variable fields are public but are meant to be assigned through the
 * abstract setters, whose concrete subclass records which values changed and schedules a rebind.
 * Views marked @Nullable may be null, so callers must check them before use, while the @NonNull
 * ones are always passed in.
 */
package app.challenge.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvivio.link.challenge.repo.domain.ChallengeAttendee;

import app.challenge.health.ChallengeLeaderBoardVM;

/**
 * Abstract base for the generated binding; a concrete subclass supplies the setter bodies and the
 * logic that copies variables onto the views.
 */
public abstract class ChallengeLeaderBoardBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Constant fixed at 0 by the static initializer below.
     */
    public static final int NO_VALUE;

    static {
        NO_VALUE = 0;
    }

    // views
    @Nullable
    public final android.widget.TextView emptyText;
    /**
     * Shown while data loads; it is non-null, so callers can use it without a check.
     */
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @Nullable
    public final com.google.android.material.button.MaterialButton retryButton;
    /**
     * The three fixed podium rows sit apart from the scrolling list in recyclerView.
     */
    @NonNull
    public final com.pelvivio.link.challenge.ChallengeLeaderBoardItemView firstItemView;
    @NonNull
    public final com.pelvivio.link.challenge.ChallengeLeaderBoardItemView secondItemView;
    @NonNull
    public final com.pelvivio.link.challenge.ChallengeLeaderBoardItemView thirdItemView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @Nullable
    public final android.widget.TextView titleText;

    // variables
    @Nullable
    public ChallengeAttendee previousAttendee;

    /**
     * The binding stores previousAttendee, nextAttendee and attendee as separate variables, so
     * each can be set on its own.
     */
    @Nullable
    public ChallengeAttendee nextAttendee;

    @Nullable
    public ChallengeAttendee attendee;

    @Nullable
    public ChallengeLeaderBoardVM viewModel;

    @Nullable
    public java.lang.String statusLabel;

    @Nullable
    public java.lang.String contentDesc;

    @Nullable
    public java.lang.Integer textColor;

    @Nullable
    public java.lang.Long itemId;

    @Nullable
    public java.lang.Integer colorValue;

    /**
     * The argument order differs from the field order; a subclass must pass the views in exactly
     * this sequence.
     */
    public ChallengeLeaderBoardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , @Nullable android.widget.TextView emptyText, @NonNull com.pelvivio.link.challenge.ChallengeLeaderBoardItemView firstItemView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.ProgressBar loadingBar, @Nullable com.google.android.material.button.MaterialButton retryButton, @NonNull com.pelvivio.link.challenge.ChallengeLeaderBoardItemView secondItemView, @Nullable androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull com.pelvivio.link.challenge.ChallengeLeaderBoardItemView thirdItemView, @Nullable android.widget.TextView titleText) {
        // The 5 tells ViewDataBinding how many observable local fields it should track for this
        // binding.
        super((Object) bindingComponent, root_, 5);
        this.emptyText = emptyText;
        this.loadingBar = loadingBar;
        this.retryButton = retryButton;
        this.firstItemView = firstItemView;
        this.secondItemView = secondItemView;
        this.thirdItemView = thirdItemView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    // setters
    public abstract void setPreviousAttendee(@Nullable ChallengeAttendee previousAttendee);
    /**
     * Each setter is implemented by the subclass, which stores the value and marks it for the next
     * rebind.
     */
    public abstract void setNextAttendee(@Nullable ChallengeAttendee nextAttendee);
    public abstract void setAttendee(@Nullable ChallengeAttendee attendee);
    public abstract void setViewModel(@Nullable ChallengeLeaderBoardVM viewModel);
    public abstract void setStatusLabel(@Nullable java.lang.String statusLabel);
    public abstract void setContentDesc(@Nullable java.lang.String contentDesc);
    public abstract void setTextColor(@Nullable java.lang.Integer textColor);
    public abstract void setItemId(@Nullable java.lang.Long itemId);
    public abstract void setColorValue(@Nullable java.lang.Integer colorValue);
}

/*
 * Shows a challenge on a home list card. bind stores the challenge and runs the bindings at once;
 * setDescription only marks its bit and waits for a rebind. executeBindings maps the status to a
 * tag label, an award tag and a card colour, and paints every text in the challenge's own colour.
 * timezone and dateTimeFormat are plain fields with no dirty bit, so they must be set before bind
 * to take effect on that pass.
 */
package app.challenge.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.pelvivio.link.challenge.ChallengeProgressView;
import com.pelvivio.link.challenge.ChallengeTextViews;
import com.pelvivio.link.challenge.R;
import com.pelvivio.link.challenge.repo.domain.Challenge;

import app.ui.viewext.ViewExtKt;
import theme.ThemeHolder;

/**
 * The home challenge card's binding. Bits of dirtyFlags: 0x1 challenge, 0x2 description, 0x4
 * full rebind.
 */
public final class ChallengeLayoutHomeChallengeItemViewItemBinding extends ChallengeItemBinding {
    /** Slots 6 to 9 hold views found by id: the content column, the divider, the progress, the spacer. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.content_container, 6);
        viewsWithIds.put(R.id.divider, 7);
        viewsWithIds.put(R.id.progress_view, 8);
        viewsWithIds.put(R.id.spacer, 9);
    }

    /**
     * Starts with every bit set and the constructor does not narrow it, so the first pass runs
     * both blocks.
     */
    public long dirtyFlags = -1L;
    /**
     * These name the same views the base class holds: subtitleView is statusText, detailView is
     * goalText, cardView is mcContainer, titleView is titleText, secondaryTagView is awardTag and
     * primaryTagView is statusTag.
     */
    public final TextView subtitleView;
    public final TextView detailView;
    public final MaterialCardView cardView;
    public final TextView titleView;
    public final AppCompatTextView secondaryTagView;
    public final AppCompatTextView primaryTagView;

    public ChallengeLayoutHomeChallengeItemViewItemBinding(DataBindingComponent component, View root, Space space,
            TextView subtitleView, LinearLayout linearLayout, TextView detailView, MaterialCardView cardView,
            ChallengeProgressView progressView, Space secondSpace, TextView titleView,
            AppCompatTextView secondaryTagView, AppCompatTextView primaryTagView) {
        super(component, root, space, subtitleView, linearLayout, detailView, cardView, progressView, secondSpace,
                titleView, secondaryTagView, primaryTagView);
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.secondaryTagView = secondaryTagView;
        this.primaryTagView = primaryTagView;
    }

    @Override
    public void bind(@Nullable Challenge challenge) {
        this.challenge = challenge;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
        // Runs the pass now rather than on the next frame, so the card shows the new challenge as
        // soon as bind returns.
        executePendingBindings();
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Only marks 0x2. The content description is applied on the next rebind, or by a later
        // bind, which runs all pending bits.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone hits both masks below, 0x5 and 0x6.
            dirtyFlags = 0x4L;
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
        Challenge challenge = this.challenge;
        // A null challenge leaves every view as last bound.
        if ((flags & 0x5L) != 0 && challenge != null) {
            int textColor = challenge.getTextColor();
            int status = challenge.getStatus();
            ViewExtKt.setUnifiedText(titleView, challenge.getName());
            ChallengeTextViews.bindChallengeInfo(subtitleView, challenge, timezone, dateTimeFormat);
            ViewExtKt.setUnifiedText(detailView, challenge.goalWithType(detailView.getContext()));
            // Status 1 is not started, 2 on going, 4 or 5 completed, 6 incomplete. Any other
            // status, 3 for example, gives 0, and the primary tag gets null.
            int label = status == 1 ? R.string.challenge_not_started : status == 2 ? R.string.challenge_on_going
                    : status == 4 || status == 5 ? R.string.challenge_completed : status == 6 ? R.string.challenge_incomplete : 0;
            ViewExtKt.setTextOrHide(primaryTagView, label == 0 ? null : primaryTagView.getResources().getString(label));
            // Only status 4 gets the claim-your-award tag; status 5 shows completed without it.
            ViewExtKt.setTextOrHide(secondaryTagView, status == 4 ? secondaryTagView.getResources().getString(R.string.challenge_claim_your_award) : null);
            // Status 6 turns the card gray; every other status uses the theme's primary colour,
            // read again on each pass.
            ViewExtKt.setCardColor(cardView, status == 6
                    ? getColorFromResource(cardView, R.color.challenge_bg_progress_gray) : ThemeHolder.colorTheme.primaryColor);
            // All five texts take the challenge's colour, not the theme's.
            titleView.setTextColor(textColor);
            subtitleView.setTextColor(textColor);
            detailView.setTextColor(textColor);
            primaryTagView.setTextColor(textColor);
            secondaryTagView.setTextColor(textColor);
        }
        // 0x6 covers a new description or a full rebind; a null description clears the card's
        // content description.
        if ((flags & 0x6L) != 0) {
            cardView.setContentDescription(description);
        }
    }
}

package app.challenge.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelvivio.link.challenge.ChallengeProgressView;
import com.pelvivio.link.challenge.R;
import com.pelvivio.link.challenge.repo.domain.Challenge;

/**
 * Base binding of challenge_layout_home_challenge_item_view_item, a challenge card of the home
 * list: name, status tag, dates (or how many met the goal), the goal, the progress of a challenge
 * on going, and the award to claim of a completed one.
 */
public abstract class ChallengeItemBinding extends ViewDataBinding {
    public final Space spacer;
    public final TextView statusText;
    public final LinearLayout contentContainer;
    public final TextView goalText;
    public final MaterialCardView mcContainer;
    public final ChallengeProgressView progressView;
    public final Space divider;
    public final TextView titleText;
    public final AppCompatTextView awardTag;
    public final AppCompatTextView statusTag;

    /** The agency's time zone and date pattern of the card's dates; the columns of the list. */
    public String timezone;
    public String dateTimeFormat;
    public int spanCount;
    protected Challenge challenge;
    protected String description;

    protected ChallengeItemBinding(DataBindingComponent component, View root, Space spacer, TextView statusText,
            LinearLayout contentContainer, TextView goalText, MaterialCardView mcContainer,
            ChallengeProgressView progressView, Space divider, TextView titleText, AppCompatTextView awardTag,
            AppCompatTextView statusTag) {
        super((Object) component, root, 0);
        this.spacer = spacer;
        this.statusText = statusText;
        this.contentContainer = contentContainer;
        this.goalText = goalText;
        this.mcContainer = mcContainer;
        this.progressView = progressView;
        this.divider = divider;
        this.titleText = titleText;
        this.awardTag = awardTag;
        this.statusTag = statusTag;
    }

    /** Shows the challenge on the card (the bindings run at once). */
    public abstract void bind(@Nullable Challenge challenge);

    public String getDescription() {
        return description;
    }

    /** What the card reads out to accessibility services. */
    public abstract void setDescription(@Nullable String description);

    public static ChallengeItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChallengeItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.challenge_layout_home_challenge_item_view_item, root,
                attachToRoot, component);
    }
}

/*
 * Binds a challenge's detail page to its views, using a view model's LiveData and plain setters.
 * Each setter or observed LiveData change ORs a bit into dirtyFlags, and a rebind is then
 * requested. executeBindings takes the bits and clears them under the lock, then reruns only the
 * blocks whose masks they hit. The challenge shown is the view model's LiveData value when it has
 * one, else the one given to setChallenge. LiveData are registered only once a view model is set;
 * a null view model registers null in slots 0 to 3.
 */
package app.challenge.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.pelvivio.link.challenge.ChallengeLeaderBoardView;
import com.pelvivio.link.challenge.R;
import com.pelvivio.link.challenge.repo.domain.Challenge;

import app.ui.viewext.ViewExtKt;
import challengedetail.ChallengeDetailVM;
import image.ImageLoader;

/**
 * Binding of challenge_activity_challenge_detail, a challenge's page: its banner, name, dates,
 * description, goal and reward, the join and share buttons, and its leaderboard. Observed fields:
 * 0 contentLoading, 1 challenge, 2 joining, 3 contentEmpty. Bits: 0x1 to 0x4 the first three
 * fields, 0x8 the view model and contentEmpty,
 * 0x10 the listeners, 0x20 the subtitle (the challenge's dates), 0x40 full rebind.
 */
public final class ChallengeDetailBinding extends ChallengeDetailBaseBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit 0x40.
     */
    private long dirtyFlags = -1L;

    /**
     * Slots 1 to 14 go to the base class in order; slot 0 is kept in no field.
     */
    private ChallengeDetailBinding(DataBindingComponent component, View root, Object[] b) {
        super(component, root, (TextView) b[1], (MaterialButton) b[2], (ScrollView) b[3], (TextView) b[4],
                (FrameLayout) b[5], (ImageView) b[6], (ConstraintLayout) b[7], (ChallengeLeaderBoardView) b[8],
                (ConstraintLayout) b[9], (ContentLoadingProgressBar) b[10], (MaterialButton) b[11], (TextView) b[12],
                (AppCompatTextView) b[13], (AppCompatTextView) b[14]);
        // Clears the tag of each of the 15 views that mapBindings read, so every slot must hold a
        // View.
        for (Object view : b) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // Queues the first full pass, so the static share and empty texts are set even if no
        // setter is ever called.
        invalidateAll();
    }

    public ChallengeDetailBinding(DataBindingComponent component, View root) {
        // 15 is the size of the view array the private constructor reads, up to index 14.
        this(component, root, mapBindings(component, root, 15, null, null));
    }

    /** The page is in no module's mapper: it is inflated and bound here. */
    public static ChallengeDetailBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        return new ChallengeDetailBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.challenge_activity_challenge_detail, null, false));
    }

    /**
     * Shares bit 0x20 with setCount and setSubtitle, so any of the three re-sets statusText from
     * mSubtitle.
     */
    @Override
    public void setButtonLabel(@Nullable String buttonLabel) {
        mButtonLabel = buttonLabel;
        mark(0x20L);
    }

    @Override
    public void setCount(@Nullable Integer count) {
        mCount = count;
        mark(0x20L);
    }

    /**
     * Bit 0x2 reruns both challenge blocks; this value is shown only while the view model's
     * challenge LiveData is absent or holds null.
     */
    @Override
    public void setChallenge(@Nullable Challenge challenge) {
        mChallenge = challenge;
        mark(0x2L);
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        mSubtitle = subtitle;
        mark(0x20L);
    }

    @Override
    public void setOnJoinClickListener(@Nullable View.OnClickListener listener) {
        mOnJoinClickListener = listener;
        mark(0x10L);
    }

    @Override
    public void setOnShareClickListener(@Nullable View.OnClickListener listener) {
        mOnShareClickListener = listener;
        mark(0x10L);
    }

    /**
     * Bit 0x8 re-reads all four LiveData from the new model and re-registers them in place of the
     * old model's.
     */
    @Override
    public void setDetailViewModel(@Nullable ChallengeDetailVM detailViewModel) {
        mDetailViewModel = detailViewModel;
        mark(0x8L);
    }

    /**
     * Uses the same lock as executeBindings, so a mark made while bindings run is kept for the
     * next pass.
     */
    private void mark(long bits) {
        synchronized (this) {
            dirtyFlags |= bits;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Only whole-object changes (field id 0) from local fields 0 to 3 count. For example, joining
     * (id 2) sets 1 << 2 = 0x4, which hits mask 0x4E. Returning true lets the base class request
     * the rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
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
        ChallengeDetailVM vm = mDetailViewModel;
        // 0x49 covers full rebind, view model or contentLoading. safeUnbox turns a missing
        // LiveData or a null value into false, which hides the bar.
        if ((flags & 0x49L) != 0) {
            LiveData<Boolean> loading = vm != null ? vm.getContentLoading() : null;
            updateLiveDataRegistration(0, loading);
            boolean show = safeUnbox(loading != null ? loading.getValue() : null);
            if (show) {
                loadingBar.show();
            } else {
                loadingBar.hide();
            }
        }
        Challenge challenge = mChallenge;
        // 0x4E covers full rebind, view model, joining or challenge. The empty text shows only
        // with no challenge and contentEmpty exactly TRUE. With no challenge, the title, image and
        // button keep what they last showed.
        if ((flags & 0x4EL) != 0) {
            LiveData<Challenge> live = vm != null ? vm.getChallenge() : null;
            updateLiveDataRegistration(1, live);
            LiveData<Boolean> empty = vm != null ? vm.getContentEmpty() : null;
            updateLiveDataRegistration(3, empty);
            if (live != null && live.getValue() != null) {
                challenge = live.getValue();
            }
            ViewExtKt.setVisible(contentLayout, challenge != null);
            ViewExtKt.setVisible(emptyText, challenge == null && empty != null && Boolean.TRUE.equals(empty.getValue()));
            if (challenge != null) {
                ViewExtKt.setUnifiedText(titleText, challenge.getName());
                ViewExtKt.setUnifiedText(descriptionText, challenge.getDescription());
                ViewExtKt.setUnifiedText(footerText, challenge.getRewardDetails());
                ImageLoader.loadImage(bannerImage, challenge.getBadgeUrl(), R.drawable.challenge_ic_badge, null);
                // Status 0 reads as not joined, giving the join label and an enabled button; any
                // other status shows the joined label.
                joinButton.setText(challenge.getStatus() == 0 ? R.string.challenge_join : R.string.challenge_joined);
                joinButton.setEnabled(challenge.getStatus() == 0);
            }
        }
        // Runs after the challenge block on the same mask, so its setEnabled wins. With status 0
        // and joining true, the button stays disabled until joining turns false.
        if ((flags & 0x4EL) != 0) {
            LiveData<Boolean> joining = vm != null ? vm.getJoining() : null;
            updateLiveDataRegistration(2, joining);
            joinButton.setEnabled(challenge != null && challenge.getStatus() == 0
                    && !safeUnbox(joining != null ? joining.getValue() : null));
        }
        if ((flags & 0x60L) != 0) {
            ViewExtKt.setUnifiedText(statusText, mSubtitle);
        }
        // One bit covers both buttons, so passing a null listener clears that button's click
        // handler.
        if ((flags & 0x50L) != 0) {
            joinButton.setOnClickListener(mOnJoinClickListener);
            shareButton.setOnClickListener(mOnShareClickListener);
        }
        if ((flags & 0x40L) != 0) {
            ViewExtKt.setUnifiedText(shareButton, shareButton.getResources().getString(R.string.challenge_share));
            ViewExtKt.setUnifiedText(emptyText, emptyText.getResources().getString(R.string.challenge_no_challenges));
        }
    }
}

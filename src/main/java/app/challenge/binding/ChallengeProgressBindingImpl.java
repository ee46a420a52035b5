/*
 * Draws a challenge's progress: the percent on the progress bar, a drawable and background tint
 * chosen by status, and the challenge's text colour on both texts and the bar tint. setChallenge
 * marks bit 0x1 and requests a rebind, and invalidateAll marks 0x2. executeBindings refreshes
 * everything when either bit is set.
 */
package app.challenge.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.challenge.R;
import com.pelvivio.link.challenge.repo.domain.Challenge;

import app.ui.viewext.ViewExtKt;
import status.ChallengeStatus;
import androidx.appcompat.content.res.AppCompatResources;

public final class ChallengeProgressBindingImpl extends ChallengeProgressBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.text_container, 4);
    sViewsWithIds.put(R.id.guideline8, 5);
  }

  // runtime flags
  public long dirtyFlags;

  /**
   * The views arrive ready-made and are handed to the base class unchanged.
   */
  public ChallengeProgressBindingImpl(DataBindingComponent component, View root, Guideline guideline, ProgressBar progressBar, TextView progressText, TextView percentText) {
    super(component, root, guideline, progressBar, progressText, percentText);
  }

  @Override
  public final void setChallenge(@Nullable com.pelvivio.link.challenge.repo.domain.Challenge challenge) {
    this.challenge = challenge;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Flags are taken and cleared under the lock, so a setChallenge call made during binding
    // schedules another pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.pelvivio.link.challenge.repo.domain.Challenge challenge = this.challenge;
    Drawable progressDrawable = null;
    int challengeGetProgressPercentDisplay = 0;
    int challengeGetTextColor;
    java.lang.String progressStringDisplay;
    int progressBackgroundColor;

    if ((dirtyFlags & 0x3L) != 0) {
      ChallengeStatus.Companion statusCompanion = ChallengeStatus.Companion;
      int challengeGetStatus;
      // A null challenge binds progress 0, null text, status 0 (so the white style) and colour int
      // 0 for the texts and the tint.
      if (challenge != null) {
        challengeGetStatus = challenge.getStatus();
        challengeGetTextColor = challenge.getTextColor();
        progressStringDisplay = challenge.getProgressStringDisplay();
        challengeGetProgressPercentDisplay = challenge.getProgressPercentDisplay();
      } else {
        progressStringDisplay = null;
        challengeGetProgressPercentDisplay = 0;
        challengeGetStatus = 0;
        challengeGetTextColor = 0;
      }
      // Status 6 picks the gray drawable and the gray background. Every other status picks
      // challenge_white_progress with the challenge_bg_white_40 background. Example: status 6 with
      // percent 40 sets progress 40 on a gray bar.
      boolean gray = challengeGetStatus == 6;
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= gray ? 0x28L : 0x14L;
      }
      progressDrawable = AppCompatResources.getDrawable(this.progressBar.getContext(),
          gray ? R.drawable.challenge_gray_dark_progress : R.drawable.challenge_white_progress);
      progressBackgroundColor = ViewDataBinding.getColorFromResource(this.progressBar,
          gray ? R.color.challenge_bg_progress_gray : R.color.challenge_bg_white_40);
    } else {
      progressStringDisplay = null;
      progressBackgroundColor = 0;
      challengeGetTextColor = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.progressBar.setProgress(challengeGetProgressPercentDisplay);
      // ProgressBar tint lists exist only from API 21, so older devices keep the drawable's own
      // colours.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(progressBackgroundColor));
      }
      this.progressBar.setProgressDrawable(progressDrawable);
      ViewExtKt.setUnifiedText(this.progressText, progressStringDisplay);
      this.progressText.setTextColor(challengeGetTextColor);
      this.percentText.setTextColor(challengeGetTextColor);
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.progressBar.setProgressTintList(ColorStateList.valueOf(challengeGetTextColor));
      }
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (46 == variableId) {
      setChallenge((com.pelvivio.link.challenge.repo.domain.Challenge) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}

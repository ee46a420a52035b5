/*
 * Declares the challenge progress binding: one Challenge variable, a guideline, a progress bar and
 * two texts, plus the abstract setter that the concrete binding implements.
 */
package app.challenge.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.challenge.repo.domain.Challenge;

public abstract class ChallengeProgressBinding extends ViewDataBinding {

  // variables
  public Challenge challenge;

  /**
   * Zero observable fields are passed to the base class, and the views are kept in final fields
   * for the concrete binding to update.
   */
  public ChallengeProgressBinding(DataBindingComponent component, View root, Guideline guideline, ProgressBar progressBar, TextView progressText, TextView percentText) {
    super((Object) component, root, 0);
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.percentText = percentText;

  }

  public static final int NO_ID = 0;

  public abstract void setChallenge(Challenge challenge);


  // viewholder -> view
  public final Guideline guideline;
  public final ProgressBar progressBar;
  public final TextView progressText;
  public final TextView percentText;
}

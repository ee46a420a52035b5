/*
 * Declares the attendee row binding: the three bound variables, the six views handed in by the
 * concrete binding, and the abstract setters that the concrete binding implements to store a value
 * and schedule a rebind.
 */
package app.challenge.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.challenge.repo.domain.ChallengeAttendee;
import com.google.android.material.card.MaterialCardView;

public abstract class AttendeeItemBinding extends ViewDataBinding {

  // variables
  public ChallengeAttendee attendee;
  public Boolean completed;
  public String contentDescription;

  /**
   * Passes 0 as the count of observable fields to ViewDataBinding, so no field listeners are set
   * up for this layout.
   */
  public AttendeeItemBinding(DataBindingComponent component, View root, LinearLayout completedBadge, TextView completedLabel, TextView nameText, TextView statusText, LinearLayout progressContainer, MaterialCardView card) {
    super((Object) component, root, 0);
    this.completedBadge = completedBadge;
    this.completedLabel = completedLabel;
    this.nameText = nameText;
    this.statusText = statusText;
    this.progressContainer = progressContainer;
    this.card = card;

  }

  public static final int NO_ID = 0;

  public abstract void setContentDescription(String contentDescription);


  public abstract void setAttendee(ChallengeAttendee attendee);


  public abstract void setCompleted(Boolean completed);


  // viewholder -> view
  public final LinearLayout completedBadge;
  public final TextView completedLabel;
  public final TextView nameText;
  public final TextView statusText;
  public final LinearLayout progressContainer;
  public final MaterialCardView card;
}

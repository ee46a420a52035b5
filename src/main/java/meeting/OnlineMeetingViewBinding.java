/*
 * Inflates the online meeting layout, finds its views by id and fills them from an
 * OnlineMeetingEntity. Callers inflate first, then call bind for each meeting and attach click
 * listeners to the link, phone and more-details views. bind shows the root and sets each value
 * through show. It then copies each value's visibility onto its label, so the phone, session id
 * and password labels hide together with their values.
 */
package meeting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvivio.link.R;
import com.pelvivio.link.location.repo.OnlineMeetingEntity;

/**
 * View binding of layout/location_view_online_meeting: how to join an online session (its link,
 * dial-in phone, session id and password, and a link to more details).
 */
public final class OnlineMeetingViewBinding implements ViewBinding {
  @NonNull public final LinearLayout rootLayout;
  @NonNull public final TextView joinOnlineLabel;
  @NonNull public final TextView urlValue;
  @NonNull public final LinearLayout detailsContainer;
  @NonNull public final TextView joinByPhoneLabel;
  @NonNull public final TextView phoneValue;
  @NonNull public final TextView sessionIdLabel;
  @NonNull public final TextView sessionIdValue;
  @NonNull public final TextView passwordLabel;
  @NonNull public final TextView passwordValue;
  @NonNull public final TextView moreDetailsLabel;

  /**
   * The cast throws ClassCastException if the inflated layout's root is not a LinearLayout.
   */
  private OnlineMeetingViewBinding(View root) {
    this.rootLayout = (LinearLayout) root;
    this.joinOnlineLabel = root.findViewById(R.id.join_online_label);
    this.urlValue = root.findViewById(R.id.url_value);
    this.detailsContainer = root.findViewById(R.id.details_container);
    this.joinByPhoneLabel = root.findViewById(R.id.join_by_phone_label);
    this.phoneValue = root.findViewById(R.id.phone_value);
    this.sessionIdLabel = root.findViewById(R.id.session_id_label);
    this.sessionIdValue = root.findViewById(R.id.session_id_value);
    this.passwordLabel = root.findViewById(R.id.password_label);
    this.passwordValue = root.findViewById(R.id.password_value);
    this.moreDetailsLabel = root.findViewById(R.id.more_details_label);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnlineMeetingViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters. The view is
    // added by hand only when asked, so the binding wraps the inflated root either way.
    View root = inflater.inflate(R.layout.location_view_online_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new OnlineMeetingViewBinding(root);
  }

  /** Shows the meeting: the section appears; a detail it does not have is hidden. */
  public void bind(@NonNull OnlineMeetingEntity meeting) {
    rootLayout.setVisibility(View.VISIBLE);
    show(urlValue, meeting.getUrl());
    show(phoneValue, meeting.getPhone());
    show(sessionIdValue, meeting.getSessionId());
    show(passwordValue, meeting.getPassword());
    // This runs after the show calls, so each label takes its value's final visibility. A null or
    // empty phone hides both the number and its label.
    joinByPhoneLabel.setVisibility(phoneValue.getVisibility());
    sessionIdLabel.setVisibility(sessionIdValue.getVisibility());
    passwordLabel.setVisibility(passwordValue.getVisibility());
    // The more-details label depends only on getAdditionalInfo. Its text stays whatever the layout
    // sets.
    moreDetailsLabel.setVisibility(meeting.getAdditionalInfo() == null || meeting.getAdditionalInfo().isEmpty() ? View.GONE : View.VISIBLE);
  }

  public void setUrlListener(View.OnClickListener listener) {
    urlValue.setOnClickListener(listener);
  }

  public void setPhoneListener(View.OnClickListener listener) {
    phoneValue.setOnClickListener(listener);
  }

  public void setAdditionalInfoListener(View.OnClickListener listener) {
    moreDetailsLabel.setOnClickListener(listener);
  }

  private static void show(TextView view, String value) {
    view.setText(value);
    // Text is set even when the view ends up hidden, so an empty value clears stale text from an
    // earlier bind before the view goes GONE.
    view.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
  }
}

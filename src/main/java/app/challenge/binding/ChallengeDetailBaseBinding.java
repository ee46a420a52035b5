/*
 * Declares the shared views and bound variables of the challenge detail layout for a concrete
 * binding to extend. The constructor receives each view, already cast by the subclass, and stores
 * it in a final field. The views cover the title, description, banner, header, leader board,
 * content area, loading bar, join and share buttons, and the empty, status and footer texts.
 * Subclasses supply the seven abstract setters that fill the matching variable fields. Only
 * loadingBar is declared non-null, and every other view is marked nullable, so code that reads
 * those views should check for null.
 */
package app.challenge.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.challenge.ChallengeLeaderBoardView;
import com.pelvivio.link.challenge.repo.domain.Challenge;
import com.google.android.material.button.MaterialButton;

import challengedetail.ChallengeDetailVM;

public abstract class ChallengeDetailBaseBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block and not read anywhere in this class.
   */
  public static final int DEFAULT_VALUE;

  // views
  @Nullable
  public final TextView titleText;
  @Nullable
  public final MaterialButton joinButton;
  @Nullable
  public final ScrollView scrollView;
  @Nullable
  public final TextView descriptionText;
  @Nullable
  public final FrameLayout bannerContainer;
  @Nullable
  public final ImageView bannerImage;
  @Nullable
  public final ConstraintLayout headerLayout;
  @Nullable
  public final ChallengeLeaderBoardView leaderBoardView;
  @Nullable
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ContentLoadingProgressBar loadingBar;
  @Nullable
  public final MaterialButton shareButton;
  @Nullable
  public final TextView emptyText;
  @Nullable
  public final AppCompatTextView statusText;
  @Nullable
  public final AppCompatTextView footerText;
  // variables
  public String mButtonLabel;

  public Integer mCount;

  public Challenge mChallenge;

  public String mSubtitle;

  public View.OnClickListener mOnJoinClickListener;

  public View.OnClickListener mOnShareClickListener;

  public ChallengeDetailVM mDetailViewModel;

  static {
      DEFAULT_VALUE = 0;
  }

  /**
   * Declares no rebind behavior: an implementation decides how storing a new value marks the
   * binding dirty and schedules a pass.
   */
  public abstract void setButtonLabel(@Nullable final String ButtonLabel);

  public abstract void setCount(@Nullable final Integer Count);

  public abstract void setChallenge(@Nullable final Challenge Challenge);

  public abstract void setSubtitle(@Nullable final String Subtitle);

  public abstract void setOnJoinClickListener(@Nullable final View.OnClickListener OnJoinClickListener);

  public abstract void setOnShareClickListener(@Nullable final View.OnClickListener OnShareClickListener);

  public abstract void setDetailViewModel(@Nullable final ChallengeDetailVM DetailViewModel);

  /**
   * Stores the views in the order they are passed; the subclass must pass the correct view for
   * each position, because views of the same type, such as the two MaterialButtons or the two
   * ConstraintLayouts, could be swapped without a compile error.
   */
  public ChallengeDetailBaseBinding(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root, @Nullable TextView titleText,
          @Nullable MaterialButton joinButton,
          @Nullable ScrollView scrollView, @Nullable TextView descriptionText,
          @Nullable FrameLayout bannerContainer, @Nullable ImageView bannerImage,
          @Nullable ConstraintLayout headerLayout,
          @Nullable ChallengeLeaderBoardView leaderBoardView,
          @Nullable ConstraintLayout contentLayout,
          @NonNull ContentLoadingProgressBar loadingBar,
          @Nullable MaterialButton shareButton,
          @Nullable TextView emptyText,
          @Nullable AppCompatTextView statusText,
          @Nullable AppCompatTextView footerText) {
      // 4 reserves four observed-field slots for the implementing binding's onFieldChange to
      // handle.
      super((Object) bindingComponent, root, 4);
      this.titleText = titleText;
      this.joinButton = joinButton;
      this.scrollView = scrollView;
      this.descriptionText = descriptionText;
      this.bannerContainer = bannerContainer;
      this.bannerImage = bannerImage;
      this.headerLayout = headerLayout;
      this.leaderBoardView = leaderBoardView;
      this.contentLayout = contentLayout;
      this.loadingBar = loadingBar;
      this.shareButton = shareButton;
      this.emptyText = emptyText;
      this.statusText = statusText;
      this.footerText = footerText;
  }
}

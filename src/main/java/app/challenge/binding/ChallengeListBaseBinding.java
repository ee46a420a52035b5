/*
 * Holds the views and bound variables of the challenge list card for ChallengeListBinding to
 * extend. The views are a view-all button, the outer container, the recycler list and the title
 * text. The variables are a show-all flag, two click listeners and the list view model. The
 * setters are abstract, and the subclass stores each value, marks its dirty bit and requests a
 * rebind.
 */
package app.challenge.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.challenge.health.ChallengeListVM;

public abstract class ChallengeListBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  // views
  @NonNull
  public final MaterialButton viewAllButton;
  @NonNull
  public final LinearLayout containerLayout;
  @NonNull
  public final RecyclerView challengeList;
  @NonNull
  public final TextView titleText;
  // variables
  public Boolean mShowAllButton;

  public View.OnClickListener mExpandClickListener;

  public View.OnClickListener mViewAllClickListener;

  public ChallengeListVM mChallengeListViewModel;

  static {
      DEFAULT_VALUE = 0;
  }

  public abstract void setShowAllButton(@Nullable final Boolean ShowAllButton);

  public abstract void setExpandClickListener(@Nullable final View.OnClickListener ExpandClickListener);

  public abstract void setViewAllClickListener(@Nullable final View.OnClickListener ViewAllClickListener);

  public abstract void setViewModel(@Nullable final ChallengeListVM ViewModel);

  public ChallengeListBaseBinding(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root, @Nullable MaterialButton viewAllButton,
          @Nullable LinearLayout containerLayout,
          @Nullable RecyclerView challengeList,
          @Nullable TextView titleText) {
      // Reserves two observed-field slots, which the subclass uses as slot 0 for the view model's
      // showError LiveData and slot 1 for its canRefresh LiveData.
      super((Object) bindingComponent, root, 2);
      this.viewAllButton = viewAllButton;
      this.containerLayout = containerLayout;
      this.challengeList = challengeList;
      this.titleText = titleText;
  }
}

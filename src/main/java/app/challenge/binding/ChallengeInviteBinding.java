/*
 * Binds the challenge invitation layout to three variables: a title string, a loading flag and an
 * empty flag. Each setter stores its value, sets one dirty bit (title 0x1, loading 0x2, empty
 * 0x4), notifies the property id that setVariable maps back to it, and requests a rebind.
 * invalidateAll sets 0x8 for a full pass. executeBindings copies and clears the bits, then updates
 * only the parts whose mask overlaps them: the loading animation's visibility, the subtitle text
 * and the page-indicator label. On a full pass it also applies the fixed texts and focus settings.
 */
package app.challenge.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.challenge.R;
import com.airbnb.lottie.LottieAnimationView;

import app.ui.viewext.ViewExtKt;

public final class ChallengeInviteBinding extends ChallengeBannerBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Loading is read only by the 0xa mask in executeBindings, so this setter changes nothing but
   * the animation view's visibility.
   */
  @Override
  public final void setLoading(@Nullable final Boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  /**
   * The stored title is written to subtitleText, while titleText only ever gets a fixed resource
   * string on full passes.
   */
  @Override
  public final void setTitle(@Nullable final String TextVal) {
    this.title = TextVal;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }

  @Override
  public final void setEmpty(@Nullable final Boolean Empty) {
    this.empty = Empty;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(93);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String textVal = title;
    java.lang.Boolean loadingVal = loading;
    java.lang.Boolean empty = this.empty;

    boolean androidxDatabindingViewDataBindingSafeUnboxLoadingVal = false;
    java.lang.String pageIndicatorStringValue22ResourceIdsStringChallengeViewDetailsPageIndicatorStringValue23ResourceIdsStringChallengeViewLeaderBoard = null;
    boolean EmptyboxedAndroidxDatabindingViewDataBindingSafeUnboxEmpty = false;

    // Mask 0xa means loading (0x2) or a full pass (0x8); safeUnbox turns a null Boolean into
    // false, so null hides the animation.
    if ((dirtyFlags & 0xaL) != 0) {
        androidxDatabindingViewDataBindingSafeUnboxLoadingVal = ViewDataBinding.safeUnbox(loadingVal);
    }
    // Mask 0xc means empty (0x4) or a full pass. For example, empty set to true picks the
    // view-details string, while false or null picks the view-leader-board string.
    if ((dirtyFlags & 0xcL) != 0) {
        EmptyboxedAndroidxDatabindingViewDataBindingSafeUnboxEmpty = ViewDataBinding.safeUnbox(empty);

        if ((dirtyFlags & 0xcL) != 0) {
            if(EmptyboxedAndroidxDatabindingViewDataBindingSafeUnboxEmpty) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }

        pageIndicatorStringValue22ResourceIdsStringChallengeViewDetailsPageIndicatorStringValue23ResourceIdsStringChallengeViewLeaderBoard = EmptyboxedAndroidxDatabindingViewDataBindingSafeUnboxEmpty ? pageIndicator.getResources().getString(R.string.challenge_view_details) : pageIndicator.getResources().getString(R.string.challenge_view_leader_board);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        ViewExtKt.setVisible(this.animationView, androidxDatabindingViewDataBindingSafeUnboxLoadingVal);
    }
    // These texts and focus settings depend on no variable, so they run only on the full-pass bit
    // set by invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {
        BindingAdaptersKt.setBkgFocusBorder(this.imageView, true);
        ViewExtKt.setUnifiedText(this.titleText, titleText.getResources().getString(R.string.challenge_you_have_been_challenged));
        BindingAdaptersKt.debugGlobalFocus(this.rootLayout, true);
        BindingAdaptersKt.setBkgFocusBorder(this.pageIndicator, true);
    }
    // Mask 0x9 means title (0x1) or a full pass; a null title is handed to setUnifiedText as it
    // is.
    if ((dirtyFlags & 0x9L) != 0) {
        ViewExtKt.setUnifiedText(this.subtitleText, textVal);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        ViewExtKt.setUnifiedText(this.pageIndicator, pageIndicatorStringValue22ResourceIdsStringChallengeViewDetailsPageIndicatorStringValue23ResourceIdsStringChallengeViewLeaderBoard);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x8L;
      }
      requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (74 == variableId) {
      setTitle((String) variable);
    }
    else if (17 == variableId) {
      setLoading((Boolean) variable);
    }
    else if (93 == variableId) {
      setEmpty((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  private ChallengeInviteBinding(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root, Object[] bindings) {
      super(bindingComponent, root
          , (LottieAnimationView) bindings[5]
          , (ImageView) bindings[4]
          , (TextView) bindings[1]
          , (TextView) bindings[3]
          , (ProgressBar) bindings[7]
          , (ViewPager2) bindings[6]
          , (AppCompatTextView) bindings[2]
          , (View) bindings[8]
          );
      // Clears the tags that mapBindings used to find each view, then tags the root with this
      // binding and queues the first full pass.
      this.animationView.setTag(null);
      this.imageView.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.pageIndicator.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  public ChallengeInviteBinding(DataBindingComponent bindingComponent, View root) {
    // 9 slots: indexes 0 to 5 come from tagged views; 6, 7 and 8 are the id-only pager, loading
    // view and status view listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.pager, 6);
      sViewsWithIds.put(R.id.loading_view, 7);
      sViewsWithIds.put(R.id.challenge_popup_status, 8);
  }
}

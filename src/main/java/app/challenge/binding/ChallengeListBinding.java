/*
 * Binds the collapsible challenge list card to four variables and to two LiveData values of
 * ChallengeListVM. Each setter records one dirty bit (showAllButton 0x4, expand listener 0x8,
 * view-all listener 0x10, view model 0x20), and invalidateAll sets 0x40. onFieldChange sets 0x1 or
 * 0x2 when the observed showError or canRefresh LiveData reports a change. executeBindings copies
 * and clears the bits, recomputes only the values whose masks match, and re-registers the LiveData
 * observers. It then pushes the results to the card, expand icon, footer, list and view-all
 * button.
 */
package app.challenge.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.challenge.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.content.res.AppCompatResources;
import theme.ColorTheme;
import theme.ThemeHolder;
import display.DensityUtils;
import app.ui.viewext.ViewExtKt;
import app.challenge.health.ChallengeListVM;

public final class ChallengeListBinding extends ChallengeListBaseBinding {
  /**
   * All bits stay set until the constructor's invalidateAll narrows them to 0x40; the derived bits
   * above 0x40 are only ever added to the local copy inside executeBindings.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView expandIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @Override
  public final void setShowAllButton(@Nullable final Boolean ShowAllButton) {
    this.mShowAllButton = ShowAllButton;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(109);
    super.requestRebind();
  }

  @Override
  public final void setExpandClickListener(@Nullable final View.OnClickListener ExpandClickListener) {
    this.mExpandClickListener = ExpandClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(118);
    super.requestRebind();
  }

  @Override
  public final void setViewAllClickListener(@Nullable final View.OnClickListener ViewAllClickListener) {
    this.mViewAllClickListener = ViewAllClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(264);
    super.requestRebind();
  }

  @Override
  public final void setViewModel(@Nullable final ChallengeListVM ViewModel) {
    this.mChallengeListViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(266);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean showAllButton = mShowAllButton;
    android.view.View.OnClickListener expandClickListener = mExpandClickListener;
    android.view.View.OnClickListener viewAllClickListener = mViewAllClickListener;
    ChallengeListVM viewModel = mChallengeListViewModel;

    boolean showAllButtonValue = false;
    boolean challengeListVisible = false;
    int colorsValTint = 0;
    boolean showError = false;
    Drawable expandIconDrawable = null;
    String expandIconDescription = null;
    int sideMargin = 0;
    int topMargin = 0;
    int cardRadius = 0;
    boolean footerVisible = false;
    boolean expandIconVisible = false;
    int accentColor = 0;

    // Mask 0x44 means show-all changed or a full pass. The list and the view-all button get
    // opposite visibility, and a null flag counts as false, which shows the list and hides the
    // button.
    if ((dirtyFlags & 0x44L) != 0) {
        showAllButtonValue = ViewDataBinding.safeUnbox(showAllButton);
        challengeListVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!showAllButtonValue));
    }
    if ((dirtyFlags & 0x40L) != 0) {
        ColorTheme colorsVal = ThemeHolder.getColorTheme();
        colorsValTint = colorsVal.getTint();
    }
    // Mask 0x63 covers a view-model change (0x20), a full pass (0x40) and a change in either
    // LiveData (0x1, 0x2).
    if ((dirtyFlags & 0x63L) != 0) {
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.lifecycle.LiveData viewModelShowError = null;
            if (viewModel != null) {
                viewModelShowError = viewModel.getShowError();
            }
            // Slot 0 links this LiveData to case 0 of onFieldChange, so a later change sets bit
            // 0x1 and leads back into this branch.
            updateLiveDataRegistration(0, viewModelShowError);
            showError = ViewDataBinding.safeUnbox(viewModelShowError != null ? (Boolean) viewModelShowError.getValue() : null);
            // Adds derived bits to the local copy only: true adds 0x55500, which contains the
            // 0x400 bit tested below, and false adds 0x2AA80, which does not.
            if (showError) {
                dirtyFlags |= 349440L;
            }
            else {
                dirtyFlags |= 174720L;
            }
            expandIconDrawable = AppCompatResources.getDrawable(expandIcon.getContext(), showError ? R.drawable.ic_down : R.drawable.ic_up);
            // For example, showError true gives 24 dp side margins, a 14 dp top margin, a 12 dp
            // radius, the down icon, the expand description and a hidden footer. False gives zero
            // margins and radius, the up icon, the collapse description and a visible footer.
            sideMargin = showError ? 24 : 0;
            expandIconDescription = expandIcon.getResources().getString(showError ? R.string.challenge_expand_challenge_list : R.string.challenge_collapse_challenge_list);
            topMargin = showError ? 14 : 0;
            cardRadius = showError ? 12 : 0;
            footerVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!showError));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.lifecycle.LiveData viewModelCanRefresh = null;
            if (viewModel != null) {
                viewModelCanRefresh = viewModel.getCanRefresh();
            }
            // Slot 1 links canRefresh to case 1 of onFieldChange; a null view model or a null
            // value leaves the icon hidden.
            updateLiveDataRegistration(1, viewModelCanRefresh);
            expandIconVisible = ViewDataBinding.safeUnbox(viewModelCanRefresh != null ? (Boolean) viewModelCanRefresh.getValue() : null);
        }
    }
    // the accent color is only read when the list is collapsed
    if ((dirtyFlags & 0x400L) != 0) {
        accentColor = ThemeHolder.getColorTheme().getAccentColor();
    }
    // Holds a real value only when the showError branch ran. True uses the accent color loaded
    // above, which is safe because 0x400 is set exactly then, and false uses the transparent color
    // resource.
    int cardColor = (dirtyFlags & 0x61L) != 0
            ? (showError ? accentColor : ViewDataBinding.getColorFromResource(cardView, R.color.transparent))
            : 0;
    // Fixed text, the tint, the divider and the focus settings are applied only on a full pass,
    // using the theme tint read at that time.
    if ((dirtyFlags & 0x40L) != 0) {
        BindingAdaptersKt.setFocusBorder(this.viewAllButton, true);
        ViewExtKt.setUnifiedText(this.viewAllButton, viewAllButton.getResources().getString(R.string.challenge_view_all_challenges));
        BindingAdaptersKt.setBkgFocusBorder(this.expandIcon, true);
        ViewExtKt.setImageTint(this.expandIcon, colorsValTint);
        ViewExtKt.setHorizontalDivider(this.challengeList, 1);
        BindingAdaptersKt.removeViewFocus(this.titleText, true);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        ViewExtKt.setVisible(this.viewAllButton, showAllButtonValue);
        ViewExtKt.setVisible(this.challengeList, challengeListVisible);
    }
    if ((dirtyFlags & 0x50L) != 0) {
        this.viewAllButton.setOnClickListener(viewAllClickListener);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        ViewExtKt.setCardColor(this.cardView, cardColor);
        // The radius is kept in dp and converted to pixels here, while setMarginsDp takes the
        // margins still in dp.
        this.cardView.setRadius(DensityUtils.dpToPx(cardRadius));
        ViewExtKt.setMarginsDp(this.cardView, sideMargin, topMargin, sideMargin);
        this.expandIcon.setImageDrawable(expandIconDrawable);
        ViewExtKt.setContentDescriptionJoined(this.expandIcon, expandIconDescription, null, null);
        ViewExtKt.setVisible(this.footerLayout, footerVisible);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        ViewExtKt.setVisible(this.expandIcon, expandIconVisible);
    }
    // Listeners are attached again only when their own bit or a full pass is set; a null listener
    // is passed as it is.
    if ((dirtyFlags & 0x48L) != 0) {
        this.expandIcon.setOnClickListener(expandClickListener);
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
          mDirtyFlags = 0x40L;
      }
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 : {
            androidx.lifecycle.LiveData viewModelShowError
            = (androidx.lifecycle.LiveData) object;

            // Only fieldId 0 marks bit 0x1. Returning true reports the change so a rebind follows,
            // and any other id is ignored.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        case 1 : {
            androidx.lifecycle.LiveData viewModelCanRefresh
            = (androidx.lifecycle.LiveData) object;

            // Same rule as case 0, but for canRefresh, marking bit 0x2.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
    }
    return false;
  }

  private ChallengeListBinding(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root, Object[] bindings) {
      super(bindingComponent, root
          , (MaterialButton) bindings[6]
          , (LinearLayout) bindings[0]
          , (RecyclerView) bindings[5]
          , (TextView) bindings[2]
          );
      this.viewAllButton.setTag(null);
      this.containerLayout.setTag(null);
      this.cardView = (MaterialCardView) bindings[1];
      this.cardView.setTag(null);
      this.expandIcon = (AppCompatImageView) bindings[3];
      this.expandIcon.setTag(null);
      this.footerLayout = (LinearLayout) bindings[4];
      this.footerLayout.setTag(null);
      this.challengeList.setTag(null);
      this.titleText.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  public ChallengeListBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots with no id-only views: 0 container, 1 card, 2 title, 3 expand icon, 4 footer, 5
    // list, 6 view-all button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (109 == variableId) {
      setShowAllButton((Boolean) variable);
    }
    else if (118 == variableId) {
      setExpandClickListener((View.OnClickListener) variable);
    }
    else if (264 == variableId) {
      setViewAllClickListener((View.OnClickListener) variable);
    }
    else if (266 == variableId) {
      setViewModel((ChallengeListVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }
}

/*
 * Binds the preferred-site list screen. Setters and live-data callbacks each set one bit in
 * dirtyFlags under the object's lock and request a rebind. executeBindings then takes and clears
 * the bits, reads the view model's content live data and updates only the views whose bits are
 * set. Bit 8192 marks a full pass, which also applies theme colors, fixed texts and focus borders.
 * Bits above 8192 are never set by callers; executeBindings derives them from boolean values to
 * pick colors and to decide whether contentEmpty must be read. Presses on saveButton go through
 * reloadClickHandler to handleClick, which restarts the view model's request.
 */
package app.center.binding;

import theme.ThemeHolder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pelvivio.center.R;
import com.pelvivio.lib.arch.vm.ContentPageViewModel;
import com.pelvivio.lib.arch.vm.LoadMoreListVM;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;
import com.quarolor.center.PreferredSiteListActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import listener.PreferredCenterListener;
import kotlin.jvm.internal.Intrinsics;
import theme.ColorTheme;
import app.ui.viewext.ViewExtKt;
import sites.ListViewModel;

public final class PreferredSiteListBinding2 extends PreferredSiteListBinding implements PreferredCenterListener.ClickHandler {

  /**
   * Maps the img_bkg and masking ids, whose views carry no binding tag, to slots 18 and 19 of the
   * mapBindings array.
   */
  public static final SparseIntArray viewIdIndex;

  /**
   * Bits: 1 contentLoading, 2 error, 4 contentError, 8 contentShow, 16 contentEmpty (live data);
   * 32 onBackClickListener, 64 mShowError, 128 onSaveClickListener, 256 mActivity, 512
   * onFilterClickListener, 1024 mShowLoading, 2048 mViewModel, 4096 mShowEmpty; 8192 full pass;
   * 16384 to 524288 exist only inside executeBindings.
   */
  public long dirtyFlags;

  public final TextView skipTextView;

  public final TextView selectSiteTitleView;

  public final ImageView iconView;

  /**
   * Forwards saveButton clicks to handleClick on this binding; the full rebind pass attaches it.
   */
  public final PreferredCenterListener reloadClickHandler;

  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.img_bkg, 18);
    viewIdIndex.put(R.id.masking, 19);
  }

  public PreferredSiteListBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree and fills a 20-slot array with the tagged views plus those
    // listed in viewIdIndex.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIdIndex));
  }

  private PreferredSiteListBinding2(DataBindingComponent bindingComponent, View root, Object[] indices) {
    // Slot numbers follow the layout's binding tags; the base class receives the eleven views it
    // exposes as fields.
    super(bindingComponent, root, (ImageView)indices[1], (MaterialButton)indices[12], (LoadMoreRecyclerView)indices[11], (FrameLayout)indices[7], (TextView)indices[9], (ImageView)indices[18], (LinearLayout)indices[6], (View)indices[19], (MaterialButton)indices[10], (SearchView)indices[5], (MaterialCardView)indices[4]);

    // All bits stay set only until invalidateAll below replaces them with the single full-pass
    // bit.
    this.dirtyFlags = -1L;

    // The layout's binding tags are needed only to locate views, so each tag is cleared once its
    // view is held.
    this.backButton.setTag((Object)null);
    this.filterButton.setTag((Object)null);
    this.siteList.setTag((Object)null);
    this.containerLayout.setTag((Object)null);
    this.titleText.setTag((Object)null);
    this.emptyLayout.setTag((Object)null);

    FrameLayout rootLayout = (FrameLayout)indices[0];
    rootLayout.setTag((Object)null);

    this.skipTextView = (TextView)indices[2];
    this.skipTextView.setTag((Object)null);

    this.selectSiteTitleView = (TextView)indices[3];
    this.selectSiteTitleView.setTag((Object)null);

    // Optional layouts are only type-checked, not kept.
    LinearLayout optionalLayout = (LinearLayout)indices[13];
    if(optionalLayout != null) {
    }

    optionalLayout = (LinearLayout)indices[14];
    if(optionalLayout != null) {
    }

    optionalLayout = (LinearLayout)indices[15];
    if(optionalLayout != null) {
    }

    optionalLayout = (LinearLayout)indices[16];
    if(optionalLayout != null) {
    }

    optionalLayout = (LinearLayout)indices[17];
    if(optionalLayout != null) {
    }

    this.iconView = (ImageView)indices[8];
    this.iconView.setTag((Object)null);

    this.saveButton.setTag((Object)null);
    this.searchView.setTag((Object)null);
    this.searchCard.setTag((Object)null);

    // Stores this binding on the root view so it can be looked up from that view later.
    this.setRootTag(root);

    // Created before invalidateAll so the first full pass has a handler to attach to saveButton.
    this.reloadClickHandler = new PreferredCenterListener((PreferredCenterListener.ClickHandler)this);
    this.invalidateAll();
  }

  /**
   * Live-data callbacks treat state 0 as a value change and return true so the base class requests
   * a rebind; any other state is ignored.
   */
  private boolean onFieldChange_contentLoading(LiveData<Boolean> liveData, int state) {
    if(state == 0) {
      synchronized(this) {
        this.dirtyFlags |= 1L;
        return true;
      }
    }

    return false;
  }

  private boolean onFieldChange_error(LiveData<Throwable> liveData, int state) {
    if(state == 0) {
      synchronized(this) {
        this.dirtyFlags |= 2L;
        return true;
      }
    }

    return false;
  }

  private boolean onFieldChange_contentError(LiveData<Boolean> liveData, int state) {
    if(state == 0) {
      synchronized(this) {
        this.dirtyFlags |= 4L;
        return true;
      }
    }

    return false;
  }

  private boolean onFieldChange_contentShow(LiveData<Boolean> liveData, int state) {
    if(state == 0) {
      synchronized(this) {
        this.dirtyFlags |= 8L;
        return true;
      }
    }

    return false;
  }

  private boolean onFieldChange_contentEmpty(LiveData<Boolean> liveData, int state) {
    if(state == 0) {
      synchronized(this) {
        this.dirtyFlags |= 16L;
        return true;
      }
    }

    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(this.dirtyFlags == 0L) {
        return false;
      }
      return true;
    }
  }

  /**
   * fieldId is the slot passed to updateLiveDataRegistration in executeBindings, from 0 for
   * contentLoading to 4 for contentEmpty; unknown ids report no change.
   */
  @Override
  public final boolean onFieldChange(int fieldId, Object bindingObject, int state) {
    switch(fieldId) {
    case 0:
      return this.onFieldChange_contentLoading((LiveData)bindingObject, state);
    case 1:
      return this.onFieldChange_error((LiveData)bindingObject, state);
    case 2:
      return this.onFieldChange_contentError((LiveData)bindingObject, state);
    case 3:
      return this.onFieldChange_contentShow((LiveData)bindingObject, state);
    case 4:
      return this.onFieldChange_contentEmpty((LiveData)bindingObject, state);
    default:
      return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copy and clear under the lock, so a setter that runs during this pass keeps its bit for the
    // next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // Snapshot of the bound values; several locals differ from the field they read (showEmpty
    // reads mShowError, showError reads mShowLoading, showLoading reads mShowEmpty), and the masks
    // below follow the fields' bits.
    View.OnClickListener onBackClickListener = this.onBackClickListener;
    Boolean showEmpty = this.mShowError;
    View.OnClickListener onSaveClickListener = this.onSaveClickListener;
    PreferredSiteListActivity activity = this.mActivity;
    View.OnClickListener onFilterClickListener = this.onFilterClickListener;
    Boolean showError = this.mShowLoading;
    ContentPageViewModel viewModel = this.mViewModel;
    Boolean showLoading = this.mShowEmpty;

    int surfaceColor;
    int contentColor;
    // On a full pass theme colors are read up front; ThemeHolder.colorTheme must be set before the
    // first bind or this throws.
    if((dirtyFlags & 8192L) != 0L) {
      ColorTheme colorTheme = ThemeHolder.colorTheme;
      if(colorTheme == null) {
        Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
        throw null;
      }

      surfaceColor = colorTheme.surfaceColor;
      contentColor = colorTheme.contentColor();
    } else {
      surfaceColor = 0;
      contentColor = 0;
    }

    boolean bShowEmpty;
    boolean bHideEmpty;
    // safeUnbox turns a null Boolean into false, so while mShowError is unset the back button is
    // hidden and skipTextView shown.
    if((dirtyFlags & 8256L) != 0L) {
      bShowEmpty = ViewDataBinding.safeUnbox(showEmpty);
      bHideEmpty = ViewDataBinding.safeUnbox(Boolean.valueOf(!bShowEmpty));
    } else {
      bShowEmpty = false;
      bHideEmpty = false;
    }

    // The fallback string is needed only when titleText's error text is rebound, which uses the
    // same mask.
    int errorTextRes = (dirtyFlags & 10242L) != 0L ? com.pelvivio.networkmodule.R.string.network_error_no_data : 0;

    // 9216 is bit 1024 or the full pass; a true value sets derived bit 32768 so contentColor is
    // fetched below, and false sets 16384 so surfaceColor is.
    long showErrorFlags = dirtyFlags & 9216L;
    boolean bShowError;
    if(showErrorFlags != 0L) {
      bShowError = ViewDataBinding.safeUnbox(showError);
      if(showErrorFlags != 0L) {
        if(bShowError) {
          dirtyFlags |= 32768L;
        } else {
          dirtyFlags |= 16384L;
        }
      }
    } else {
      bShowError = false;
    }

    boolean bContentShow;
    boolean bContentLoading;
    Throwable error;
    boolean bContentError;
    // 10271 covers the full pass, the view model and all five live-data bits, and each inner mask
    // adds the one live data it reads; a null view model yields null live data, which reads as
    // false or null.
    if((dirtyFlags & 10271L) != 0L) {
      if((dirtyFlags & 10241L) != 0L) {
        LiveData<Boolean> contentLoading = viewModel != null?viewModel.getContentLoading():null;
        // Registering at slot 0 routes later contentLoading changes to onFieldChange case 0; the
        // other reads below do the same for their slots.
        this.updateLiveDataRegistration(0, contentLoading);
        bContentLoading = ViewDataBinding.safeUnbox(contentLoading != null?contentLoading.getValue():null);
      } else {
        bContentLoading = false;
      }

      if((dirtyFlags & 10242L) != 0L) {
        LiveData<Throwable> errorLiveData = viewModel != null?viewModel.getError():null;
        this.updateLiveDataRegistration(1, errorLiveData);
        if(errorLiveData != null) {
          error = errorLiveData.getValue();
        } else {
          error = null;
        }
      } else {
        error = null;
      }

      // Mask 10260 includes bit 16, so contentError is reread whenever contentEmpty changes,
      // because the empty layout depends on both; true sets 524288, false sets 262144.
      long contentErrorFlags = dirtyFlags & 10260L;
      if(contentErrorFlags != 0L) {
        LiveData<Boolean> contentError = viewModel != null?viewModel.getContentError():null;
        this.updateLiveDataRegistration(2, contentError);
        bContentError = ViewDataBinding.safeUnbox(contentError != null?contentError.getValue():null);
        if(contentErrorFlags != 0L) {
          if(bContentError) {
            dirtyFlags |= 524288L;
          } else {
            dirtyFlags |= 262144L;
          }
        }
      } else {
        bContentError = false;
      }

      if((dirtyFlags & 10248L) != 0L) {
        LiveData<Boolean> contentShow = viewModel != null?viewModel.getContentShow():null;
        this.updateLiveDataRegistration(3, contentShow);
        bContentShow = ViewDataBinding.safeUnbox(contentShow != null?contentShow.getValue():null);
      } else {
        bContentShow = false;
      }
    } else {
      error = null;
      bContentLoading = false;
      bContentError = false;
      bContentShow = false;
    }

    // 12288 is bit 4096 or the full pass; for example true gives alpha 1.0 and an enabled
    // filterButton, while false or null gives 0.5 and a disabled one.
    long showLoadingFlags = dirtyFlags & 12288L;
    boolean bShowLoading;
    float alpha;
    if(showLoadingFlags != 0L) {
      bShowLoading = ViewDataBinding.safeUnbox(showLoading);
      if(showLoadingFlags != 0L) {
        dirtyFlags |= bShowLoading ? 131072L : 65536L;
      }

      alpha = bShowLoading ? 1.0F : 0.5F;
    } else {
      alpha = 0.0F;
      bShowLoading = false;
    }

    // Runs when the 9216 block set a derived bit and fetches only the color that strokeColor will
    // use.
    if((dirtyFlags & 49152L) != 0L) {
      ColorTheme colorTheme = ThemeHolder.colorTheme;
      if(colorTheme == null) {
        Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
        throw null;
      }

      if((dirtyFlags & 16384L) != 0L) {
        surfaceColor = colorTheme.surfaceColor;
      }

      if((dirtyFlags & 32768L) != 0L) {
        contentColor = colorTheme.contentColor();
      }
    }

    boolean bContentEmpty;
    // contentEmpty is read only when contentError is false, since a true contentError already
    // decides the empty layout.
    if((dirtyFlags & 262144L) != 0L) {
      LiveData<Boolean> contentEmpty = viewModel != null?viewModel.getContentEmpty():null;
      this.updateLiveDataRegistration(4, contentEmpty);
      bContentEmpty = ViewDataBinding.safeUnbox(contentEmpty != null?contentEmpty.getValue():null);
    } else {
      bContentEmpty = false;
    }

    long strokeFlags = dirtyFlags & 9216L;
    int strokeColor;
    if(strokeFlags != 0L) {
      // For example mShowLoading true sets 32768, so the stroke uses contentColor; false sets
      // 16384 and uses surfaceColor.
      strokeColor = bShowError ? contentColor : surfaceColor;
    } else {
      strokeColor = 0;
    }

    long emptyFlags = dirtyFlags & 10260L;
    boolean showEmptyLayout;
    if(emptyFlags != 0L) {
      // The layout shows when either flag is true; for example contentError false and contentEmpty
      // true gives true through the 262144 path.
      showEmptyLayout = bContentError ? true : bContentEmpty;
    } else {
      showEmptyLayout = false;
    }

    // From here on, each view update runs only if one of its source bits or the full-pass bit 8192
    // is set.
    if((dirtyFlags & 8224L) != 0L) {
      this.backButton.setOnClickListener(onBackClickListener);
    }

    if((dirtyFlags & 8256L) != 0L) {
      ViewExtKt.setVisible(this.backButton, bShowEmpty);
      ViewExtKt.setVisible(this.skipTextView, bHideEmpty);
    }

    // Fixed texts, focus borders, tint, search hint and card background depend only on resources
    // and the theme, so they run only on a full pass.
    if((dirtyFlags & 8192L) != 0L) {
      BindingAdaptersKt.setFocusBorder(this.backButton, true);
      ViewExtKt.setUnifiedText(this.filterButton, this.filterButton.getResources().getString(R.string.done));
      BindingAdaptersKt.setFocusBorder(this.filterButton, true);
      BindingAdaptersKt.setFocusBorder(this.skipTextView, true);
      ViewExtKt.setUnifiedText(this.skipTextView, this.skipTextView.getResources().getString(R.string.facility_skip_for_now));
      ViewExtKt.setUnifiedText(this.selectSiteTitleView, this.selectSiteTitleView.getResources().getString(R.string.facility_select_site));
      ViewExtKt.setImageTint(this.iconView, contentColor);
      // saveButton always gets reloadClickHandler, never a listener passed in through a setter.
      this.saveButton.setOnClickListener(this.reloadClickHandler);
      ViewExtKt.setUnifiedText(this.saveButton, this.saveButton.getResources().getString(R.string.theme_reload));
      BindingAdaptersKt.setFocusBorder(this.saveButton, true);
      BindingAdaptersKt.bindSearchHintTextColor(this.searchView, ViewDataBinding.getColorFromResource(this.searchView, R.color.text_white));
      ViewExtKt.setUnifiedQueryHint(this.searchView, this.searchView.getResources().getString(R.string.common_search));
      BindingAdaptersKt.setSearchViewFocusBorder(this.searchView, true, null);
      this.searchCard.setCardBackgroundColor(surfaceColor);
    }

    if((dirtyFlags & 12288L) != 0L) {
      // setAlpha exists only from API 11, hence the build check.
      if(ViewDataBinding.getBuildSdkInt() >= 11) {
        this.filterButton.setAlpha(alpha);
      }

      this.filterButton.setEnabled(bShowLoading);
    }

    // filterButton takes the listener passed to setOnFilterClick, which is held in
    // onSaveClickListener.
    if((dirtyFlags & 8320L) != 0L) {
      this.filterButton.setOnClickListener(onSaveClickListener);
    }

    // The list and filterButton are shown together, only while contentShow is true.
    if((dirtyFlags & 10248L) != 0L) {
      ViewExtKt.setVisible(this.filterButton, bContentShow);
      ViewExtKt.setVisible(this.siteList, bContentShow);
    }

    // The activity is passed to the list as its load-more parent view.
    if((dirtyFlags & 8448L) != 0L) {
      this.siteList.setParentView(activity);
    }

    if(emptyFlags != 0L) {
      ViewExtKt.setVisible(this.containerLayout, showEmptyLayout);
    }

    // titleText receives the current error, possibly null, together with errorTextRes.
    if((dirtyFlags & 10242L) != 0L) {
      BindingAdaptersKt.errorText(this.titleText, error, errorTextRes);
    }

    // emptyLayout's visibility follows contentLoading.
    if((dirtyFlags & 10241L) != 0L) {
      ViewExtKt.setVisible(this.emptyLayout, bContentLoading);
    }

    // skipTextView takes the listener passed to setOnSaveClick, which is held in
    // onFilterClickListener.
    if((dirtyFlags & 8704L) != 0L) {
      this.skipTextView.setOnClickListener(onFilterClickListener);
    }

    // saveButton, whose click reloads, is visible only while contentError is true.
    if((dirtyFlags & 10244L) != 0L) {
      ViewExtKt.setVisible(this.saveButton, bContentError);
    }

    // Uses the same mask as the block that computed strokeColor, so the color set here is never
    // the unset default.
    if(strokeFlags != 0L) {
      this.searchCard.setStrokeColor(strokeColor);
    }
  }

  /**
   * Replaces any pending bits with the full-pass bit rather than adding to them, then schedules a
   * rebind.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 8192L;
    }

    this.requestRebind();
  }

  /**
   * Each setter stores its value, sets its bit under the lock, notifies observers with its
   * variable id and requests a rebind; here id 8 and bit 256.
   */
  @Override
  public final void setActivity(PreferredSiteListActivity activity) {
    this.mActivity = activity;
    synchronized(this) {
      this.dirtyFlags |= 256L;
    }

    this.notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public final void setOnBackClick(View.OnClickListener onBackClick) {
    this.onBackClickListener = onBackClick;
    synchronized(this) {
      this.dirtyFlags |= 32L;
    }

    this.notifyPropertyChanged(121);
    super.requestRebind();
  }

  /**
   * Stores into onSaveClickListener under bit 128, which sets filterButton's click listener.
   */
  @Override
  public final void setOnFilterClick(View.OnClickListener onSave) {
    this.onSaveClickListener = onSave;
    synchronized(this) {
      this.dirtyFlags |= 128L;
    }

    this.notifyPropertyChanged(144);
    super.requestRebind();
  }

  /**
   * Stores into onFilterClickListener under bit 512, which sets skipTextView's click listener.
   */
  @Override
  public final void setOnSaveClick(View.OnClickListener onSkip) {
    this.onFilterClickListener = onSkip;
    synchronized(this) {
      this.dirtyFlags |= 512L;
    }

    this.notifyPropertyChanged(187);
    super.requestRebind();
  }

  /**
   * mShowEmpty, bit 4096, drives filterButton's alpha and enabled state.
   */
  @Override
  public final void setShowEmpty(Boolean isLoading) {
    this.mShowEmpty = isLoading;
    synchronized(this) {
      this.dirtyFlags |= 4096L;
    }

    this.notifyPropertyChanged(51);
    super.requestRebind();
  }

  /**
   * mShowError, bit 64, chooses between showing the back button and showing skipTextView.
   */
  @Override
  public final void setShowError(Boolean showEmpty) {
    this.mShowError = showEmpty;
    synchronized(this) {
      this.dirtyFlags |= 64L;
    }

    this.notifyPropertyChanged(226);
    super.requestRebind();
  }

  /**
   * mShowLoading, bit 1024, chooses the search card's stroke color.
   */
  @Override
  public final void setShowLoading(Boolean showError) {
    this.mShowLoading = showError;
    synchronized(this) {
      this.dirtyFlags |= 1024L;
    }

    this.notifyPropertyChanged(61);
    super.requestRebind();
  }

  /**
   * A new view model, bit 2048, makes the next pass reread and re-register its live data,
   * contentEmpty only when contentError is false.
   */
  @Override
  public final void setViewModel(ListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      this.dirtyFlags |= 2048L;
    }

    this.notifyPropertyChanged(266);
    super.requestRebind();
  }

  /**
   * Dispatches by variable id to the matching setter and returns false for any other id; a value
   * of the wrong type throws ClassCastException.
   */
  @Override
  public final boolean setVariable(int variableId, Object object) {
    boolean result = true;
    if(121 == variableId) {
      this.setOnBackClick((View.OnClickListener)object);
    } else if(226 == variableId) {
      this.setShowError((Boolean)object);
    } else if(144 == variableId) {
      this.setOnFilterClick((View.OnClickListener)object);
    } else if(8 == variableId) {
      this.setActivity((PreferredSiteListActivity)object);
    } else if(187 == variableId) {
      this.setOnSaveClick((View.OnClickListener)object);
    } else if(61 == variableId) {
      this.setShowLoading((Boolean)object);
    } else if(266 == variableId) {
      this.setViewModel((ListViewModel)object);
    } else if(51 == variableId) {
      this.setShowEmpty((Boolean)object);
    } else {
      result = false;
    }

    return result;
  }

  /**
   * Called through reloadClickHandler; restarts the view model's request if a view model is set,
   * and otherwise does nothing.
   */
  @Override
  public final void handleClick(int retry) {
    LoadMoreListVM viewModel = this.mViewModel;
    if(viewModel != null) {
      viewModel.initializeRequest();
    }
  }
}

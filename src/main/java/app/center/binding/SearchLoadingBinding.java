/*
 * Binds the site-search screen. Setters and live-data callbacks set bits in dirtyFlags under the
 * lock and request a rebind. executeBindings then reads the view model's loadingState, errorState
 * and emptyState to toggle the list, the progress bar and the error text. recyclerView is shown
 * while loadingState is true, loadingProgress while errorState is true, and errorText only when
 * emptyState is true and errorState is not. A full pass, bit 64, applies the theme accent color,
 * fixed strings and focus borders.
 */
package app.center.binding;

import theme.ThemeHolder;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pelvivio.center.R;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
import theme.ColorBinder;
import theme.ColorTheme;
import app.ui.viewext.ViewExtKt;
import app.sitesearch.SiteSearchViewModel;

public final class SearchLoadingBinding extends LoadMoreSearchBinding {

  /**
   * Maps the search_view_layout id, whose view carries no binding tag, to slot 6 of the 7-slot
   * mapBindings array.
   */
  public static final SparseIntArray viewIdIndex;

  /**
   * Bits: 1 loadingState, 2 errorState, 4 emptyState, 8 clickListener, 16 viewModel, 32
   * loadMoreListener, 64 full pass; 128 and 256 are derived inside executeBindings from
   * emptyState.
   */
  public long dirtyFlags;

  public final ImageView iconView;

  public final ProgressBar loadingProgress;

  public final TextView errorText;

  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.search_view_layout, 6);
  }

  public SearchLoadingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndex));
  }

  private SearchLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] indices) {
    super(bindingComponent, root, (LoadMoreRecyclerView)indices[3], (SearchView)indices[2]);
    MaterialCardView searchCard = (MaterialCardView)indices[6];

    // All bits stay set only until invalidateAll below replaces them with 64.
    this.dirtyFlags = -1L;

    ConstraintLayout rootLayout = (ConstraintLayout)indices[0];
    rootLayout.setTag((Object)null);

    this.iconView = (ImageView)indices[1];
    this.iconView.setTag((Object)null);

    this.loadingProgress = (ProgressBar)indices[4];
    this.loadingProgress.setTag((Object)null);
    // The progress bar also serves as the base class's loadingContainer.
    this.loadingContainer = this.loadingProgress;

    this.errorText = (TextView)indices[5];
    this.errorText.setTag((Object)null);

    this.recyclerView.setTag((Object)null);
    this.searchView.setTag((Object)null);

    this.setRootTag(root);

    this.invalidateAll();
  }

  /**
   * State 0 is a value change, and returning true makes the base class request a rebind; slots 0
   * to 2 match the registrations in executeBindings.
   */
  private boolean onFieldChange_loadingState(LiveData<Boolean> liveData, int state) {
    if(state == 0) {
      synchronized(this) {
        this.dirtyFlags |= 1L;
        return true;
      }
    }

    return false;
  }

  private boolean onFieldChange_errorState(LiveData<Boolean> liveData, int state) {
    if(state == 0) {
      synchronized(this) {
        this.dirtyFlags |= 2L;
        return true;
      }
    }

    return false;
  }

  private boolean onFieldChange_emptyState(LiveData<Boolean> liveData, int state) {
    if(state == 0) {
      synchronized(this) {
        this.dirtyFlags |= 4L;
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

  @Override
  public final boolean onFieldChange(int fieldId, Object bindingObject, int state) {
    switch(fieldId) {
    case 0:
      return this.onFieldChange_loadingState((LiveData)bindingObject, state);
    case 1:
      return this.onFieldChange_errorState((LiveData)bindingObject, state);
    case 2:
      return this.onFieldChange_emptyState((LiveData)bindingObject, state);
    default:
      return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Take and clear the bits under the lock so a setter running concurrently keeps its bit for
    // the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    View.OnClickListener clickListener = this.clickListener;
    SiteSearchViewModel viewModel = this.viewModel;
    LoadMoreRecyclerView.ILoadMoreParentView loadMoreListener = this.loadMoreListener;

    boolean showErrorText = false;
    int imgTint;
    // The accent color is read only on a full pass and throws if ThemeHolder.colorTheme was never
    // set.
    if((dirtyFlags & 64L) != 0L) {
      ColorTheme colorTheme = ThemeHolder.colorTheme;
      if(colorTheme == null) {
        Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
        throw null;
      }

      imgTint = colorTheme.accentColor;
    } else {
      imgTint = 0;
    }

    boolean showList;
    LiveData errorState;
    Boolean errorValue;
    boolean isEmpty;
    boolean showProgress;
    // 87 covers the full pass, the view model and the three live-data bits; a null view model or
    // null value reads as false.
    if((dirtyFlags & 87L) != 0L) {
      if((dirtyFlags & 81L) != 0L) {
        LiveData loadingState = viewModel != null?viewModel.loadingState:null;
        this.updateLiveDataRegistration(0, loadingState);
        showList = ViewDataBinding.safeUnbox(loadingState != null?(Boolean)loadingState.getValue():null);
      } else {
        showList = false;
      }

      if((dirtyFlags & 82L) != 0L) {
        errorState = viewModel != null?viewModel.errorState:null;
        this.updateLiveDataRegistration(1, errorState);
        if(errorState != null) {
          errorValue = (Boolean)errorState.getValue();
        } else {
          errorValue = null;
        }
        // errorState's value drives the progress bar, so it is held as showProgress.
        showProgress = ViewDataBinding.safeUnbox(errorValue);
      } else {
        showProgress = false;
        errorState = null;
        errorValue = null;
      }

      // 86 includes bit 2, so an errorState change also recomputes this branch and errorText; true
      // sets 256, false sets 128.
      long emptyFlags = dirtyFlags & 86L;
      if(emptyFlags != 0L) {
        LiveData emptyState = viewModel != null?viewModel.emptyState:null;
        this.updateLiveDataRegistration(2, emptyState);
        isEmpty = ViewDataBinding.safeUnbox(emptyState != null?(Boolean)emptyState.getValue():null);
        if(emptyFlags != 0L) {
          if(isEmpty) {
            dirtyFlags |= 256L;
          } else {
            dirtyFlags |= 128L;
          }
        }
      } else {
        isEmpty = false;
      }
    } else {
      showList = false;
      isEmpty = false;
      showProgress = false;
      errorState = null;
      errorValue = null;
    }

    long listenerFlags = dirtyFlags & 96L;
    boolean notLoading;
    // Only when emptyState is true is errorState re-registered and reread to decide errorText; if
    // errorState is null, the value read above is reused.
    if((dirtyFlags & 256L) != 0L) {
      if(viewModel != null) {
        errorState = viewModel.errorState;
      }
      this.updateLiveDataRegistration(1, errorState);
      showProgress = ViewDataBinding.safeUnbox(errorState != null?(Boolean)errorState.getValue():errorValue);
      notLoading = !showProgress;
    } else {
      notLoading = false;
    }

    long errorTextFlags = dirtyFlags & 86L;
    // For example emptyState true and errorState false shows errorText with the progress bar
    // hidden; both true shows progress and hides errorText; emptyState false hides errorText.
    if(errorTextFlags != 0L && isEmpty) {
      showErrorText = notLoading;
    }

    // Static setup from theme and resources; setIndeterminateTintList needs API 21, hence the
    // check.
    if((dirtyFlags & 64L) != 0L) {
      BindingAdaptersKt.setFocusBorder(this.iconView, true);
      ColorBinder.tintImage(this.iconView, imgTint);
      ViewExtKt.setUnifiedText(this.errorText, this.errorText.getResources().getString(R.string.facility_something_went_wrong));
      ViewExtKt.setUnifiedQueryHint(this.searchView, this.searchView.getResources().getString(R.string.facility_search_by_center_name));
      BindingAdaptersKt.setSearchViewFocusBorder(this.searchView, true, null);
      if(ViewDataBinding.getBuildSdkInt() >= 21) {
        this.loadingProgress.setIndeterminateTintList(ColorStateList.valueOf(imgTint));
      }
    }

    // 72 is clickListener or the full pass; the icon receives the click listener.
    if((dirtyFlags & 72L) != 0L) {
      this.iconView.setOnClickListener(clickListener);
    }

    if((dirtyFlags & 82L) != 0L) {
      ViewExtKt.setVisible(this.loadingProgress, showProgress);
    }

    if(errorTextFlags != 0L) {
      ViewExtKt.setVisible(this.errorText, showErrorText);
    }

    if((dirtyFlags & 81L) != 0L) {
      ViewExtKt.setVisible(this.recyclerView, showList);
    }

    // 96 is loadMoreListener or the full pass; the list receives the load-more callbacks.
    if(listenerFlags != 0L) {
      this.recyclerView.setParentView(loadMoreListener);
    }
  }

  /**
   * Replaces any pending bits with the full-pass bit 64 and schedules a rebind.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 64L;
    }

    this.requestRebind();
  }

  /**
   * Like the other setters: store the value, set its bit under the lock, notify with its variable
   * id and request a rebind.
   */
  @Override
  public final void setClickListener(View.OnClickListener onClick) {
    this.clickListener = onClick;
    synchronized(this) {
      this.dirtyFlags |= 8L;
    }

    this.notifyPropertyChanged(121);
    super.requestRebind();
  }

  @Override
  public final void setLoadMoreListener(
      LoadMoreRecyclerView.ILoadMoreParentView loadMoreListener) {
    this.loadMoreListener = loadMoreListener;
    synchronized(this) {
      this.dirtyFlags |= 32L;
    }

    this.notifyPropertyChanged(202);
    super.requestRebind();
  }

  /**
   * A new view model, bit 16, makes the next pass reread and re-register its three live data.
   */
  @Override
  public final void setViewModel(SiteSearchViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      this.dirtyFlags |= 16L;
    }

    this.notifyPropertyChanged(266);
    super.requestRebind();
  }

  /**
   * Dispatches by variable id to the matching setter and returns false for any other id.
   */
  @Override
  public final boolean setVariable(int variableId, Object object) {
    boolean result = true;
    if(121 == variableId) {
      this.setClickListener((View.OnClickListener)object);
    } else if(266 == variableId) {
      this.setViewModel((SiteSearchViewModel)object);
    } else if(202 == variableId) {
      this.setLoadMoreListener((LoadMoreRecyclerView.ILoadMoreParentView)object);
    } else {
      result = false;
    }

    return result;
  }
}

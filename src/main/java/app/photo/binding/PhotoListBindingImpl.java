/*
 * Binds a photo list screen to a ViewerViewModel. The pull-to-refresh spinner follows isLoading,
 * recyclerView visibility follows isRefreshing, the model's date is formatted for the included
 * toolbar, and the model is handed to the included error view. Setters and LiveData changes OR
 * bits into mDirtyFlags. executeBindings snapshots the mask, recomputes only the values whose bits
 * are set, then runs the included bindings so their pending changes apply in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all call through to both included
 * bindings, which therefore must not be null.
 */
package app.photo.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.factory.ViewerViewModel;
import app.ui.viewext.ViewExtKt;

import com.pelvivio.lib.arch.lang.LocalizationManager;
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;
import state.LoadState;
import com.pelvivio.link.photo.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class PhotoListBindingImpl extends PhotoListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Created on the first pass that has a view model and reused afterwards; each such pass points
   * its value at the current view model.
   */
  public RefreshListener refreshListener;

  /**
   * Starts at 0, so nothing is pending until a setter, invalidateAll or a LiveData change sets a
   * bit.
   */
  public long mDirtyFlags;

  static {
    // Six slots: layout index 0 includes the toolbar layout at slot 4, and index 2 includes the
    // error view layout at slot 5.
    int i = 6;
    sIncludes = new ViewDataBinding.IncludedLayouts(i);
    sIncludes.setIncludes(0, new String[] {"photo_layout_toolbar"}, new int[] {4}, new int[] {R.layout.photo_layout_toolbar});
    sIncludes.setIncludes(2, new String[] {"photo_layout_error_view"}, new int[] {5}, new int[] {R.layout.photo_layout_error_view});
  }

  public PhotoListBindingImpl(DataBindingComponent bindingComponent, View root,
      LoadMoreRecyclerView recyclerView, RetryStateBinding errorViewBinding,
      SwipeRefreshLayout swipeRefresh, IconItemBinding toolbarBinding) {
    super(bindingComponent, root, recyclerView, errorViewBinding, swipeRefresh, toolbarBinding);
  }

  /**
   * Sets only the full-rebind bit 0x100 and invalidates both included bindings, so the next pass
   * rebuilds everything down through the toolbar and error view.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
    }
    toolbarBinding.invalidateAll();
    errorViewBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding has dirty bits or either included binding still has
   * unapplied changes.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (errorViewBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Returns false for an unknown id; id 180 is accepted but only cast, so a non-null value of the
   * wrong type still throws.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (180 == variableId) {
      // only type-checked, nothing is bound to this variable
      android.view.View.OnClickListener listener = (android.view.View.OnClickListener) variable;
    }
    else if (98 == variableId) {
      setParentView((com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView.ILoadMoreParentView) variable);
    }
    else if (121 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (266 == variableId) {
      setViewModel((app.factory.ViewerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x20 is read only by the recyclerView.setParentView update.
   */
  @Override
  public final void setParentView(@Nullable com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView.ILoadMoreParentView ParentView) {
    this.parentView = ParentView;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }
  @Override
  public final void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(121);
    super.requestRebind();
  }
  /**
   * Bit 0x80 is part of every mask that depends on the view model, so each of those values is
   * recomputed.
   */
  @Override
  public final void setViewModel(@Nullable app.factory.ViewerViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(266);
    super.requestRebind();
  }

  /**
   * Passing the owner down lets the included bindings observe their own LiveData under the same
   * lifecycle.
   */
  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    errorViewBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Slots 0 and 3 are the isLoading and isRefreshing LiveData, and slots 1 and 2 are the included
   * bindings; returning true schedules a rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeToolbarBinding((app.photo.binding.IconItemBinding) object, fieldId);
      case 2 :
        return onChangeErrorViewBinding((app.photo.binding.RetryStateBinding) object, fieldId);
      case 3 :
        return onChangeViewModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bits 0x2 and 0x4 appear in no update mask, so they only make hasPendingBindings report true
   * until the next pass clears them.
   */
  private boolean onChangeToolbarBinding(app.photo.binding.IconItemBinding ToolbarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorViewBinding(app.photo.binding.RetryStateBinding ErrorViewBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Example: setClickListener alone gives 0x40, which fails the outer 0x189 check, so every
   * computed value keeps its default and only the 0x140 block forwards the listener to the
   * toolbar.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView.ILoadMoreParentView parentView = this.parentView;
    android.view.View.OnClickListener clickListener = this.clickListener;
    app.factory.ViewerViewModel viewModel = this.viewModel;
    boolean viewModelIsLoadingGetValueJavaLangObjectNull;
    app.photo.binding.PhotoListBindingImpl.RefreshListener viewModelRefreshListener;
    boolean viewModelIsRefreshingGetValueJavaLangObjectNull;
    java.lang.String viewModelDateText;

    // Skipped entirely unless a view-model LiveData, the view model itself or the full-rebind bit
    // changed.
    if ((dirtyFlags & 0x189L) != 0) {
        if ((dirtyFlags & 0x181L) != 0) {
            LiveData<Boolean> viewModelIsLoading = null;
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading;
            }
            // Re-registers slot 0 after each view model change and stops observing when the model
            // is null; a null LiveData or null value counts as false.
            updateLiveDataRegistration(0, viewModelIsLoading);
            viewModelIsLoadingGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
        } else {
            viewModelIsLoadingGetValueJavaLangObjectNull = false;
        }

        // With a null view model, the toolbar text and the refresh listener both become null.
        if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
            viewModelDateText = "";
            // The text stays empty unless dateMillis is positive and the time zone id is non-null.
            // For example, dateMillis 0 gives an empty toolbar text, while a positive value is
            // formatted with the stored pattern, the current locale and that zone.
            if (viewModel.dateMillis > 0L) {
                String timeZoneId = viewModel.timeZoneRepository.getValue().timeZoneId();
                long dateMillis = viewModel.dateMillis;
                String dateFormat = viewModel.dateFormatSettings.getValue().pattern();
                if (timeZoneId != null) {
                    Date date = new Date(dateMillis);
                    DateFormat format = new SimpleDateFormat(dateFormat, LocalizationManager.INSTANCE.currentLocale());
                    format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
                    viewModelDateText = format.format(date);
                }
            }
            // Reuses one listener instance, so later passes hand setOnRefreshListener the same
            // object.
            viewModelRefreshListener = refreshListener;
            if (viewModelRefreshListener == null) {
                viewModelRefreshListener = new RefreshListener();
                refreshListener = viewModelRefreshListener;
            }
            viewModelRefreshListener.value = viewModel;
        } else {
            viewModelRefreshListener = null;
            viewModelDateText = null;
        }

        if ((dirtyFlags & 0x188L) != 0) {
            LiveData<Boolean> viewModelIsRefreshing = null;
            if (viewModel != null) {
                // read viewModel.isRefreshing
                viewModelIsRefreshing = viewModel.isRefreshing;
            }
            updateLiveDataRegistration(3, viewModelIsRefreshing);
            viewModelIsRefreshingGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.getValue() : null);
        } else {
            viewModelIsRefreshingGetValueJavaLangObjectNull = false;
        }
    } else {
        viewModelIsRefreshingGetValueJavaLangObjectNull = false;
        viewModelRefreshListener = null;
        viewModelIsLoadingGetValueJavaLangObjectNull = false;
        viewModelDateText = null;
    }

    // Visibility follows the isRefreshing value, not isLoading.
    if ((dirtyFlags & 0x188L) != 0) {
        ViewExtKt.setVisible(this.recyclerView, viewModelIsRefreshingGetValueJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x120L) != 0) {
        this.recyclerView.setParentView(parentView);
    }
    // Runs whenever the view model changes, including to null, which clears the error view's
    // model, the refresh listener and the toolbar text.
    if ((dirtyFlags & 0x180L) != 0) {
        this.errorViewBinding.setViewModel(viewModel);
        this.swipeRefresh.setOnRefreshListener(viewModelRefreshListener);
        this.toolbarBinding.setText(viewModelDateText);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        this.swipeRefresh.setRefreshing(viewModelIsLoadingGetValueJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x140L) != 0) {
        this.toolbarBinding.setClickListener(clickListener);
    }
    // Runs after the toolbar and error view received their new values above, so those values are
    // applied in this same pass.
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(errorViewBinding);
  }
  // Listener Stub Implementations
  public static final class RefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener{
      public app.factory.ViewerViewModel value;
      /**
       * Uses the view model stored by the last executeBindings: asks its repository to reload the
       * current date, then posts SWIPE_LOADING, which reaches loadState observers later on the
       * main thread.
       */
      @Override
      public final void onRefresh() {
        app.factory.ViewerViewModel value = this.value;
        value.getRepository().refresh(value.dateMillis);
        value.loadState.postValue(LoadState.SWIPE_LOADING);
      }
    }

  /* flag mapping
      flag 0 (0x1L): viewModel.isLoading
      flag 1 (0x2L): toolbarBinding
      flag 2 (0x4L): errorViewBinding
      flag 3 (0x8L): viewModel.isRefreshing
      flag 5 (0x20L): parentView
      flag 6 (0x40L): clickListener
      flag 7 (0x80L): viewModel
      flag 8 (0x100L): rebind all
    flag mapping end*/
}

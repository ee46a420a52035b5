/*
 * Shows or hides the progress bar from the view model's loadingVisible LiveData. setViewModel
 * marks bit 0x2, a LiveData change marks 0x1 and invalidateAll sets 0x4; each requests a rebind.
 * executeBindings clears the flags under the lock and, on any of the three bits, re-reads the
 * LiveData and passes its unboxed value to setVisible.
 */
package app.photo.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.viewext.ViewExtKt;
import com.pelvivio.lib.arch.vm.ContentPageViewModel;

public final class LoadingBindingImpl extends LoadingBinding {
    public long mDirtyFlags = -1;

    public LoadingBindingImpl(DataBindingComponent bindingComponent, View[] views) {
        // mapBindings finds one bound view in the given root views; slot 0 is the ProgressBar.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 1, null, null));
    }

    private LoadingBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], (ProgressBar) bindings[0]);
        this.progressBar.setTag(null);
        setRootTag(views);
        // Replaces the initial flags with 0x4 so the first pass reads visibility even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 266 is the view model's variable id; other ids return false.
        if (266 == variableId) {
            setViewModel((ContentPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ContentPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is where executeBindings registers loadingVisible, so its callbacks arrive here.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingVisible((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadingVisible(LiveData ViewModelLoadingVisible, int fieldId) {
        // fieldId 0 is a change of the LiveData value; returning true makes the base class request
        // a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentPageViewModel viewModel = mViewModel;
        LiveData viewModelLoadingVisible = null;
        boolean viewModelLoadingVisibleSafeUnbox = false;
        java.lang.Boolean viewModelLoadingVisibleGetValue = null;


        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingVisible
                        viewModelLoadingVisible = viewModel.loadingVisible;
                    }
                    // Re-registering on each pass moves the observer to the new view model's
                    // LiveData; with a null view model it registers null and observes nothing.
                    updateLiveDataRegistration(0, viewModelLoadingVisible);


                    if (viewModelLoadingVisible != null) {
                        // read viewModel.loadingVisible.getValue()
                        viewModelLoadingVisibleGetValue = (Boolean) viewModelLoadingVisible.getValue();
                    }


                    // read safeUnbox(viewModel.loadingVisible.getValue())
                    viewModelLoadingVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoadingVisibleGetValue);
        }
        // Example: a null view model or a null value unboxes to false, so setVisible receives
        // false.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtKt.setVisible(this.progressBar, viewModelLoadingVisibleSafeUnbox);
        }
    }

}

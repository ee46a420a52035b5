/*
 * Binds the check-in prompt layout to a CheckInListVM. The public constructor maps the inflated
 * views and schedules a first full bind, setViewModel marks the model dirty, and executeBindings
 * later applies the changes. The submit button stays disabled while the model's loading LiveData
 * holds true, and the fixed texts and focus borders are applied only on a full bind. State is
 * shared through mDirtyFlags, a bit set guarded by this object's lock: 0x1 for a loading value
 * change, 0x2 for a new view model, 0x4 for a full rebind.
 */
package app.registration.binding;

import anc.feature.registration.ResourceIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.google.android.material.button.MaterialButton;

import app.ui.viewext.ViewExtKt;
import viewmodel.CheckInListVM;

public final class RegistrationCheckInBinding extends LoadingListBaseBinding  {

    /**
     * Views that carry only a layout id, not a binding tag, with their slots in the array that
     * mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.IdResources.registrationsList, 4);
        sViewsWithIds.put(ResourceIds.IdResources.progressBar, 5);
    }

    // dirty flag
    public long mDirtyFlags;

    public RegistrationCheckInBinding(DataBindingComponent bindingComponent, View root, MaterialButton btnSubmit, TextView checkinTitleText, TextView checkinSubtitleText, ProgressBar progressBar, RecyclerView registrationsList) {
        super(bindingComponent, root, btnSubmit, checkinTitleText, checkinSubtitleText, progressBar, registrationsList);
    }

    public RegistrationCheckInBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the three tagged views at 1 to 3, and the list and progress
        // bar at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RegistrationCheckInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialButton) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (ProgressBar) bindings[5], (RecyclerView) bindings[4]);
        mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find each view.
        submitButton.setTag(null);
        titleView.setTag(null);
        ((View) bindings[0]).setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value set above with 0x4, so the first pass writes the fixed texts
        // and, because mask 0x7 covers 0x4, also reads the loading value.
        invalidateAll();
    }

    @Override
    public final void setViewModel(CheckInListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Variable id 266 is the same id that setVariable routes to this method.
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // raises fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        CheckInListVM viewModel = mViewModel;
        java.lang.Boolean loadingValue1 = false;
        androidx.lifecycle.LiveData loadingLiveData1 = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    loadingLiveData1 = viewModel.loading;
                }
            // Registers the LiveData in local field slot 0, which makes later value changes arrive
            // in onFieldChange; passing null drops an earlier registration when the model or its
            // LiveData is absent.
            updateLiveDataRegistration(0, loadingLiveData1);
            if (loadingLiveData1 != null) {
                // read viewModel.loading.getValue()
                loadingValue1 = (java.lang.Boolean) loadingLiveData1.getValue();
            }

            // A null model or null LiveData value unboxes to false, which leaves the button
            // enabled; loading true gives setEnabled(false).
            loadingValue1 = ViewDataBinding.safeUnbox(loadingValue1);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdaptersKt.setFocusBorder(this.submitButton, true);
            ViewExtKt.setUnifiedText(this.submitButton, this.submitButton.getResources().getString(ResourceIds.string.registration_check_in));

            BindingAdaptersKt.setBkgFocusBorder(this.titleView, true);
            ViewExtKt.setUnifiedText(this.titleView, this.titleView.getResources().getString(ResourceIds.string.registration_not_now));

            ViewExtKt.setUnifiedText(this.subtitleView, this.subtitleView.getResources().getString(ResourceIds.string.registration_check_in_is_open_now));
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.submitButton.setEnabled(!loadingValue1);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the loading LiveData registered in executeBindings; other slots are
                // ignored.
                return onChangeViewModelLoading((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData viewModelLoading, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1; returning true asks the base to schedule a rebind.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable; a value
        // of the wrong type fails with ClassCastException.
        if (266 == variableId) {
            setViewModel((CheckInListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

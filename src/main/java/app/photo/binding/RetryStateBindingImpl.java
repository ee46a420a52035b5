/*
 * Shows an error state from a ContentPageViewModel: containerVisible drives the container's
 * visibility, and errorMessage's Throwable goes to BindingAdaptersKt.errorText. The reload button
 * gets a focus border, a fixed label and retryListener, which is built around this binding as its
 * listener; onRetryClick calls initializeRequest on the current view model and does nothing when
 * it is null. Bits in mDirtyFlags are 0x1 errorMessage changed, 0x2 containerVisible changed, 0x4
 * new view model and 0x8 full rebind; setters and LiveData callbacks OR them in and request a
 * rebind, and executeBindings clears them under the lock.
 */
package app.photo.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.viewext.ViewExtKt;
import callback.BackPressHandler;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.photo.R;
import com.google.android.material.button.MaterialButton;
import com.pelvivio.lib.arch.vm.ContentPageViewModel;

public final class RetryStateBindingImpl extends RetryStateBinding implements BackPressHandler.Listener {

    public long mDirtyFlags = -1;
    /**
     * Created once in the constructor; each full rebind sets it as reloadButton's click listener.
     */
    public final BackPressHandler retryListener;

    public RetryStateBindingImpl(DataBindingComponent bindingComponent, View[] views) {
        // mapBindings finds three bound views; slots 0, 1 and 2 are the container, the message
        // view and the reload button.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 3, null, null));
    }

    private RetryStateBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(views[0], (LinearLayout) bindings[0], (TextView) bindings[1], bindingComponent, (MaterialButton) bindings[2]);
        this.containerLayout.setTag(null);
        this.messageView.setTag(null);
        this.reloadButton.setTag(null);
        setRootTag(views);
        // listeners
        this.retryListener = new BackPressHandler(this);
        // Runs after retryListener is assigned; 0x8 makes the first pass attach the listener and
        // read both LiveData fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 match the updateLiveDataRegistration calls for errorMessage and
        // containerVisible in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelErrorMessage((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelContainerVisible((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(LiveData ViewModelErrorMessage, int fieldId) {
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

    private boolean onChangeViewModelContainerVisible(LiveData ViewModelContainerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        boolean viewModelContainerVisibleSafeUnbox = false;
        Throwable viewModelErrorMessageGetValue = null;
        LiveData viewModelErrorMessage = null;
        ContentPageViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelContainerVisibleGetValue = null;
        LiveData viewModelContainerVisible = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is errorMessage, view model or full rebind; 0xe is containerVisible, view
                // model or full rebind. Example: a new error alone leaves 0x1, so only
                // errorMessage is read and re-registered and only messageView is updated, while
                // the container keeps its visibility and its observer.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.errorMessage;
                    }
                    // With a null view model this registers null, so slot 0 observes nothing and
                    // errorText receives a null Throwable.
                    updateLiveDataRegistration(0, viewModelErrorMessage);

                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = (Throwable) viewModelErrorMessage.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.containerVisible
                        viewModelContainerVisible = viewModel.containerVisible;
                    }
                    // A null view model or a null value unboxes to false before it reaches
                    // setVisible.
                    updateLiveDataRegistration(1, viewModelContainerVisible);

                    if (viewModelContainerVisible != null) {
                        // read viewModel.containerVisible.getValue()
                        viewModelContainerVisibleGetValue = (Boolean) viewModelContainerVisible.getValue();
                    }

                    // read safeUnbox(viewModel.containerVisible.getValue())
                    viewModelContainerVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelContainerVisibleGetValue);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtKt.setVisible(this.containerLayout, viewModelContainerVisibleSafeUnbox);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdaptersKt.errorText(this.messageView, viewModelErrorMessageGetValue, 0);
        }
        // Focus border, listener and label depend on no variable, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.setFocusBorder(this.reloadButton, true);

            reloadButton.setOnClickListener(retryListener);

            // read R.string.theme_reload
            java.lang.String AndroidStringTextViewBase = reloadButton.getResources().getString(R.string.theme_reload);
            ViewExtKt.setUnifiedText(reloadButton, AndroidStringTextViewBase);
        }
    }

    // callback impls
    @Override
    public final void onRetryClick(int callbackArg) {
        // localize variables for thread safety
        ContentPageViewModel viewModel = mViewModel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.initializeRequest();
        }
    }

}

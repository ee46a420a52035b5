/*
 * Drives an error panel made of a title and a retry button. The container shows while the view
 * model's getContentError LiveData holds true, and the title shows the Throwable from getError.
 * The button hides when boolValue is true, and intValue colors the title, the button text and the
 * button stroke. Setters and LiveData callbacks only set bits in mDirtyFlags, and executeBindings
 * swaps them out under the lock and applies each part whose mask matches. The bits are 0x1 for the
 * error LiveData, 0x2 for the content-error LiveData, 0x4 for boolValue, 0x8 for the view model,
 * 0x10 for intValue and 0x20 for a full rebind.
 */
package app.ui.binding;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listener.InitializeRequestClickListener;
import app.ui.viewext.ViewExtKt;
import com.pelvivio.lib.arch.vm.ContentPageViewModel;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.common.feature.AppResources;
import com.google.android.material.button.MaterialButton;

public final class RetryButtonBinding extends ButtonStateBinding {

    public final InitializeRequestClickListener clickListener;

    public long mDirtyFlags = -1L;

    public RetryButtonBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private RetryButtonBinding(DataBindingComponent bindingComponent, View[] root, Object[] objects) {
        super(root[0], (LinearLayout) objects[0], (TextView) objects[1], bindingComponent, (MaterialButton) objects[2]);
        container.setTag((Object) null);
        titleText.setTag((Object) null);
        actionButton.setTag((Object) null);
        setRootTag(root);
        // The listener is built with this binding before invalidateAll, so the first full pass
        // already has a non-null listener to attach to the button.
        clickListener = new InitializeRequestClickListener(this);
        invalidateAll();
    }

    @Override
    public void setBoolValue(Boolean boolValue) {
        this.boolValue = boolValue;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }

        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setIntValue(Integer textColor) {
        this.intValue = textColor;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }

        this.notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ContentPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }

        this.notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x20L;
        }

        this.requestRebind();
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
    public boolean setVariable(int variableId, Object object) {
        boolean baseVar = true;
        if (70 == variableId) {
            this.setBoolValue((Boolean) object);
        } else if (266 == variableId) {
            this.setViewModel((ContentPageViewModel) object);
        } else if (249 == variableId) {
            this.setIntValue((Integer) object);
        } else {
            baseVar = false;
        }

        return baseVar;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the LiveData from getError and slot 1 the one from getContentError,
        // matching the updateLiveDataRegistration calls in executeBindings.
        if (localFieldId != 0 && localFieldId != 1) {
            return false;
        } else {
            switch (localFieldId) {
                case 0: {
                    return onChangeViewModelError((LiveData) object, fieldId);
                }
                case 1: {
                    return onChangeViewModelLoading((LiveData) object, fieldId);
                }
            }
        }

        return false;
    }

    private boolean onChangeViewModelError(LiveData viewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLoading(LiveData viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean boolValue = this.boolValue;
        ContentPageViewModel viewModel = this.viewModel;
        Integer textColor = this.intValue;

        long buttonVisibleFlags = dirtyFlags & 0x24L;
        boolean buttonVisible = false;
        if (buttonVisibleFlags != 0L) {
            // Mask 0x24 covers a boolValue change or a full rebind. The button shows when
            // boolValue is false or null, since safeUnbox maps null to false, so it starts visible
            // until true is set.
            buttonVisible = !this.safeUnbox(boolValue);
            buttonVisible = this.safeUnbox(buttonVisible);
        }

        LiveData viewModelError = null;
        Throwable error = null;
        boolean loading = false;
        // Mask 0x2B gathers every bit that needs the view model's LiveData. The inner masks 0x29
        // and 0x2A narrow it to the error slot or the content-error slot, so a change in one
        // LiveData does not re-read the other.
        long viewModelFlags = dirtyFlags & 0x2B;
        if (viewModelFlags != 0L) {
            long errorFlags = dirtyFlags & 0x29;
            if (errorFlags != 0L) {
                viewModelError = null;
                if (viewModel != null) {
                    viewModelError = viewModel.getError();
                }

                // Registering before reading makes later error changes reach
                // onChangeViewModelError. With no view model, error stays null.
                this.updateLiveDataRegistration(0, viewModelError);
                if (viewModelError != null) {
                    error = (Throwable) viewModelError.getValue();
                }
            }

            if ((dirtyFlags & 0x2A) != 0L) {
                LiveData viewModelLoading = null;
                if (viewModel != null) {
                    // This branch observes getContentError in slot 1. Its Boolean becomes loading,
                    // which decides the container's visibility below.
                    viewModelLoading = viewModel.getContentError();
                }

                this.updateLiveDataRegistration(1, viewModelLoading);
                Boolean loadingValue = null;
                if (viewModelLoading != null) {
                    loadingValue = (Boolean) viewModelLoading.getValue();
                }

                loading = this.safeUnbox(loadingValue);
            }
        }

        long colorFlags = dirtyFlags & 0x30L;

        if ((dirtyFlags & 0x2A) != 0L) {
            ViewExtKt.setVisible(container, loading);
        }

        if (colorFlags != 0L) {
            ViewExtKt.setTextColorRes(titleText, textColor);
            MaterialButton button = actionButton;
            Intrinsics.checkNotNullParameter(button, "<this>");
            // Example: setIntValue(0) sets 0x10, and 0x10 & 0x30 is nonzero. The title and the
            // button text are passed 0 through setTextColorRes, but the stroke keeps its old color
            // because null and 0 are skipped before the resource lookup.
            if (textColor != null && textColor != 0) {
                button.setStrokeColor(ColorStateList.valueOf(button.getResources().getColor(textColor, null)));
            }

            ViewExtKt.setTextColorRes(actionButton, textColor);
        }

        if ((dirtyFlags & 0x29) != 0L) {
            // The error Throwable, possibly null, goes to errorText for the title whenever the
            // error slot or the view model changed.
            BindingAdaptersKt.errorText(titleText, error, 0);
        }

        // Only a full rebind attaches the click listener and the reload label, since neither
        // depends on a variable.
        if ((dirtyFlags & 0x20) != 0L) {
            actionButton.setOnClickListener(clickListener);
            String reloadText = actionButton.getResources().getString(AppResources.string.theme_reload);
            ViewExtKt.setUnifiedText(actionButton, reloadText);
        }

        if (buttonVisibleFlags != 0L) {
            ViewExtKt.setVisible(actionButton, buttonVisible);
        }
    }
}

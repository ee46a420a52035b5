/*
 * Shows a message in a container while the view model's content-empty LiveData holds true. The
 * message text comes from a string resource and its color from the Integer value variable. Setters
 * and the LiveData callback only set bits in mDirtyFlags and request a rebind. executeBindings
 * reads and clears the bits under the lock and updates the matching views. The bits are 0x1 for a
 * LiveData change, 0x2 for the view model, 0x4 for the color value and 0x8 for a full rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.viewext.ViewExtKt;
import com.pelvivio.lib.arch.vm.ContentPageViewModel;

import com.pelvivio.link.common.feature.AppResources;

public final class NetworkErrorBinding extends ValueTextBinding {

    public long mDirtyFlags = -1L;

    public NetworkErrorBinding(DataBindingComponent bindingComponent, View[] root) {
        // The layout spans several root views. mapBindings fills two slots, the container and the
        // message text, and the first root view becomes the binding's root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private NetworkErrorBinding(DataBindingComponent bindingComponent, View[] root, Object[] objects) {
        super(bindingComponent, root[0], (LinearLayout) objects[0], (TextView) objects[1]);
        this.container.setTag((Object) null);
        this.messageText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setValue(Integer value) {
        super.value = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }

        this.notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ContentPageViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }

        this.notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean baseVar = true;
        if (266 == variableId) {
            this.setViewModel((ContentPageViewModel) object);
        } else if (249 == variableId) {
            // Ids 266 and 249 go through the public setters, so dirty bits and notifications are
            // handled in one place; any other id returns false.
            this.setValue((Integer) object);
        } else {
            baseVar = false;
        }

        return baseVar;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelNetworkVisible((LiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelNetworkVisible(LiveData networkVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ContentPageViewModel viewModel = this.viewModel;

        long colorFlags;
        Integer errorColor = this.value;
        boolean networkVisible = false;
        // Mask 0xb (0x1 | 0x2 | 0x8) re-reads visibility on a LiveData change, a new view model or
        // a full rebind. A null view model or a null value leaves the container hidden.
        long visibleFlags = dirtyFlags & 0xbL;
        if (visibleFlags != 0L) {
            LiveData networkVisibleData = null;
            if (viewModel != null) {
                networkVisibleData = viewModel.getContentEmpty();
            }

            this.updateLiveDataRegistration(0, networkVisibleData);
            Boolean visibleValue = null;
            if (networkVisibleData != null) {
                visibleValue = (Boolean) networkVisibleData.getValue();
            }

            networkVisible = ViewDataBinding.safeUnbox(visibleValue);
        }

        // Mask 0xc (0x4 | 0x8) reapplies the text color on a new value or a full rebind.
        colorFlags = dirtyFlags & 0xcL;

        if (visibleFlags != 0L) {
            ViewExtKt.setVisible(this.container, networkVisible);
        }

        // Only a full rebind sets the message text, because it comes from a fixed resource and no
        // variable feeds it.
        if ((dirtyFlags & 8L) != 0L) {
            TextView message = this.messageText;
            String text = message.getResources().getString(AppResources.string.network_error_no_data);
            ViewExtKt.setUnifiedText(message, text);
        }

        if (colorFlags != 0L) {
            ViewExtKt.setTextColorRes(this.messageText, errorColor);
        }
    }
}

/*
 * Binds an empty-state TextView to a ContentPageViewModel: the text comes from a fixed string
 * resource and its visibility follows the model's emptyVisible LiveData. Setters, LiveData
 * callbacks and invalidateAll only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes the flags, sets them to zero under the lock and updates only the views whose bits
 * are set. Bit 0x1 marks an emptyVisible change, 0x2 a new item and 0x4 a full rebind.
 */
package app.photo.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.viewext.ViewExtKt;
import com.pelvivio.link.photo.R;
import com.pelvivio.lib.arch.vm.ContentPageViewModel;

public final class EmptyPhotosBinding extends EmptyStateBaseBinding {

    public long mDirtyFlags = -1;

    public EmptyPhotosBinding(DataBindingComponent bindingComponent, View[] views) {
        // mapBindings scans the given root views for one bound view; slot 0 of its result is cast
        // to the TextView in the private constructor.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 1, null, null));
    }

    private EmptyPhotosBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], (TextView) bindings[0]);
        this.emptyText.setTag(null);
        setRootTag(views);
        // Replaces the initial flags with 0x4 so the first pass loads the string and reads
        // visibility.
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
        // 266 is the item variable's id; any other id returns false so the caller knows it was not
        // taken.
        if (266 == variableId) {
            setItem((ContentPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ContentPageViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the slot that executeBindings registers emptyVisible under, so
                // its callbacks arrive here.
                return onChangeItemEmptyVisible((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemEmptyVisible(LiveData ItemEmptyVisible, int fieldId) {
        // fieldId 0 means the LiveData value changed; marking 0x1 and returning true makes the
        // base class request a rebind.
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
        Boolean itemEmptyVisibleGetValue = null;
        java.lang.String AndroidStringTextViewBase = null;
        ContentPageViewModel item = mItem;
        LiveData itemEmptyVisible = null;
        boolean itemEmptyVisibleSafeUnbox = false;

        // Any of the three bits re-reads emptyVisible and re-registers it at slot 0, so a new item
        // moves the observer off the old LiveData. A null item or null value unboxes to false.
        // Example: setItem leaves 0x2, which matches 0x7 but not 0x4, so only visibility is set
        // and the text is left as is.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.emptyVisible
                    itemEmptyVisible = item.emptyVisible;
                }
                updateLiveDataRegistration(0, itemEmptyVisible);

                if (itemEmptyVisible != null) {
                    // read item.emptyVisible.getValue()
                    itemEmptyVisibleGetValue = (Boolean) itemEmptyVisible.getValue();
                }

                // read safeUnbox(item.emptyVisible.getValue())
                itemEmptyVisibleSafeUnbox = ViewDataBinding.safeUnbox(itemEmptyVisibleGetValue);
        }
        // The string depends on no variable, so it is set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            // read R.string.photo_no_photos_published
            AndroidStringTextViewBase = emptyText.getResources().getString(R.string.photo_no_photos_published);
            ViewExtKt.setUnifiedText(this.emptyText, AndroidStringTextViewBase);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtKt.setVisible(this.emptyText, itemEmptyVisibleSafeUnbox);
        }
    }

}

package app.photo.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;

/**
 * Applies BindingAdaptersKt.setBkgFocusBorder to the image view when a full rebind runs; it takes
 * no variables and observes nothing.
 */
public final class FocusBorderBindingImpl extends FocusBorderBinding {
    /**
     * Only bit 0x1 is used, set by invalidateAll; the constructor does not invalidate, so the
     * flags start at 0 and nothing binds until invalidateAll is called.
     */
    public long mDirtyFlags;

    public FocusBorderBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root
            , imageView
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, yet nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The border is applied only when the 0x1 bit was pending at the swap above.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdaptersKt.setBkgFocusBorder(this.imageView, true);
        }
    }

}

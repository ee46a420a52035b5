/*
 * Binds a single image view to a URL. setImageUrl stores the URL and sets bit 0x1, and
 * invalidateAll sets bit 0x2. When either bit is set, executeBindings hands the view, the URL and
 * a badge placeholder to ImageLoader. Only the full-rebind bit also applies the focus border. No
 * observable fields are watched, so onFieldChange always reports no change.
 */
package app.binding.account;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.challenge.R;

import images.ImageLoader;

public final class ImageBindingImpl extends ImageBinding   {

    public ImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a one-slot array whose slot 0 is the image view.
        this(bindingComponent, root, (AppCompatImageView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ImageBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (260 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String imageUrl = this.imageUrl;
        long imageDirty = dirtyFlags & 0x3L;
        // The placeholder is a real resource only when loading happens. Example: setImageUrl(null)
        // gives flags 0x1, so loadImage still runs, with a null URL and the badge placeholder.
        int placeHolder = imageDirty != 0L ? R.drawable.challenge_ic_badge : 0;

        if ((dirtyFlags & 0x2L) != 0L) {
            BindingAdaptersKt.setFocusBorder(this.imageView, true);
        }
        if (imageDirty != 0L) {
            ImageLoader.loadImage(this.imageView, imageUrl, placeHolder, null);
        }
    }

    /**
     * Bits: 0x1 URL, 0x2 full rebind. It stays at zero until the constructor's invalidateAll.
     */
    public long dirtyFlags;
}

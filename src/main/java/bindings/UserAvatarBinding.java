package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of common_user_avatar: the avatar image is the layout's root. It has no variables; the
 * mapper sets the dirty flags, clears the tag and attaches the root after construction.
 */
public final class UserAvatarBinding extends ViewDataBinding {

    public final ImageView avatarImage;

    public long dirtyFlags;

    public UserAvatarBinding(DataBindingComponent bindingComponent, View root, ImageView avatarImage) {
        super((Object) bindingComponent, root, 0);
        this.avatarImage = avatarImage;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}

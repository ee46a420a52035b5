/*
 * Holds the empty state's picture, layout and message and takes part in the data binding lifecycle
 * without binding anything. The mapper fills the three views, and only the picture is found by id,
 * in slot 2. Every variable is refused and no field is observed, so a rebind just clears the dirty
 * flag.
 */
package notification.view;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.notification.R;

/**
 * Binding of notification_list_empty_view, the empty state of the notification list: slot 0 the
 * root, 1 the message, 2 the picture (by id). The notification module's mapper maps the views and
 * builds it from them.
 */
public class NotificationListEmptyViewBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.notification_empty_image, 2);
    }

    public final ImageView emptyImage;
    public final LinearLayout emptyLayout;
    public final TextView emptyMessage;
    public long mDirtyFlags = -1L;

    /**
     * The parameter order differs from the superclass call: the component comes last here, so
     * callers pass the root first.
     */
    public NotificationListEmptyViewBinding(View root, ImageView emptyImage, LinearLayout emptyLayout,
            TextView emptyMessage, DataBindingComponent bindingComponent) {
        super((Object) bindingComponent, root, 0);
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.emptyMessage = emptyMessage;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks the whole binding dirty, and executeBindings sets it back to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
            mDirtyFlags = 0;
        }
    }
}

/*
 * Holds a location row whose single TextView is also its root. It has no variables and no fixed
 * strings, so a binding pass writes nothing and only clears the dirty mask; any text has to go
 * through the public textView field.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.biz.chat.R;

/** A location row (chat_biz_list_cell_location); no code binds variables to it. */
public final class ListCellLocationBinding extends ViewDataBinding {
    public final TextView textView;
    private long mDirtyFlags = -1L;

    public ListCellLocationBinding(DataBindingComponent bindingComponent, View root) {
        // Maps one view; index 0 is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ListCellLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        this.textView = (TextView) bindings[0];
        // Clears the lookup tag left by inflation before registering the root.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ListCellLocationBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.chat_biz_list_cell_location, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        return new ListCellLocationBinding(null, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pass as pending even though that pass has nothing to write.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable ids.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the mask is all a pass does, which lets hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Wraps the change-nickname layout's single EditText with no bound variables, so a binding pass
 * only clears the dirty mark. The public constructor just stores the field, and inflate does the
 * remaining setup.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.biz.chat.R;

/** The change-nickname dialog's field (chat_biz_layout_change_nick_name); it binds no variables. */
public final class LayoutChangeNickNameBinding extends ViewDataBinding {
    public final EditText editText;
    public long dirtyFlags;

    /**
     * Leaves the dirty mark at zero and the tags untouched; inflate fills those in.
     */
    public LayoutChangeNickNameBinding(DataBindingComponent bindingComponent, View root, EditText editText) {
        super((Object) bindingComponent, root, 0);
        this.editText = editText;
    }

    public static LayoutChangeNickNameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.chat_biz_layout_change_nick_name, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        // Maps two views: index 0 is the root and index 1 the EditText.
        Object[] bindings = mapBindings(null, view, 2, null, null);
        LayoutChangeNickNameBinding binding = new LayoutChangeNickNameBinding(null, view, (EditText) bindings[1]);
        // Set before invalidateAll, which then narrows the mask to 0x1.
        binding.dirtyFlags = -1L;
        binding.editText.setTag(null);
        view.setTag(null);
        // Registers the root so the binding can later be found from the view.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write; zeroing the mask lets hasPendingBindings report false
            // after the pass.
            dirtyFlags = 0;
        }
    }
}

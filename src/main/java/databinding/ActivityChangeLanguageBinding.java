/*
 * Holds the change-language screen's back button, language list and save button in fields; with no
 * binding variables, a rebind only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of activity_change_language: the language list and its save button.
 */
public class ActivityChangeLanguageBinding extends ViewDataBinding {
    /**
     * View id to slot in the bindings array; slot 0 is the root, which is why mapBindings is asked
     * for 4 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.pelvivio.link.common.R.id.btn_back, 1);
        sViewsWithIds.put(com.pelvivio.link.common.R.id.language_list, 2);
        sViewsWithIds.put(com.pelvivio.link.common.R.id.btn_save, 3);
    }
    public final ImageView backButton;
    public final RecyclerView list;
    public final MaterialButton saveButton;
    /**
     * -1 counts as pending; the constructor's invalidateAll sets it to 1, and executeBindings to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangeLanguageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityChangeLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.list = (RecyclerView) bindings[2];
        this.saveButton = (MaterialButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above; setRootTag stores this binding on the root
        // in its place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from variables, so a rebind only marks the binding clean, which makes
        // hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

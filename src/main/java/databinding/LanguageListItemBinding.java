package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of language_list_item, one row of the language screen: the language's name and the
 * check mark of the chosen one. The common module's mapper builds it from mapBindings' views.
 */
public class LanguageListItemBinding extends ViewDataBinding {
    /** No includes and no views by id: the row's three views carry binding tags. */
    public static final IncludedLayouts includedLayouts = null;

    public final LinearLayout mainLayout;
    public final ImageView check;
    public final TextView label;
    public long mDirtyFlags = -1L;

    public LanguageListItemBinding(View root, ImageView check, LinearLayout mainLayout, TextView label,
            DataBindingComponent bindingComponent) {
        super((Object) bindingComponent, root, 0);
        this.check = check;
        this.mainLayout = mainLayout;
        this.label = label;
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

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}

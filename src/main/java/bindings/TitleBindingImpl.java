/*
 * Binds one string to a single TextView. setText stores the value, marks bit 1 and requests a
 * rebind, while invalidateAll marks bit 2. executeBindings snapshots and clears the bits under a
 * lock and then updates the view. The text is applied when either bit is set; the focus border is
 * applied only on bit 2.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.viewext.ViewExtKt;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;

public final class TitleBindingImpl extends TitleBindingBase  {


    public final TextView textView;
    /**
     * Bit 1 means the text changed and bit 2 means a full invalidation; access is synchronized on
     * this binding.
     */
    public long dirtyFlags;

    public TitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,  0);
        this.dirtyFlags = -1L;
        // mapBindings is asked for one view, and slot 0 is the text view itself.
        this.textView = (TextView)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0];
        this.textView.setTag(null);
        this.setRootTag(root);
        // Sets bit 2 so the first executeBindings applies both the focus border and the current
        // text, even when the text is still null.
        this.invalidateAll();
    }


    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this){
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(255);
        super.requestRebind();
    }
    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this){
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String mText = this.mText;
        // Mask 3 combines the text bit and the invalidation bit, so the text is reapplied after
        // invalidateAll as well as after setText.
        long mTextdata = 3L & localDirtyFlags;
        if((localDirtyFlags & 2)!=0){
            BindingAdaptersKt.setFocusBorder(this.textView,true);
        }
        if(mTextdata != 0){
            ViewExtKt.setUnifiedText(this.textView, mText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id 255 matches the one setText reports; any other id returns false.
        if (255 == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }
}

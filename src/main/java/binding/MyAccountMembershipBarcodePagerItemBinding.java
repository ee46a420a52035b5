/*
 * Binds one page of the membership card pager. setCode and setName store a string, set bit 1 or
 * bit 2 under the lock and schedule a rebind. executeBindings then writes only the changed strings
 * into the two text views. invalidateAll sets bit 4, which both masks include, so construction and
 * a full refresh write both views.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.viewext.ViewExtKt;

/** One page of the membership cards pager (myaccount_membership_barcode_pager_item): the card's code and its name. Dirty bits: 1 code, 2 name, 4 all. */
public final class MyAccountMembershipBarcodePagerItemBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView codeText;
    public final TextView nameText;
    public String code;
    public String name;
    public long mDirtyFlags = -1L;

    public MyAccountMembershipBarcodePagerItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds three views: index 0 is the frame container, 1 is the code text and 2 is
        // the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private MyAccountMembershipBarcodePagerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        container = (FrameLayout) bindings[0];
        codeText = (TextView) bindings[1];
        nameText = (TextView) bindings[2];
        // Clearing the tags that mapBindings used stops them being matched again. The root is then
        // tagged with this binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setCode(String code) {
        this.code = code;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops any single bits already set, since bit 4 alone
            // already covers both views.
            mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: setCode leaves flags 0x1, so 0x1 & 0x5 rewrites the code and 0x1 & 0x6 is zero,
        // leaving the name untouched. After invalidateAll, 0x4 passes both masks.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtKt.setUnifiedText(codeText, code);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtKt.setUnifiedText(nameText, name);
        }
    }
}

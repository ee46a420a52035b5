/*
 * Binds a waitlist list layout whose only variable is a title shown in the header text view; the
 * recycler view is just located by id. Bit 1 marks a title change and bit 2 a full bind, which
 * also removes focus from the header. setTitle sets bit 1 and requests a rebind, and
 * executeBindings snapshots and clears the bits under the lock before touching the header.
 */
package app.registration.binding;

import anc.feature.registration.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import app.ui.viewext.ViewExtKt;

public final class WaitlistListBinding extends WaitlistListBindingBase {
    public long dirtyFlags;
    /**
     * Slot 2, the recycler view, has no binding expression and is found by its id.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.waitlist_list_view, 2);
    }

    public WaitlistListBinding(View view, TextView textView, DataBindingComponent bindingComponent, RecyclerView recyclerView) {
        super(view, textView, bindingComponent, recyclerView);
    }

    public WaitlistListBinding(DataBindingComponent bindingComponent, View view) {
        // Maps three slots: slot 0 the root, 1 the header and 2 the list.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, idMap));
    }

    private WaitlistListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        this(view, (TextView) bindings[1], bindingComponent, (RecyclerView) bindings[2]);
        // Only this path sets the dirty bits and calls invalidateAll; the four-argument public
        // constructor just builds the base.
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        headerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // app.registration.binding.WaitlistListBindingBase
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        // Mask 3 is the title bit with full bind, so the first pass writes the header text even
        // when no title was set, passing null.
        long titleDirty = 3L & dirty;
        // Header focus is removed once per full bind.
        if ((dirty & 2L) != 0L) {
            BindingAdaptersKt.removeViewFocus(this.headerView, true);
        }
        if (titleDirty != 0L) {
            ViewExtKt.setUnifiedText(this.headerView, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Full-bind bit only; it is inside both masks, so the pass redoes focus and text.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 255, the title, belongs here; any other returns false.
        if (255 != i) {
            return false;
        }
        setTitle((String) obj);
        return true;
    }
}

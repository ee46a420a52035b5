/*
 * Binds one session option row: setName and setTime store strings and set bits 1 and 2.
 * executeBindings writes only the dirty strings into the name and time views. Bit 4 from
 * invalidateAll stands for everything and is part of both masks, so the constructor's call fills
 * both views.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.viewext.ViewExtKt;

/** One session option (registration_session_option_item): its name and its time. Dirty bits: 1 name, 2 time, 4 all. */
public final class SessionOptionItemBinding extends ViewDataBinding {
    public final LinearLayout rowLayout;
    public final TextView nameText;
    public final TextView timeText;
    public String name;
    public String time;
    public long mDirtyFlags = -1L;

    public SessionOptionItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds three tagged views: the row layout at 0, the name at 1 and the time at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SessionOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        rowLayout = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared right after it is taken from the array. This has the
        // same effect as a loop over the array.
        rowLayout.setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        timeText = (TextView) bindings[2];
        timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setTime(String time) {
        this.time = time;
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
            // Assignment replaces any pending single bits, because bit 4 already includes them.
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
        // Example: setTime alone gives flags 0x2. 0x2 & 0x5 is zero and 0x2 & 0x6 is not, so only
        // the time text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtKt.setUnifiedText(nameText, name);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtKt.setUnifiedText(timeText, time);
        }
    }
}

/*
 * Binds a joined member's name into nameText. setName stores the value, marks bit 0x1 and requests
 * a rebind. The constructor's invalidateAll sets 0x2, so the first pass runs too. Either bit
 * passes mask 0x3, and a null name is passed to setUnifiedText as it is.
 */
package app.challenge.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.viewext.ViewExtKt;

/** The joined member chip's binding. Bits: 0x1 name, 0x2 full rebind. */
public final class ChallengeLayoutJoinedMemberBinding extends ChallengeJoinedMemberBinding {
    private long dirtyFlags = -1L;

    public ChallengeLayoutJoinedMemberBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 1, null, null));
    }

    private ChallengeLayoutJoinedMemberBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[0]);
        nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setName(@Nullable String name) {
        // Stored before the bit is marked, so the pass that reads name sees this value.
        this.name = name;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits; 0x2 alone still passes mask 0x3.
            dirtyFlags = 0x2L;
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
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0x3L) != 0) {
            ViewExtKt.setUnifiedText(nameText, name);
        }
    }
}

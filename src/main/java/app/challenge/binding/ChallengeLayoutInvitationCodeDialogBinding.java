/*
 * Binds the invitation code dialog: mapBindings finds three views. Slot 0 is kept in no field, and
 * slots 1 and 2 are the code field and the error text. The only binding work is the code field's
 * hint, set on the full rebind the constructor queues. errorText is not bound here and is left for
 * callers to fill.
 */
package app.challenge.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.challenge.R;

import app.ui.viewext.ViewExtKt;

/** Binding of challenge_layout_invitation_code_dialog: the code field of "join with a code" and its error. */
public class ChallengeLayoutInvitationCodeDialogBinding extends ViewDataBinding {
    public final EditText codeInput;
    public final TextView errorText;
    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x1.
     */
    private long dirtyFlags = -1L;

    public ChallengeLayoutInvitationCodeDialogBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private ChallengeLayoutInvitationCodeDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        super((Object) component, root, 0);
        ((View) bindings[0]).setTag(null);
        codeInput = (EditText) bindings[1];
        errorText = (TextView) bindings[2];
        codeInput.setTag(null);
        errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0x1L) != 0) {
            // Sets a hint, not text, so a rebind never overwrites what the user has typed.
            ViewExtKt.setUnifiedHint(codeInput, codeInput.getResources().getString(R.string.challenge_invitation_code));
        }
    }
}

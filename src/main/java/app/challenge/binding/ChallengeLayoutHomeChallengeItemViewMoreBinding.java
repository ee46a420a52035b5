/*
 * Binds the "view all challenges" cell, whose two views are found by mapBindings. Slot 0 is the
 * card, kept by the base class as viewMoreButton, and slot 1 is the label. The constructor clears
 * both tags and requests one full pass. With no variables or observed fields, later passes happen
 * only after invalidateAll.
 */
package app.challenge.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.challenge.R;

import app.ui.viewext.ViewExtKt;

/** The "view all challenges" cell's binding: its text and focus ring are set once. */
public final class ChallengeLayoutHomeChallengeItemViewMoreBinding extends ChallengeViewMoreBinding {
    private long dirtyFlags = -1L;
    private final TextView label;

    public ChallengeLayoutHomeChallengeItemViewMoreBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private ChallengeLayoutHomeChallengeItemViewMoreBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The card must reach the base class first, since viewMoreButton is read on the next line.
        super(component, root, (MaterialCardView) bindings[0]);
        viewMoreButton.setTag(null);
        label = (TextView) bindings[1];
        label.setTag(null);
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
            // Depends on no variable, so bit 0x1 is the only one and both steps run together on
            // each full pass.
            BindingAdaptersKt.setFocusBorder(viewMoreButton, true);
            ViewExtKt.setUnifiedText(label, label.getResources().getString(R.string.challenge_view_all_challenges));
        }
    }
}

/*
 * Binds the heading of the family pick list: its one pass puts the choose-family-members text into
 * textView. The RecyclerView is handed to callers untouched. There is no variable or observed
 * field, so a single dirty bit decides whether that text is set.
 */
package app.challenge.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.link.challenge.R;

import app.ui.viewext.ViewExtKt;

/** Binding of challenge_layout_family_member_list: the family pick list of a challenge join. */
public class ChallengeLayoutFamilyMemberListBinding extends ViewDataBinding {
    /** The list is found by id (slot 2). */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Maps the list's id to slot 2 of a bindings array; the constructor below takes its views
        // directly.
        viewsWithIds.put(R.id.recycler_view, 2);
    }

    /**
     * Starts at 0 and the constructor does not call invalidateAll. Until a caller does,
     * hasPendingBindings is false and the heading stays unset.
     */
    public long dirtyFlags;
    public final TextView textView;
    public final RecyclerView recyclerView;

    public ChallengeLayoutFamilyMemberListBinding(View root, TextView textView, DataBindingComponent component,
            RecyclerView recyclerView) {
        // Zero local fields, matching onFieldChange returning false.
        super((Object) component, root, 0);
        this.textView = textView;
        this.recyclerView = recyclerView;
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
            ViewExtKt.setUnifiedText(textView, textView.getResources().getString(R.string.challenge_choose_family_members));
        }
    }
}

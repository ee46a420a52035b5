/*
 * Sets up one tab of the challenge browser. The constructor maps five tagged views, clears their
 * tags and requests a first rebind, whose only work is putting the no-challenges text into
 * emptyText. No variable is taken and nothing is observed. After that pass the binding stays idle
 * until invalidateAll is called again, and the list, refresh and loading views are left to outside
 * code.
 */
package app.challenge.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivio.link.challenge.R;

import app.ui.viewext.ViewExtKt;

/** Binding of challenge_fragment_view_all_tab: one tab of the challenge browser, a grid of cards. */
public class ChallengeFragmentViewAllTabBinding extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final ProgressBar loadingBar;
    private long dirtyFlags = -1L;

    public ChallengeFragmentViewAllTabBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, null));
    }

    /**
     * bindings[0] has its tag cleared but is kept in no field; slots 1 to 4 become the public
     * views.
     */
    private ChallengeFragmentViewAllTabBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which matches onFieldChange returning false.
        super((Object) component, root, 0);
        ((View) bindings[0]).setTag(null);
        refreshLayout = (SwipeRefreshLayout) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        emptyText = (TextView) bindings[3];
        loadingBar = (ProgressBar) bindings[4];
        refreshLayout.setTag(null);
        recyclerView.setTag(null);
        emptyText.setTag(null);
        loadingBar.setTag(null);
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
            // 0x1 is the only bit, so each call re-sets the empty text on the next pass.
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
            ViewExtKt.setUnifiedText(emptyText, emptyText.getResources().getString(R.string.challenge_no_challenges));
        }
    }
}

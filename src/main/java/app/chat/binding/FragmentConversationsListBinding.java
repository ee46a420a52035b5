/*
 * Binds the conversation list screen to a ConversationListVM and a click listener through one long
 * bitmask of dirty bits. setConversationVm, setCancelListener, invalidateAll and LiveData changes
 * set bits and ask for a rebind. executeBindings takes and clears the mask under the lock, then
 * redoes only the blocks whose bits are set. Bits 0 to 3 follow the four observed LiveData values,
 * 0x10 the view model, 0x20 the listener, and 0x40 a full pass that also writes the fixed strings.
 * Until a view model is set, every state reads false.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.biz.chat.ChatSearchView;
import com.pelvivio.lib.biz.chat.R;
import com.pelvivio.lib.biz.chat.vm.ConversationListVM;

/**
 * The conversation list (chat_biz_fragment_conversations_list): the search, the rooms and private
 * chats with pull to refresh, the Start a chat card (shown with the list, empty or not), and the
 * loading, empty and error (retry) states that follow the list's view model. progressBar is the
 * spinner shown while a tapped room is checked.
 * Observed: 0 contentLoading, 1 contentEmpty, 2 contentError, 3 refreshing.
 */
public final class FragmentConversationsListBinding extends ChatListBinding {
    public final FrameLayout rootLayout;
    public final TextView errorText;
    public final ProgressBar progressBar;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentConversationsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, null));
    }

    private FragmentConversationsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every index except 0, 7 and 13 goes to the superclass in its parameter order; those
        // three stay in this class's fields.
        super(bindingComponent, root, (MaterialButton) bindings[10], (MaterialButton) bindings[8],
                (MaterialCardView) bindings[9], (TextView) bindings[12], (LinearLayout) bindings[6],
                (RecyclerView) bindings[3], (LinearLayout) bindings[11], (LinearLayout) bindings[4],
                (ContentLoadingProgressBar) bindings[5], (ChatSearchView) bindings[1], (SwipeRefreshLayout) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.errorText = (TextView) bindings[7];
        this.progressBar = (ProgressBar) bindings[13];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Starts hidden, and no binding pass touches it afterwards, so its visibility is left to
        // whoever holds the field.
        this.progressBar.setVisibility(View.GONE);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentConversationsListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.chat_biz_fragment_conversations_list, parent, false);
        // Inflates unattached so the parent only supplies layout params, then adds the view by
        // hand when attach is true and a parent exists.
        if (attach && parent != null) {
            parent.addView(view);
        }
        return new FragmentConversationsListBinding(null, view);
    }

    @Override
    public void setConversationVm(ConversationListVM vm) {
        this.conversationVm = vm;
        synchronized (this) {
            // 0x10 lies inside 0x5f, so the next pass re-registers the four LiveData values from
            // the new view model and rewires retry and refresh.
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setCancelListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            // 0x20 lies only in 0x60, so just emptyActionButton's listener is rebound.
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setMultiSelect(Boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 alone reaches all three blocks: both 0x5f and
            // 0x60 contain it.
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // localFieldId is the id given to updateLiveDataRegistration, so a change of
            // refreshing (id 3) sets 0x8, which falls in 0x5f. Returning true has the base class
            // schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private static boolean value(@Nullable LiveData<Boolean> data) {
        // A missing LiveData and a null value both read false, since safeUnbox of null gives
        // false.
        return data != null && safeUnbox(data.getValue());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change arriving during this pass sets fresh bits
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        ConversationListVM vm = this.conversationVm;
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdaptersKt.bindText(this.emptyText, this.emptyText.getResources().getString(R.string.chat_no_messages));
            this.emptyActionButton.setText(this.emptyActionButton.getResources().getString(R.string.chat_biz_start_a_chat));
            this.errorButton.setText(this.errorButton.getResources().getString(R.string.chat_biz_retry));
            BindingAdaptersKt.bindText(this.errorText, this.errorText.getResources().getString(R.string.chat_opps_something_wrong));
        }
        if ((dirtyFlags & 0x5fL) != 0) {
            LiveData<Boolean> loading = vm == null ? null : vm.getContentLoading();
            LiveData<Boolean> empty = vm == null ? null : vm.getContentEmpty();
            LiveData<Boolean> error = vm == null ? null : vm.getContentError();
            LiveData<Boolean> refreshing = vm == null ? null : vm.getRefreshing();
            updateLiveDataRegistration(0, loading);
            updateLiveDataRegistration(1, empty);
            updateLiveDataRegistration(2, error);
            updateLiveDataRegistration(3, refreshing);
            // The full-screen loader yields to the swipe spinner: loading true with refreshing
            // true hides it, while loading true alone shows it.
            BindingAdaptersKt.bindVisibility(this.loadingContainer, value(loading) && !value(refreshing));
            // The card hides while loading or on error, so an empty list still shows it.
            BindingAdaptersKt.bindVisibility(this.cardView, !value(loading) && !value(error));
            BindingAdaptersKt.bindVisibility(this.searchCard, value(empty));
            BindingAdaptersKt.bindVisibility(this.retryContainer, value(error));
            this.refreshLayout.setRefreshing(value(refreshing));
            // The retry lambda captures this pass's view model; with none, the button gets no
            // listener.
            this.errorButton.setOnClickListener(vm == null ? null : v -> vm.initializeRequest());
            this.refreshLayout.setOnRefreshListener(vm == null ? null : vm::swipeRefresh);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.emptyActionButton.setOnClickListener(this.clickListener);
        }
    }
}

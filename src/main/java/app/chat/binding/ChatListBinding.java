/*
 * Holds the views of a conversation-list layout and declares the variables a binding subclass must
 * accept: a ConversationListVM, a cancel click listener and a multi-select flag. The constructor
 * only stores the views it is given and hands the root to the ViewDataBinding base. Storing
 * variables and scheduling rebinds are left to the concrete subclass.
 */
package app.chat.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivio.lib.biz.chat.ChatSearchView;
import com.pelvivio.lib.biz.chat.vm.ConversationListVM;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract base, so any layout that fills these view slots can supply its own binding logic while
 * callers use one type.
 */
public abstract class ChatListBinding extends ViewDataBinding {

    public static final int INITIAL_VALUE = 0;
    public final MaterialButton emptyActionButton;
    public final MaterialButton errorButton;
    public final MaterialCardView cardView;
    public final TextView emptyText;
    public final LinearLayout retryContainer;
    public final RecyclerView conversationList;
    public final LinearLayout searchCard;
    public final LinearLayout loadingContainer;
    public final ContentLoadingProgressBar loadingBar;
    public final ChatSearchView searchView;
    public final SwipeRefreshLayout refreshLayout;
    public ConversationListVM conversationVm;
    public Boolean selectable;
    public OnClickListener clickListener;

    public ChatListBinding(DataBindingComponent bindingComponent, View root, MaterialButton emptyActionButton, MaterialButton errorButton,
                           MaterialCardView cardView, TextView emptyText, LinearLayout retryContainer, RecyclerView conversationList,
                           LinearLayout searchCard, LinearLayout loadingContainer, ContentLoadingProgressBar loadingBar,
                           ChatSearchView searchView, SwipeRefreshLayout refreshLayout) {
        // The 7 is the local field count the ViewDataBinding base reserves for observed values, so
        // a subclass may register observables in slots 0 to 6 only.
        super((Object) bindingComponent, root, 7);
        // Each view is stored as given and never reassigned; the fields are final, so a binding
        // stays tied to one inflated view tree.
        this.emptyActionButton = emptyActionButton;
        this.errorButton = errorButton;
        this.cardView = cardView;
        this.emptyText = emptyText;
        this.retryContainer = retryContainer;
        this.conversationList = conversationList;
        this.searchCard = searchCard;
        this.loadingContainer = loadingContainer;
        this.loadingBar = loadingBar;
        this.searchView = searchView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Callers hand the list view model through this setter; what gets re-read from it is decided
     * by the implementing class.
     */
    public abstract void setConversationVm(ConversationListVM vm);

    /**
     * Receives the listener for the cancel action; which view it is attached to is up to the
     * subclass.
     */
    public abstract void setCancelListener(OnClickListener listener);

    /**
     * Boxed Boolean, so a subclass has to treat null as a possible value.
     */
    public abstract void setMultiSelect(Boolean selectable);
}

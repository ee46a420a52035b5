/*
 * Declares the views of the chat search layout and the ChatSearchVM they bind to, and inflates
 * that layout into the concrete ChatSearchViewBindingImpl. The view model sits in a @Bindable
 * field with a getter, and setting it is left to the concrete class.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.lib.biz.chat.R;
import com.pelvivio.lib.biz.chat.vm.ChatSearchVM;

/**
 * Base of the chat search's binding (chat_biz_layout_chat_search_view): the search field, the
 * result list and a focusable spot (loseFocusTxt) that takes the focus off the field.
 */
public abstract class ChatSearchViewBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TextView loseFocusTxt;

    @Bindable
    protected ChatSearchVM viewModel;

    protected ChatSearchViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            View divider, LinearLayout contentLayout, RecyclerView resultList, SearchView searchView) {
        // 4 is the number of observed fields the concrete binding registers.
        super((Object) bindingComponent, root, 4);
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.resultList = resultList;
        this.searchView = searchView;
        // loseFocusTxt is not passed in; it is looked up in the root by its id.
        this.loseFocusTxt = root.findViewById(R.id.lose_focus_txt);
    }

    @Nullable
    public ChatSearchVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable ChatSearchVM viewModel);

    /** Inflates the layout (into the parent when attach is true) and binds it. */
    @NonNull
    public static ChatSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating with the parent but attachToRoot set to false still gives the view the
        // parent's layout params. The view is then added by hand only when attach is true and a
        // parent exists.
        View view = inflater.inflate(R.layout.chat_biz_layout_chat_search_view, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        return new ChatSearchViewBindingImpl(null, new View[]{view});
    }
}

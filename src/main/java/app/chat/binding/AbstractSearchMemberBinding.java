/*
 * Base for a search result row that shows a chat group. It keeps the card and container views and
 * the type, description, member name and click listener variables, with abstract setters. Its
 * static inflate builds the concrete SearchMemberItemBinding, whose setters fill these fields and
 * whose executeBindings reads them.
 */
package app.chat.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractSearchMemberBinding extends ViewDataBinding {
	@NonNull
	public final MaterialCardView card;
	@NonNull
	public final LinearLayout container;

	// variables
	public Integer type;
	public String description;
	public String memberName;
	public View.OnClickListener clickListener;
	public static final int NO_FLAGS = 0;

	public AbstractSearchMemberBinding(DataBindingComponent bindingComponent, View root, @NonNull MaterialCardView card, @NonNull LinearLayout container) {
		super((Object) bindingComponent, root, 0);
		this.card = card;
		this.container = container;
	}

	public abstract void setType(@Nullable Integer type);

	public abstract void setDescription(@Nullable String description);

	public abstract void setMemberName(@Nullable String memberName);

	public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /** Inflates chat_biz_list_cell_search_group_chat (into the parent when attach is true) and binds it. */
    public static AbstractSearchMemberBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // The parent is passed only so the root can take layout params from it. attachToRoot is
        // false, and any attaching is done by hand below.
        android.view.View view = inflater.inflate(com.pelvivio.lib.biz.chat.R.layout.chat_biz_list_cell_search_group_chat, parent, false);
        // With attach true but a null parent, the view is returned detached and no error is
        // raised.
        if (attach && parent != null) {
            parent.addView(view);
        }
        return new SearchMemberItemBinding(null, view);
    }
}

/*
 * Base for a private chat search row that shows a user. It holds the avatar image, the title text
 * and a card view, plus name, user and click listener variables whose setters a subclass
 * implements. The static inflate helpers inflate the search private user layout and wrap it in a
 * ChatSearchItemBinding, the only concrete type they return.
 */
package app.chat.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.biz.chat.repo.model.ChatUser;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public abstract class AbstractUserAvatarBinding extends ViewDataBinding {
	@Nullable
	public final ImageView avatarView;
	@NonNull
	public final TextView titleView;
	@Nullable
	public final CircularRevealCardView cardView;

	// variables
	public String name;
	public ChatUser user;
	public View.OnClickListener clickListener;
	public static final int NO_FLAGS = 0;

	public AbstractUserAvatarBinding(DataBindingComponent bindingComponent, View root,
			@Nullable ImageView avatarView, @NonNull TextView titleView,
			@Nullable CircularRevealCardView cardView) {
		// Zero local fields means no observable is tracked, so field change callbacks have nothing
		// to watch. The cast picks the ViewDataBinding constructor that takes an Object component.
		super((Object) bindingComponent, root, 0);
		this.avatarView = avatarView;
		this.titleView = titleView;
		this.cardView = cardView;
	}

	public abstract void setName(@Nullable String name);

	public abstract void setUser(@Nullable ChatUser user);

	public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /** Inflates chat_biz_list_cell_search_private_user (into the parent when attach is true) and binds it. */
    public static AbstractUserAvatarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // attachToRoot is false, so the parent only lends layout params. Attaching happens in the
        // check below, and a null parent leaves the view detached even when attach is true.
        android.view.View view = inflater.inflate(com.pelvivio.lib.biz.chat.R.layout.chat_biz_list_cell_search_private_user, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        return new ChatSearchItemBinding(null, view);
    }

    /** Inflates chat_biz_list_cell_search_private_user without a parent and binds it. */
    public static AbstractUserAvatarBinding inflate(android.view.LayoutInflater inflater) {
        // Delegates with no parent and attach false, so the returned view is always detached.
        return inflate(inflater, null, false);
    }
}

/*
 * Base for a room member row binding. It holds the avatar image and three role cards that a
 * subclass passes in. It also declares setters for the member, click listener, text and type,
 * which the subclass must implement. ChatRoomMemberRoleBinding is that subclass: its setters fill
 * the public variable fields, and its executeBindings reads them back.
 */
package app.chat.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.biz.chat.repo.model.RoomMember;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public abstract class AbstractRoomMemberBinding extends ViewDataBinding {
	@Nullable
	public final ImageView avatarView;
	@NonNull
	public final CircularRevealCardView middleCard;
	@Nullable
	public final CircularRevealCardView rightCard;
	@Nullable
	public final CircularRevealCardView leftCard;

	// variables
	public RoomMember member;
	public View.OnClickListener clickListener;
	public static final int NO_FLAGS = 0;
	public String text;
	public Integer type;

	public AbstractRoomMemberBinding(DataBindingComponent bindingComponent, View root,
			@Nullable ImageView avatarView, @NonNull CircularRevealCardView middleCard,
			@Nullable CircularRevealCardView rightCard, @Nullable CircularRevealCardView leftCard) {
		// Zero local fields means no observable is tracked, so a subclass has nothing to handle in
		// onFieldChange. The cast selects the ViewDataBinding constructor that takes the component
		// as an Object.
		super((Object) bindingComponent, root, 0);
		this.avatarView = avatarView;
		this.middleCard = middleCard;
		this.rightCard = rightCard;
		this.leftCard = leftCard;
	}

	public abstract void setMember(@Nullable RoomMember member);

	public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

	public abstract void setText(@Nullable String text);

	public abstract void setType(@Nullable Integer type);
}

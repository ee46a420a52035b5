/*
 * Binds one room member avatar tile. Each setter stores its value (click listener, selected state
 * or member) and marks one dirty bit. executeBindings later pushes only the changed values into
 * the views. The bits are 0x1 click listener, 0x2 selected, 0x4 member and 0x8 everything. Every
 * mask in executeBindings includes 0x8, so invalidateAll rebinds every view, including the fixed
 * colors and borders that are applied only then.
 */
package app.chat.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.biz.chat.R;
import com.pelvivio.lib.biz.chat.repo.model.RoomMember;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public final class ChatMemberAvatarBinding extends AbstractMemberItemBinding {

	/**
	 * Starts with every bit set; the constructor's invalidateAll then narrows it to the full
	 * rebind bit.
	 */
	public long dirtyFlags = -1;
	public final LinearLayout rootLayout;
	@NonNull
	public final AppCompatImageView blockIcon;
	public final CircularRevealCardView avatarCard;
	public final TextView nameText;

	public ChatMemberAvatarBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the root into a seven-slot array whose fixed indexes the private
		// constructor relies on. No include or id tables are needed, so both are null.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
	}

	private ChatMemberAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base constructor receives three of the mapped views; the remaining slots are kept in
		// this class's own fields.
		super(bindingComponent, root
				, (AppCompatImageView) bindings[6], (ImageView) bindings[2], (TextView) bindings[3]);
		// Each setTag(null) clears the marker tag that mapBindings used to find that view.
		this.avatarView.setTag(null);
		this.iconView.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.avatarCard = (CircularRevealCardView) bindings[1];
		this.avatarCard.setTag(null);
		this.nameText = (TextView) bindings[4];
		this.nameText.setTag(null);
		this.blockIcon = (AppCompatImageView) bindings[5];
		this.blockIcon.setTag(null);
		this.initialView.setTag(null);
		// Ties this binding to the root view so it can be looked up from the view, then schedules
		// the first full bind.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// The lock keeps setters and executeBindings from losing each other's bits.
		synchronized (this) {
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero bit, including the one left by invalidateAll, means a rebind is still
			// due.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Unknown ids return false, so the caller can tell the variable does not belong to this
		// layout.
		boolean variableSet = true;
		if (171 == variableId) {
			setClickListener((View.OnClickListener) variable);
		} else if (237 == variableId) {
			setSelected((Boolean) variable);
		} else if (103 == variableId) {
			setMember((RoomMember) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		// Stores the value, marks bit 0x1, notifies observers of this variable and schedules
		// executeBindings. The other two setters follow the same pattern with 0x2 and 0x4.
		this.clickListener = clickListener;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(171);
		super.requestRebind();
	}

	@Override
	public void setSelected(@Nullable Boolean selected) {
		this.selected = selected;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(237);
		super.requestRebind();
	}

	@Override
	public void setMember(@Nullable RoomMember member) {
		this.member = member;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(103);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the flags in one locked step means a setter that runs during the
		// bind marks a fresh bit and triggers another pass, rather than being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Fields are copied to locals once, so this pass works on a single snapshot of the
		// variables.
		final View.OnClickListener clickListener = this.clickListener;
		final Boolean selected = this.selected;
		final RoomMember member = this.member;
		// These defaults stand when a variable is null. selected unboxes to false. A null member
		// leaves name and initial null and noName and block false, so memberHasName ends up true.
		boolean selectedUnboxed = false;
		boolean memberBlock = false;
		String memberNameInitial = null;
		boolean memberNoName = false;
		boolean memberHasName = false;
		String memberName = null;

		// 0xa means selected (0x2) or full rebind (0x8); safeUnbox turns a null Boolean into
		// false.
		if ((dirtyFlags & 0xaL) != 0) {
			// read safeUnbox(selected)
			selectedUnboxed = ViewDataBinding.safeUnbox(selected);
		}
		// 0xc means member (0x4) or full rebind.
		if ((dirtyFlags & 0xcL) != 0) {

			// Example: a member whose noName is true gives memberHasName false, so iconView is
			// handed true and initialView false by the bindVisibility calls below. A null member
			// gives the reverse.
			if (member != null) {
				// read member.getNameInitial()
				memberNameInitial = member.getNameInitial();
				// read member.name()
				memberName = member.name();
				// read member.noName()
				memberNoName = member.noName();
				// read member.getBlock()
				memberBlock = member.getBlock();
			}
			// read !noName
			memberHasName = !memberNoName;
		}
		// Fixed styling, applied only on a full rebind: focus borders on the avatar and root, the
		// icon tint, the card background and the initial text color.
		if ((dirtyFlags & 0x8L) != 0) {

			BindingAdaptersKt.setFocusBorder(this.avatarView, true);
			BindingAdaptersKt.bindTintValue(this.iconView, ViewDataBinding.getColorFromResource(this.iconView, R.color.chat_biz_search_view_conversation_list_avatar_text_color));
			BindingAdaptersKt.setFocusBorder(this.rootLayout, true);
			this.avatarCard.setCardBackgroundColor(ViewDataBinding.getColorFromResource(this.avatarCard, R.color.chat_biz_search_view_conversation_list_avatar_bg));
			this.initialView.setTextColor(ViewDataBinding.getColorFromResource(this.initialView, R.color.chat_biz_search_view_conversation_list_avatar_text_color));
			// setImageTintList exists only from API 21, so older devices skip the avatar tint.
			if (ViewDataBinding.getBuildSdkInt() >= 21) {
				this.avatarView.setImageTintList(ColorStateList.valueOf(ViewDataBinding.getColorFromResource(this.avatarView, R.color.chat_biz_standard_primary)));
			}
		}
		// 0x9 means click listener or full rebind; the listener is set on avatarView only.
		if ((dirtyFlags & 0x9L) != 0) {

			this.avatarView.setOnClickListener(clickListener);
		}
		// The unboxed selected flag is what bindVisibility receives for avatarView.
		if ((dirtyFlags & 0xaL) != 0) {

			BindingAdaptersKt.bindVisibility(this.avatarView, selectedUnboxed);
		}
		// iconView and initialView always receive opposite flags, because memberHasName is the
		// negation of memberNoName.
		if ((dirtyFlags & 0xcL) != 0) {

			BindingAdaptersKt.bindVisibility(this.iconView, memberNoName);
			BindingAdaptersKt.bindText(this.nameText, memberName);
			BindingAdaptersKt.bindVisibility(this.blockIcon, memberBlock);
			BindingAdaptersKt.bindText(this.initialView, memberNameInitial);
			BindingAdaptersKt.bindVisibility(this.initialView, memberHasName);
		}
	}
}

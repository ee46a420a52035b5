/*
 * Binds a room member row with a name, a click target and three role cards. Setters mark bits 0x1
 * member, 0x2 click listener, 0x4 text and 0x8 type, and 0x10 stands for a full rebind.
 * executeBindings derives extra local bits from the member's roles to decide which chat type
 * lookups it needs. The middle card's visibility flag is true for an admin in an activity chat,
 * the right card's for an admin in a custom chat, and the left card's for an instructor in an
 * activity chat.
 */
package app.chat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.biz.chat.R;
import com.pelvivio.lib.biz.chat.repo.model.ChatType;
import com.pelvivio.lib.biz.chat.repo.model.RoomMember;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public final class ChatRoomMemberRoleBinding extends AbstractRoomMemberBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.avatar, 8);
	}

	// views
	public final LinearLayout container;
	public final TextView ownerLabel;
	public final TextView instructorLabel;
	public final TextView adminLabel;
	public final TextView nameText;

	/**
	 * All bits are set until the constructor's invalidateAll leaves only 0x10.
	 */
	public long dirtyFlags = -1;

	public ChatRoomMemberRoleBinding(DataBindingComponent bindingComponent, View root) {
		// Nine slots, the last of which is filled by id through sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
	}

	private ChatRoomMemberRoleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 8 is the avatar, 4 the middle card, 6 the right card and 2 the left card. Each
		// label view sits in the slot after a card.
		super(bindingComponent, root, (ImageView) bindings[8], (CircularRevealCardView) bindings[4]
				, (CircularRevealCardView) bindings[6], (CircularRevealCardView) bindings[2]);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.ownerLabel = (TextView) bindings[7];
		this.ownerLabel.setTag(null);
		this.instructorLabel = (TextView) bindings[3];
		this.instructorLabel.setTag(null);
		this.adminLabel = (TextView) bindings[5];
		this.adminLabel.setTag(null);
		this.nameText = (TextView) bindings[1];
		this.nameText.setTag(null);
		this.leftCard.setTag(null);
		this.middleCard.setTag(null);
		this.rightCard.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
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
		// Unknown ids give false, so callers know the variable is not part of this layout.
		boolean variableSet = true;
		if (103 == variableId) {
			setMember((RoomMember) variable);
		} else if (132 == variableId) {
			setClickListener((View.OnClickListener) variable);
		} else if (108 == variableId) {
			setText((String) variable);
		} else if (34 == variableId) {
			setType((Integer) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setMember(@Nullable RoomMember member) {
		this.member = member;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(103);
		super.requestRebind();
	}

	@Override
	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(132);
		super.requestRebind();
	}

	@Override
	public void setText(@Nullable String text) {
		this.text = text;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(108);
		super.requestRebind();
	}

	@Override
	public void setType(@Nullable Integer type) {
		this.type = type;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// The flags are read and cleared under the lock, so a setter that runs during binding
		// schedules another pass instead of losing its bit.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final RoomMember member = this.member;
		final View.OnClickListener clickListener = this.clickListener;
		final String text = this.text;
		final Integer type = this.type;
		// Local bits above 0x10 never reach the field. 0x40 and 0x100 mark an admin, 0x20 and 0x80
		// a non-admin, 0x400 an instructor and 0x200 a non-instructor.
		int activityType = 0;
		boolean memberIsAdmin = false;
		int customType = 0;
		boolean memberIsInstructor = false;
		boolean typeIsActivity = false;
		boolean typeIsCustom = false;
		boolean adminOfActivity = false;

		// 0x19 means member, type or full rebind; a null member leaves both roles false.
		if ((dirtyFlags & 0x19L) != 0) {

			if (member != null) {
				// read member.isAdmin()
				memberIsAdmin = member.isAdmin();
				// read member.isInstructor()
				memberIsInstructor = member.isInstructor();
			}
			if ((dirtyFlags & 0x19L) != 0) {
				// Example: an admin who is not an instructor turns on 0x140 and 0x200, so both
				// chat type lookups below run.
				if (memberIsAdmin) {
					dirtyFlags |= 0x140L;
				} else {
					dirtyFlags |= 0xa0L;
				}
			}
			if ((dirtyFlags & 0x19L) != 0) {
				if (memberIsInstructor) {
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x200L;
				}
			}
		}
		// 0x440 means admin or instructor; only then is the activity type fetched.
		if ((dirtyFlags & 0x440L) != 0) {

			activityType = ChatType.ACTIVITY.getType();
		}
		// 0x100 means admin; only admins need the custom type.
		if ((dirtyFlags & 0x100L) != 0) {

			customType = ChatType.CUSTOM.getType();
		}
		if ((dirtyFlags & 0x540L) != 0) {
			// A null type unboxes to 0 before the comparisons.
			int typeUnboxed = ViewDataBinding.safeUnbox(type);
			typeIsActivity = (dirtyFlags & 0x440L) != 0 && typeUnboxed == activityType;
			typeIsCustom = (dirtyFlags & 0x100L) != 0 && typeUnboxed == customType;
		}
		// Example: an admin who is not an instructor, with the activity type. adminOfActivity
		// becomes true. typeIsCustom stays false because the type differs. typeIsActivity is
		// cleared for the non-instructor. So only the middle card flag is true.
		if ((dirtyFlags & 0x19L) != 0) {
			// each role card shows only for the matching role and chat type
			adminOfActivity = memberIsAdmin ? typeIsActivity : false;
			if (!memberIsAdmin) {
				typeIsCustom = false;
			}
			if (!memberIsInstructor) {
				typeIsActivity = false;
			}
		} else {
			typeIsActivity = false;
			typeIsCustom = false;
			adminOfActivity = false;
		}
		// The label texts and the focus border are fixed, so they are set only on a full rebind.
		if ((dirtyFlags & 0x10L) != 0) {

			BindingAdaptersKt.setFocusBorder(this.container, true);
			BindingAdaptersKt.bindText(this.instructorLabel, this.instructorLabel.getResources().getString(R.string.chat_instructor));
			BindingAdaptersKt.bindText(this.adminLabel, this.adminLabel.getResources().getString(R.string.chat_admin));
			BindingAdaptersKt.bindText(this.ownerLabel, this.ownerLabel.getResources().getString(R.string.chat_group_owner));
		}
		// 0x12 means click listener or full rebind; the listener goes on the whole container.
		if ((dirtyFlags & 0x12L) != 0) {

			this.container.setOnClickListener(clickListener);
		}
		// The name shown comes from the text variable and is not read from the member.
		if ((dirtyFlags & 0x14L) != 0) {

			BindingAdaptersKt.bindText(this.nameText, text);
		}
		// All three card flags are bound together whenever the member, type or full rebind bit is
		// set.
		if ((dirtyFlags & 0x19L) != 0) {

			BindingAdaptersKt.bindVisibility(this.middleCard, adminOfActivity);
			BindingAdaptersKt.bindVisibility(this.rightCard, typeIsCustom);
			BindingAdaptersKt.bindVisibility(this.leftCard, typeIsActivity);
		}
	}
}

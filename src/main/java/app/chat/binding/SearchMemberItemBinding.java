/*
 * Binds a group chat search result row: a type icon, an HTML description and a formatted member
 * name inside a clickable card. Setters mark 0x1 member name, 0x2 click listener, 0x4 type and 0x8
 * description, and 0x10 is the full rebind bit. executeBindings reapplies only the views whose
 * masks meet a snapshot of those bits. AbstractSearchMemberBinding.inflate builds this class over
 * its layout.
 */
package app.chat.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.google.android.material.card.MaterialCardView;

import app.loader.DrawableLoader;

public final class SearchMemberItemBinding extends AbstractSearchMemberBinding {

	/**
	 * All bits are set until the constructor's invalidateAll replaces them with 0x10.
	 */
	public long dirtyFlags = -1;
	public final ImageView typeIcon;
	public final TextView descriptionText;
	public final TextView nameView;

	public SearchMemberItemBinding(DataBindingComponent bindingComponent, View root) {
		// Five slots: 0 container, 1 card, 2 type icon, 3 description, 4 name.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
	}

	private SearchMemberItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
				, (MaterialCardView) bindings[1], (LinearLayout) bindings[0]);
		this.card.setTag(null);
		this.container.setTag(null);
		this.typeIcon = (ImageView) bindings[2];
		this.typeIcon.setTag(null);
		this.descriptionText = (TextView) bindings[3];
		this.descriptionText.setTag(null);
		this.nameView = (TextView) bindings[4];
		this.nameView.setTag(null);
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
		// Returns false for ids outside this layout's variables.
		boolean variableSet = true;
		if (104 == variableId) {
			setMemberName((String) variable);
		} else if (183 == variableId) {
			setClickListener((View.OnClickListener) variable);
		} else if (34 == variableId) {
			setType((Integer) variable);
		} else if (67 == variableId) {
			setDescription((String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setType(@Nullable Integer type) {
		this.type = type;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	@Override
	public void setDescription(@Nullable String description) {
		this.description = description;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(67);
		super.requestRebind();
	}

	@Override
	public void setMemberName(@Nullable String memberName) {
		this.memberName = memberName;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(104);
		super.requestRebind();
	}

	@Override
	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(183);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// The flags are read and zeroed under the lock, so a setter that runs meanwhile marks a
		// fresh bit and schedules another pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final String memberName = this.memberName;
		final View.OnClickListener clickListener = this.clickListener;
		final Integer type = this.type;
		final String description = this.description;
		String nameViewText = null;
		boolean memberNameNotEmpty = false;
		Drawable typeIconDrawable = null;

		// 0x14 means type or full rebind. A null type unboxes to 0 before the comparison, and any
		// type not equal to the activity type gets the custom group icon.
		if ((dirtyFlags & 0x14L) != 0) {

			int activityType = ChatType.ACTIVITY.getType();
			// read type == ChatType.ACTIVITY.getType()
			boolean typeIsActivity = ViewDataBinding.safeUnbox(type) == activityType;
			if ((dirtyFlags & 0x14L) != 0) {
				if (typeIsActivity) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}
			if (typeIsActivity) {
				typeIconDrawable = DrawableLoader.loadDrawable(this.typeIcon.getContext(), R.drawable.chat_ic_activity_group);
			} else {
				typeIconDrawable = DrawableLoader.loadDrawable(this.typeIcon.getContext(), R.drawable.chat_ic_custom_group);
			}
		}
		// 0x11 means member name or full rebind. A non-empty memberName is placed into the name
		// format string and gives true for visibility; a null or empty name gives false to
		// bindVisibility.
		if ((dirtyFlags & 0x11L) != 0) {

			// read @string/chat_search_member_name_format
			nameViewText = this.nameView.getResources().getString(R.string.chat_search_member_name_format, memberName);
			// read !TextUtils.isEmpty(memberName)
			memberNameNotEmpty = !TextUtils.isEmpty(memberName);
		}
		// The card color, container focus border and icon tint are fixed, so only a full rebind
		// applies them.
		if ((dirtyFlags & 0x10L) != 0) {

			this.card.setCardBackgroundColor(ViewDataBinding.getColorFromResource(this.card, R.color.chat_biz_search_view_conversation_list_avatar_bg));
			BindingAdaptersKt.setFocusBorder(this.container, true);
			BindingAdaptersKt.bindTintValue(this.typeIcon, ViewDataBinding.getColorFromResource(this.typeIcon, R.color.chat_biz_search_view_conversation_list_avatar_text_color));
		}
		// The click listener goes on the container, not on the card.
		if ((dirtyFlags & 0x12L) != 0) {

			this.container.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x14L) != 0) {

			this.typeIcon.setImageDrawable(typeIconDrawable);
		}
		// 0x18 means description or full rebind; the description is passed to bindHtmlText with
		// false.
		if ((dirtyFlags & 0x18L) != 0) {

			BindingAdaptersKt.bindHtmlText(this.descriptionText, description, false);
		}
		// The name view's visibility and its text update together whenever the member name bit or
		// the full rebind bit is set.
		if ((dirtyFlags & 0x11L) != 0) {

			BindingAdaptersKt.bindVisibility(this.nameView, memberNameNotEmpty);
			BindingAdaptersKt.bindHtmlText(this.nameView, nameViewText, false);
		}
	}

}

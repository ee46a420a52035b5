package app.chat.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.biz.chat.repo.model.RoomMember;

/**
 * Base of a family member's row under a group member (chat_biz_list_cell_member_child): the
 * member's avatar, initials and options button. The options button shows for customers.
 */
public abstract class AbstractMemberItemBinding extends ViewDataBinding {
    /** The options button. */
    public final AppCompatImageView avatarView;
    /** The same options button, under the name the row binder uses. */
    public final AppCompatImageView memberView;
    public final ImageView iconView;
    public final TextView initialView;

    public View.OnClickListener clickListener;
    public Boolean selected;
    public RoomMember member;

    public AbstractMemberItemBinding(DataBindingComponent bindingComponent, View root,
            AppCompatImageView avatarView, ImageView iconView, TextView initialView) {
        super((Object) bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.memberView = avatarView;
        this.iconView = iconView;
        this.initialView = initialView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /** Whether the options button shows. */
    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setMember(@Nullable RoomMember member);

    /** The options button shows for a customer. */
    public void setCustomer(boolean customer) {
        setSelected(customer);
    }

    /** What tapping the options button does. */
    public void setClickAction(@Nullable View.OnClickListener action) {
        setClickListener(action);
    }
}

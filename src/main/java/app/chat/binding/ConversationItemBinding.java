/*
 * Declares the view fields and variable setters shared by chat-room list cells; inflate builds the
 * layout and hands it to the concrete group binding.
 */
package app.chat.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.biz.chat.repo.model.ChatRoom;
import com.pelvivio.lib.biz.chat.weidgets.MessageDateFormat;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public abstract class ConversationItemBinding extends ViewDataBinding {
    public static final int UNSET = 0;
    public MessageDateFormat mDateFormat;
    public View.OnClickListener mClickListener;
    public final CircularRevealCardView avatarCard;
    public final ConstraintLayout root;
    public final ImageView avatarView;
    public final TextView timeText;
    public final MaterialCardView badgeCard;
    public final TextView messageText;
    public final TextView nameText;
    public String mTitle;
    public ChatRoom mChatRoom;

    public ConversationItemBinding(DataBindingComponent _bindingComponent, View _root, CircularRevealCardView avatarCard, ConstraintLayout root, TextView timeText, TextView messageText, ImageView avatarView, TextView nameText, MaterialCardView badgeCard) {
        // UNSET (0) is passed as the count of observed fields, so onFieldChange in subclasses
        // never has a field to track.
        super((Object) _bindingComponent, _root, UNSET);
        this.avatarCard = avatarCard;
        this.root = root;
        this.timeText = timeText;
        this.messageText = messageText;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.badgeCard = badgeCard;
    }

    public abstract void setDateFormat(MessageDateFormat DateFormat);

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public abstract void setTitle(String Title);

    public abstract void setChatRoom(ChatRoom ChatRoom);

    /** Inflates chat_biz_list_cell_chat_room (into the parent when attach is true) and binds it. */
    public static ConversationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // The layout is inflated with attachToRoot false and added by hand afterwards. It joins
        // the parent only when attach is true and parent is non-null, so with a null parent the
        // view comes back unattached.
        android.view.View view = inflater.inflate(com.pelvivio.lib.biz.chat.R.layout.chat_biz_list_cell_chat_room, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        // The binding returned is always a GroupConversationItemBinding, built with a null binding
        // component.
        return new GroupConversationItemBinding(null, view);
    }
}

/*
 * Declares the view fields and the user, date-format and click-listener setters for a single-user
 * chat list cell. The inflate methods build the layout and return its concrete binding.
 */
package app.chat.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.biz.chat.repo.model.ChatUser;
import com.pelvivio.lib.biz.chat.weidgets.MessageDateFormat;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public abstract class UserItemBinding extends ViewDataBinding {
    public static final int UNSET = 0;
    public ChatUser mUser;
    public MessageDateFormat mDateFormat;
    public View.OnClickListener mClickListener;
    public final CircularRevealCardView avatarCard;
    public final ConstraintLayout root;
    public final TextView nameText;
    public final MaterialCardView badgeCard;
    public final TextView statusText;
    public final TextView subText;
    public final TextView extraText;

    public UserItemBinding(DataBindingComponent _bindingComponent, View _root, CircularRevealCardView avatarCard, ConstraintLayout root, TextView nameText, TextView statusText, TextView subText, TextView extraText, MaterialCardView badgeCard) {
        // UNSET (0) declares no observed fields to the data-binding base.
        super((Object) _bindingComponent, _root, UNSET);
        this.avatarCard = avatarCard;
        this.root = root;
        this.nameText = nameText;
        this.statusText = statusText;
        this.subText = subText;
        this.extraText = extraText;
        this.badgeCard = badgeCard;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public abstract void setDateFormat(MessageDateFormat DateFormat);

    public abstract void setUser(ChatUser User);

    /** Inflates chat_biz_list_cell_chat_single (into the parent when attach is true) and binds it. */
    public static UserItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // The layout is inflated without attaching and is added by hand only when attach is true
        // and parent is non-null. A null parent always yields a detached view.
        android.view.View view = inflater.inflate(com.pelvivio.lib.biz.chat.R.layout.chat_biz_list_cell_chat_single, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        // The concrete binding is built over the inflated view with a null binding component.
        return new ConversationItemBinding2(null, view);
    }

    /** Inflates chat_biz_list_cell_chat_single without a parent and binds it. */
    public static UserItemBinding inflate(android.view.LayoutInflater inflater) {
        // This delegates with a null parent and attach set to false, so the cell is never added to
        // a parent.
        return inflate(inflater, null, false);
    }
}

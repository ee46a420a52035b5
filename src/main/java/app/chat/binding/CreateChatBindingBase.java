/*
 * Declares the abstract data-binding class for a chat screen layout. It holds final references to
 * the layout's views and public @Bindable fields for titles, counts, flags and click listeners.
 * The constructor only stores the views it is given. Every setter is abstract, so what setting a
 * bindable value does is left to a concrete subclass.
 */
package app.chat.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.biz.chat.weidgets.ChatMentionMemberListView;
import com.pelvivio.lib.chatkit.messages.MessageInput;
import com.pelvivio.lib.chatkit.messages.MessagesList;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public abstract class CreateChatBindingBase extends ViewDataBinding {

    /**
     * Number of observable local fields this binding tracks. It is zero here, matching the 0 the
     * constructor passes to ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final ImageView startIcon;
    public final ImageView endIcon;
    public final TextView titleView;
    public final CircularRevealCardView cardView;
    public final ChatMentionMemberListView mentionMemberList;
    public final LinearLayout contentLayout;
    public final MessageInput messageInput;
    public final MessagesList messagesList;
    public final TextView subtitleText;
    public final CircularRevealCardView revealCard;
    public final FrameLayout jumpButton;
    @Bindable
    public View.OnClickListener backClickListener;
    @Bindable
    public View.OnClickListener searchClickListener;
    @Bindable
    public Integer selectedCount;
    @Bindable
    public View.OnClickListener moreClickListener;
    @Bindable
    public Boolean groupMode;
    @Bindable
    public Boolean loadingFlag;
    @Bindable
    public Integer unreadCount;
    @Bindable
    public String title;
    @Bindable
    public Boolean inputEnabled;

    /**
     * Receives the views already found in the inflated root and keeps each one in a final field.
     * The binding component may be null.
     */
    public CreateChatBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root
        , ImageView startIcon
        , ImageView endIcon
        , TextView titleView
        , CircularRevealCardView cardView
        , ChatMentionMemberListView mentionMemberList
        , LinearLayout contentLayout
        , MessageInput messageInput
        , MessagesList messagesList
        , TextView subtitleText
        , CircularRevealCardView revealCard
        , FrameLayout jumpButton
        ) {
        // The last argument is how many observable fields the base class allocates listeners for.
        // Zero means this class observes nothing itself.
        super((Object) bindingComponent, root, 0);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleView = titleView;
        this.cardView = cardView;
        this.mentionMemberList = mentionMemberList;
        this.contentLayout = contentLayout;
        this.messageInput = messageInput;
        this.messagesList = messagesList;
        this.subtitleText = subtitleText;
        this.revealCard = revealCard;
        this.jumpButton = jumpButton;
    }

    /**
     * Each setter is abstract and accepts null, so what a call does is decided entirely by the
     * concrete subclass.
     */
    public abstract void setSelectedCount(@Nullable Integer selectedCount);

    public abstract void setGroupMode(@Nullable Boolean isGroupMode);

    public abstract void setLoadingFlag(@Nullable Boolean loadingFlag);

    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    public abstract void setSearchClickListener(@Nullable View.OnClickListener searchClickListener);

    public abstract void setMoreClickListener(@Nullable View.OnClickListener moreClickListener);

    public abstract void setTitle(@Nullable String title);

    public abstract void setInputEnabled(@Nullable Boolean inputEnabled);

    public abstract void setUnreadCount(@Nullable Integer unreadCount);

}

/*
 * Abstract base for the chat-user cell bindings, holding the bound ChatUser, the click listener
 * and four shared views. Subclasses map their own layout slots into this constructor and implement
 * setU and setCl so that each assignment also flags a rebind.
 */
package app.chat.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvivio.lib.biz.chat.repo.model.ChatUser;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatUserItemBindingBase extends ViewDataBinding {

    public static final int NONE;

    /**
     * Public and mutable: subclass setters write u and cl, and executeBindings reads them.
     */
    public ChatUser u;

    public View.OnClickListener cl;

    @NonNull
    public final CircularRevealCardView card;

    @NonNull
    public final ImageView userThumb;

    @NonNull
    public final TextView userInitial;

    @NonNull
    public final ImageView removeUser;

    static {
        NONE = 0;
    }

    public ChatUserItemBindingBase(DataBindingComponent bindingComponent, View root, CircularRevealCardView card, ImageView userThumb, TextView userInitial, ImageView removeUser) {
        // Registers zero observable local fields, which is why the subclass's onFieldChange has
        // nothing to handle.
        super((Object) bindingComponent, root, 0);
        this.card = card;
        this.userThumb = userThumb;
        this.userInitial = userInitial;
        this.removeUser = removeUser;
    }

    /**
     * Implementations store the listener, mark their click dirty bit and request a rebind.
     */
    public abstract void setCl(@Nullable View.OnClickListener cl);

    public abstract void setU(@Nullable ChatUser u);
}

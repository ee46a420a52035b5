/*
 * Abstract data-binding base for one chat member row. It keeps the avatar image and progress bar
 * views that a concrete subclass passes in. It also declares the member and three click-listener
 * variables, whose setters the subclass implements so that each one can mark its value dirty and
 * trigger a rebind.
 */
package app.chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public abstract class ChatMemberBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    public com.pelvivio.lib.biz.chat.repo.model.RoomMember member;

    public View.OnClickListener blockClickListener;

    public View.OnClickListener unblockClickListener;

    public View.OnClickListener avatarClickListener;

    public ChatMemberBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.ImageView avatarImage
        , android.widget.ProgressBar progressBar
        ) {
        // A local field count of zero means this layout registers no observable values for its
        // variables.
        super((Object) _bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
    }

    public abstract void setMember(com.pelvivio.lib.biz.chat.repo.model.RoomMember member);

    public abstract void setBlockClickListener(View.OnClickListener blockClickListener);

    public abstract void setUnblockClickListener(View.OnClickListener unblockClickListener);

    public abstract void setAvatarClickListener(View.OnClickListener avatarClickListener);
}

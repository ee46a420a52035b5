/*
 * Binds a ChatUser, a separate name string and a click listener to a search-result row that shows
 * an avatar, an initial, an instructor marker and a description. It uses the same dirty-flag
 * scheme as the remove-user cell, but with four bits: user 0x1, name 0x2, click listener 0x4 and
 * static 0x8. Each setter ORs in its bit and requests a rebind. executeBindings takes and clears
 * the flags under the lock and updates only the views tied to the set bits. No view-id map is
 * used, so every slot comes from the layout's own bound views.
 */
package app.chat.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.biz.chat.ChatResources;
import com.pelvivio.lib.biz.chat.repo.model.ChatUser;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

import androidx.databinding.DataBindingComponent;

public final class ChatSearchItemBinding extends AbstractUserAvatarBinding {
  // 0x1: user, 0x2: name, 0x4: clickListener, 0x8: static bindings
  public long dirtyFlags = -1;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CircularRevealCardView avatarCard;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView adminText;

  public ChatSearchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots are mapped: 0 rootLayout, 1 avatarCard, 2 avatarView, 3 titleView, 4
    // descriptionText, 5 cardView, 6 adminText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }

  private ChatSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[3], (CircularRevealCardView) bindings[5]);
    this.avatarView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatarCard = (CircularRevealCardView) bindings[1];
    this.avatarCard.setTag(null);
    this.descriptionText = (TextView) bindings[4];
    this.descriptionText.setTag(null);
    this.adminText = (TextView) bindings[6];
    this.adminText.setTag(null);
    this.titleView.setTag(null);
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so pending user, name and click bits are dropped in favour
        // of the static bit.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The ids 261, 255 and 132 must match the ones each setter passes to notifyPropertyChanged. An
    // unknown id returns false.
    if (261 == variableId) {
      setUser((ChatUser) variable);
    }
    else if (255 == variableId) {
      setName((String) variable);
    }
    else if (132 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setUser(@Nullable ChatUser user) {
    this.user = user;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(261);
    super.requestRebind();
  }

  @Override
  public final void setName(@Nullable String name) {
    // The name drives only descriptionText through the 0x2 bit and is independent of the user's
    // own fields.
    this.name = name;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(255);
    super.requestRebind();
  }

  @Override
  public final void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(132);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot-and-clear step is atomic, so updates made during binding stay flagged for the
    // next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ChatUser user = this.user;
    String name = this.name;
    View.OnClickListener clickListener = this.clickListener;
    String userNameInitial = null;
    boolean userIsInstructor = false;
    boolean userNoName = false;
    boolean userHasName = false;

    // Mask 0x9 covers the user bit or the static bit. With a null user on the first pass,
    // avatarView gets false, titleView gets a null initial with visibility true, and cardView gets
    // false.
    if ((dirtyFlags & 0x9L) != 0) {
        if (user != null) {
            // read user.nameInitial
            userNameInitial = user.getNameInitial();
            // read user.isInstructor
            userIsInstructor = user.isInstructor();
            // read user.noName
            userNoName = user.noName();
        }

        // read !(user.noName)
        userHasName = !userNoName;
    }
    // Uses the same mask as the read block above, so every value computed there is also written
    // here in the same pass.
    if ((dirtyFlags & 0x9L) != 0) {
        BindingAdaptersKt.bindVisibility(this.avatarView, userNoName);
        BindingAdaptersKt.bindText(this.titleView, userNameInitial);
        BindingAdaptersKt.bindVisibility(this.titleView, userHasName);
        BindingAdaptersKt.bindVisibility(this.cardView, userIsInstructor);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // One colour id supplies both the avatar tint and the title text colour.
        int avatarTextColor = ChatResources.color.chat_biz_search_view_conversation_list_avatar_text_color;
        BindingAdaptersKt.bindTintValue(this.avatarView, getColorFromResource(this.avatarView, avatarTextColor));
        BindingAdaptersKt.setFocusBorder(this.rootLayout, true);
        this.avatarCard.setCardBackgroundColor(getColorFromResource(this.avatarCard, ChatResources.color.chat_biz_search_view_conversation_list_avatar_bg));
        // read @string/chat_admin
        BindingAdaptersKt.bindText(this.adminText, this.adminText.getResources().getString(ChatResources.string.chat_admin));
        this.titleView.setTextColor(getColorFromResource(this.titleView, avatarTextColor));
    }
    // Mask 0xc covers the click bit or the static bit.
    if ((dirtyFlags & 0xcL) != 0) {
        this.rootLayout.setOnClickListener(clickListener);
    }
    // Mask 0xa covers the name bit or the static bit, so a null name is still passed to
    // bindHtmlText on the first pass.
    if ((dirtyFlags & 0xaL) != 0) {
        BindingAdaptersKt.bindHtmlText(this.descriptionText, name, false);
    }
  }
}

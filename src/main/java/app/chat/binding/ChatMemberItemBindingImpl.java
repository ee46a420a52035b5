/*
 * Binds a chat member row. The room member decides whether the avatar image or the initials are
 * shown, what the name text says, and which of the block and unblock cards appears, while three
 * listeners are attached to the avatar icon and the two cards. Each setter stores its value, sets
 * one bit in mDirtyFlags and schedules a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose mask matches. Fixed colors, tints and button
 * labels are applied only on the full-refresh bit, which invalidateAll sets and the constructor
 * triggers once after capturing the views.
 */
package app.chat.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.biz.chat.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public final class ChatMemberItemBindingImpl extends ChatMemberBinding  {

    // views
    @NonNull
    public final TextView blockText;
    @NonNull
    public final MaterialCardView blockCard;
    @NonNull
    public final CircularRevealCardView avatarCard;
    @NonNull
    public final TextView initialsText;
    @NonNull
    public final AppCompatImageView avatarIcon;
    @NonNull
    public final TextView userText;
    @NonNull
    public final TextView unblockText;
    @NonNull
    public final MaterialCardView cardView;
    // variables
    public long mDirtyFlags = -1L;

    public ChatMemberItemBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array from the inflated layout. The slot indexes used in
        // the next constructor are fixed; for example, slot 2 is the avatar image and slot 10 the
        // progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }
    private ChatMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            );
        // Each captured view has its layout tag cleared once a field holds it. This includes the
        // root card in slot 0, which is not kept as a field.
        this.avatarImage.setTag(null);
        this.blockText = (TextView) bindings[9];
        this.blockText.setTag(null);
        this.blockCard = (MaterialCardView) bindings[8];
        this.blockCard.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.avatarCard = (CircularRevealCardView) bindings[1];
        this.avatarCard.setTag(null);
        this.initialsText = (TextView) bindings[3];
        this.initialsText.setTag(null);
        this.userText = (TextView) bindings[4];
        this.userText.setTag(null);
        this.avatarIcon = (AppCompatImageView) bindings[5];
        this.avatarIcon.setTag(null);
        this.unblockText = (TextView) bindings[7];
        this.unblockText.setTag(null);
        this.cardView = (MaterialCardView) bindings[6];
        this.cardView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits in mDirtyFlags, which starts as all ones so a bind is pending before the
                // first pass: 0x1 block listener, 0x2 unblock listener, 0x4 member, 0x8 avatar
                // listener, 0x10 full refresh. Assigning 0x10 alone is enough, because every mask
                // executeBindings tests (0x14, 0x10, 0x18, 0x12, 0x11) contains it, so one pass
                // refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its typed setter, which does the cast, and a value
        // of another type throws ClassCastException there. Any other id returns false, so the
        // caller can tell this layout has no such variable.
        if (124 == variableId) {
            setBlockClickListener((android.view.View.OnClickListener) variable);
        }
        else if (193 == variableId) {
            setUnblockClickListener((android.view.View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setMember((com.pelvivio.lib.biz.chat.repo.model.RoomMember) variable);
        }
        else if (133 == variableId) {
            setAvatarClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBlockClickListener(@Nullable android.view.View.OnClickListener BlockClickListener) {
        this.blockClickListener = BlockClickListener;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass just re-attaches the block card's listener
            // through the 0x11 mask.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change at once. The views change later, when
        // the scheduled rebind runs executeBindings.
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public final void setUnblockClickListener(@Nullable android.view.View.OnClickListener UnblockClickListener) {
        this.unblockClickListener = UnblockClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Override
    public final void setMember(@Nullable com.pelvivio.lib.biz.chat.repo.model.RoomMember Member) {
        this.member = Member;
        synchronized(this) {
            // Bit 0x4 reruns the whole member section (mask 0x14): avatar image, initials, name
            // and both cards.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public final void setAvatarClickListener(@Nullable android.view.View.OnClickListener AvatarClickListener) {
        this.avatarClickListener = AvatarClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so there is nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setter that runs during this pass
            // therefore sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that one pass works from a single consistent set of
        // values.
        android.view.View.OnClickListener blockClickListener = this.blockClickListener;
        android.view.View.OnClickListener unblockClickListener = this.unblockClickListener;
        com.pelvivio.lib.biz.chat.repo.model.RoomMember member = this.member;
        android.view.View.OnClickListener avatarClickListener = this.avatarClickListener;

        java.lang.String memberNameInitial = null;
        java.lang.String memberName;
        boolean memberNoName;
        boolean memberBlock;
        boolean notMemberNoName;
        boolean notMemberBlock;

        if ((dirtyFlags & 0x14L) != 0) {
                // With a null member the flags fall to false and the name and initial to null. The
                // initials text and block card then receive true, the avatar image and unblock
                // card receive false, and both texts are bound to null.
                if (member != null) {
                    // read member.nameInitial
                    memberNameInitial = member.getNameInitial();
                    // read member.name
                    memberName = member.name();
                    // read member.noName
                    memberNoName = member.noName();
                    // read member.block
                    memberBlock = member.getBlock();
                } else {
                    memberBlock = false;
                    memberNoName = false;
                    memberName = null;
                }
                notMemberNoName = !memberNoName;
                notMemberBlock = !memberBlock;
        } else {
                // These defaults are never shown, because every view that reads them is guarded by
                // the same 0x14 test below.
                notMemberBlock = false;
                memberBlock = false;
                memberNoName = false;
                notMemberNoName = false;
                memberName = null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // Within each pair the two views always receive opposite values: the avatar image
                // and initials, and the unblock card (cardView) and block card. For example, a
                // blocked member passes true to cardView and false to blockCard.
                BindingAdaptersKt.bindVisibility(this.avatarImage, memberNoName);
                    com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.bindText(this.initialsText, memberNameInitial);

                BindingAdaptersKt.bindVisibility(this.initialsText, notMemberNoName);
                    com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.bindText(this.userText, memberName);

                BindingAdaptersKt.bindVisibility(this.cardView, memberBlock);

                BindingAdaptersKt.bindVisibility(this.blockCard, notMemberBlock);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // One color resource serves as both the avatar image's tint and the initials text
                // color.
                int avatarTextColor = R.color.chat_biz_search_view_conversation_list_avatar_text_color;
                com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.bindTintValue(this.avatarImage
                    , getColorFromResource(this.avatarImage, avatarTextColor));

                this.avatarCard.setCardBackgroundColor(getColorFromResource(this.avatarCard, R.color.chat_biz_search_view_conversation_list_avatar_bg));

                this.initialsText.setTextColor(getColorFromResource(this.initialsText, avatarTextColor));


            com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.setFocusBorder(this.avatarIcon, true);


                com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.setCardFocusWhiteRing(this.cardView, true);

                this.cardView.setCardBackgroundColor(getColorFromResource(this.cardView, R.color.chat_biz_standard_primary));
                    com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.bindText(this.unblockText, this.unblockText.getResources().getString(R.string.chat_unblock_user));


                com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.setCardFocusWhiteRing(this.blockCard, true);
                    com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.bindText(this.blockText, this.blockText.getResources().getString(R.string.chat_block_user));

            // The two tint-list calls are made only on API 21 and newer; on older devices these
            // tints are left untouched.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                    this.avatarIcon.setImageTintList(
                        android.content.res.ColorStateList.valueOf(
                            getColorFromResource(this.avatarIcon, R.color.chat_biz_text_primary_d)));
                    this.progressBar.setProgressTintList(
                        android.content.res.ColorStateList.valueOf(
                            getColorFromResource(this.progressBar, R.color.chat_biz_standard_primary)));
            }
        }
        // Mask 0x18 covers a new avatar listener or a full refresh. A null listener is passed
        // straight through.
        if ((dirtyFlags & 0x18L) != 0) {
                    this.avatarIcon.setOnClickListener(avatarClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                    this.cardView.setOnClickListener(unblockClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                    this.blockCard.setOnClickListener(blockClickListener);
        }
    }
}

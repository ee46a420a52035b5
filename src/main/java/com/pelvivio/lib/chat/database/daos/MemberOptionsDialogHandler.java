/*
 * Groups three callbacks behind one Function1, picked by kind. Kind 0 runs a keyword query through
 * the message DAO on the given connection. Kind 1 builds and shows an options dialog for a tapped
 * room member in GroupSettingsFragment. Every other kind forwards a value to an Observer only when
 * an EventGate's flag is set. For kind 1, an OptionsDialogController is created and registered on
 * the fragment. Its dialogBinding and dialog fields are then filled in order before the dialog is
 * shown, and each later step reads those fields back from the controller.
 */
package com.pelvivio.lib.chat.database.daos;

import kotlin.Unit;
import clicks.AvatarClickAction;
import clicks.BlockClickAction;
import clicks.UnblockClickAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.chat.binding.ChatMemberBinding;

import com.pelvivio.lib.biz.chat.ChatResources;
import com.pelvivio.lib.biz.chat.GroupSettingsFragment;
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom;
import com.pelvivio.lib.biz.chat.repo.model.RoomMember;

import members.OptionsActionListener;
import members.OptionsDialogController;

import androidx.sqlite.SQLiteConnection;

import events.EventGate;

public final class MemberOptionsDialogHandler implements Function1 {
   public final int kind;
   public final Object target;
   public final Object payload;

   public MemberOptionsDialogHandler(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            Object p2 = ((MessageEntityDao_Impl) this.target).queryByKeyword(
               (String) this.payload, (SQLiteConnection) value
            );
            return p2;
         case 1: {
            GroupSettingsFragment fragment = (GroupSettingsFragment) this.target;
            ChatRoom room = (ChatRoom) this.payload;
            // A null member throws at once; a non-null value that is not a RoomMember ends
            // quietly, and no dialog is shown.
            Intrinsics.checkNotNullParameter(value, "member");
            RoomMember member = value instanceof RoomMember ? (RoomMember) value : null;
            if (member == null) {
               return Unit.INSTANCE;
            }

            // The room's Openfire JID is what the action listener receives as the room id.
            String roomId = room.getOpenfireRoomJid();
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            OptionsActionListener listener = new OptionsActionListener(fragment, roomId, member);
            OptionsDialogController controller = new OptionsDialogController(context, viewLifecycleOwner, member, listener);
            // The controller is stored on the fragment before its binding or dialog exist, so the
            // fragment already holds it if a later step throws.
            fragment.setMemberActions(controller);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent and attachToRoot false, because AlertDialog.Builder.setView
            // attaches the root later.
            ChatMemberBinding inflated = DataBindingUtil.inflate(
               inflater, ChatResources.layout.chat_biz_layout_option_dialog, null, false
            );
            // The binding is stored on the controller first. Every later read goes through
            // controller.dialogBinding, so each step repeats the lateinit check and throws
            // UninitializedPropertyAccessException if inflation returned null.
            controller.dialogBinding = inflated;
            String bindingName = "dialogBinding";
            if (inflated == null) {
               Intrinsics.throwUninitializedPropertyAccessException(bindingName);
               throw null;
            }

            // With a lifecycle owner set, LiveData bound in the layout updates while the
            // fragment's view lifecycle is active.
            inflated.setLifecycleOwner(viewLifecycleOwner);
            ChatMemberBinding dialogBinding = controller.dialogBinding;
            if (dialogBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException(bindingName);
               throw null;
            }

            dialogBinding.setMember(member);
            dialogBinding = controller.dialogBinding;
            if (dialogBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException(bindingName);
               throw null;
            }

            // The block, unblock and avatar listeners each wrap the same controller.
            dialogBinding.setBlockClickListener(new BlockClickAction(5, controller));
            dialogBinding = controller.dialogBinding;
            if (dialogBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException(bindingName);
               throw null;
            }

            dialogBinding.setUnblockClickListener(new UnblockClickAction(2, controller));
            dialogBinding = controller.dialogBinding;
            if (dialogBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException(bindingName);
               throw null;
            }

            dialogBinding.setAvatarClickListener(new AvatarClickAction(1, controller));
            ViewDataBinding rootBinding = controller.dialogBinding;
            if (rootBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException(bindingName);
               throw null;
            }

            builder.setView(rootBinding.getRoot());
            AlertDialog created = builder.create();
            // The created dialog is stored on the controller before it is shown, so the controller
            // holds the instance it later works with.
            controller.dialog = created;
            String dialogName = "dialog";
            if (created == null) {
               Intrinsics.throwUninitializedPropertyAccessException(dialogName);
               throw null;
            }

            Window window = created.getWindow();
            if (window != null) {
               // A ColorDrawable of color 0 is fully transparent (ARGB 0x00000000), so only the
               // inflated layout draws a visible background.
               window.setBackgroundDrawable(new ColorDrawable(0));
            }

            Dialog dialog = controller.dialog;
            if (dialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException(dialogName);
               throw null;
            }

            dialog.show();
            return Unit.INSTANCE;
         }
         default:
            EventGate gate = (EventGate) this.target;
            Observer observer = (Observer) this.payload;
            // compareAndSet(true, false) lets one value through each time the flag is set to true.
            // If two calls race, only the one that flips the flag delivers, and later values are
            // dropped until the flag is set again.
            if (gate.flag.compareAndSet(true, false)) {
               observer.onChanged(value);
            }

            return Unit.INSTANCE;
      }
   }
}

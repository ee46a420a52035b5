/*
 * Packs three callbacks into one Function1, chosen by kind. Kind 0 updates a message entity
 * through the DAO on the given connection. Kind 1 hands an API result and its parameters to
 * UpcomingRegistrationsView.applyResult and returns what that returns. Every other kind inserts a
 * chosen user at the top of the selected-user chip list in CreateChatActivity.
 */
package com.pelvivio.lib.chat.database.daos;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util2.ApiResult;
import upcoming.ListPostAction;
import upcoming.UpcomingRegistrationsParams;

import anc.feature.registration.view.UpcomingRegistrationsView;

import app.chat.binding.ChatListBaseBinding;

import com.pelvivio.lib.biz.chat.CreateChatActivity;
import com.pelvivio.lib.biz.chat.repo.model.ChatUser;
import com.pelvivio.lib.chat.database.entities.MessageEntity;

import chatui.SelectedUserChipAdapter;

import androidx.sqlite.SQLiteConnection;

public final class UserInsertHandler implements Function1 {
   public final int kind;
   public final Object target;
   public final Object payload;

   public UserInsertHandler(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            Object p2 = ((MessageEntityDao_Impl) this.target).performUpdate(
               (MessageEntity) this.payload, (SQLiteConnection) value
            );
            return p2;
         case 1:
            Object result = UpcomingRegistrationsView.applyResult(
               (UpcomingRegistrationsView) this.target, (UpcomingRegistrationsParams) this.payload, (ApiResult) value
            );
            return result;
         default:
            SelectedUserChipAdapter this$0 = (SelectedUserChipAdapter) this.target;
            CreateChatActivity this$1 = (CreateChatActivity) this.payload;
            ChatUser user = (ChatUser) value;
            // Static read kept for class initialization.
            int initialFlag = CreateChatActivity.INITIAL_FLAG;
            Intrinsics.checkNotNull(user);
            // A null user throws before the list changes. The user goes to index 0, so the newest
            // selection appears first, and no duplicate check is made here.
            this$0.getUsers().add(0, user);
            // Only position 0 is reported as inserted, which shifts the existing chips down by one
            // without rebinding all of them.
            this$0.notifyItemInserted(0);
            ChatListBaseBinding binding = this$1.binding;
            // An uninitialized binding throws here, after the adapter has already been changed.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // The action is posted to memberList, so it runs in a later pass of the view's message
            // queue rather than inside this call.
            binding.memberList.post(new ListPostAction(2, this$1));
            return Unit.INSTANCE;
      }
   }
}

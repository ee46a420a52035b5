/*
 * Combines three unrelated callbacks in one Function1 and picks the behaviour from the kind given
 * to the constructor. Kind 0 inserts a group member through the DAO on the given SQLite
 * connection. Kind 1 handles the API result of a check-in request inside an ActionDialogFragment.
 * Every other kind forwards a selected waitlist invitation to WaitlistInvitationListView. The
 * types of target and payload depend entirely on kind, so the creator must pair them correctly or
 * invoke fails with a ClassCastException. For kind 1 the progress bar is hidden first, and then a
 * success toast, a partial-failure dialog or an error dialog is shown.
 */
package com.pelvivio.lib.chat.database.daos;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.util2.ApiResult;
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog;
import com.pelvivio.lib.arch.weidgets.ex.ViewExKt;
import app.factory.DeferredProvider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.category.ui.DeferredAction;
import formatting.ItemFormatter;

import anc.feature.registration.ResourceIds;
import anc.feature.registration.repo.domain.CheckInEntity;
import anc.feature.registration.repo.domain.CheckInStatusEntity;
import anc.feature.registration.repo.domain.WaitlistInvitationEntity;
import anc.feature.registration.view.WaitlistInvitationListView;

import android.content.Context;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import app.actions.ActionDialogFragment;
import app.actions.ResourceStrings;
import app.registration.binding.LoadingListBaseBinding;

import com.pelvivio.lib.arch.lang.LocalizationManagerKt;
import com.pelvivio.lib.chat.database.entities.GroupMemberEntity;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.sqlite.SQLiteConnection;

import errors.ErrorDialog;

import toast.PopupToast;

public final class CheckInResultHandler implements Function1 {
   /**
    * Selects the branch in invoke: 0 and 1 have their own cases, and every other value takes the
    * default.
    */
   public final int kind;
   /**
    * Receiver of the call: the DAO, the fragment or a Context, depending on kind.
    */
   public final Object target;
   /**
    * Second argument: the entity to insert, the list of submitted check-ins, or the
    * WaitlistInvitationListView.
    */
   public final Object payload;

   public CheckInResultHandler(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            // Kind 0 runs the DAO's insert on the connection given as value and returns its result.
            Object p1 = ((GroupMemberEntityDao_Impl) this.target).doInsert(
               (GroupMemberEntity) this.payload, (SQLiteConnection) value
            );
            return p1;
         case 1: {
            ActionDialogFragment fragment = (ActionDialogFragment) this.target;
            ArrayList checkIns = (ArrayList) this.payload;
            ApiResult result = (ApiResult) value;
            LoadingListBaseBinding binding = fragment.binding;
            // binding is a lateinit property, so reaching this line before the fragment's binding
            // is set throws UninitializedPropertyAccessException.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ProgressBar progressBar = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            // The progress bar is hidden before any outcome is shown, for success and failure
            // alike.
            ViewExKt.hideProgress(progressBar, fragment.requireActivity());
            if (result instanceof ApiResult.Success) {
               Iterable statuses = (Iterable) ((ApiResult.Success) result).getValue();
               ArrayList pending = new ArrayList();

               // Keeps only statuses whose code is 0; statuses with any other code are ignored and
               // never produce a message.
               for (Object element : statuses) {
                  if (((CheckInStatusEntity) element).getStatus() == 0) {
                     pending.add(element);
                  }
               }

               // Check-ins whose status is still pending, matched by uuid and start date.
               ArrayList failed = new ArrayList();

               // For each pending status this takes the first check-in with the same uuid and
               // fromDate. Statuses with no match are dropped, and two pending statuses that match
               // one check-in add it twice, so failed.size() can differ from pending.size().
               for (CheckInStatusEntity status : (ArrayList<CheckInStatusEntity>) pending) {
                  Iterator iterator = checkIns.iterator();
                  CheckInEntity match = null;
                  while (iterator.hasNext()) {
                     CheckInEntity candidate = (CheckInEntity) iterator.next();
                     if (Intrinsics.areEqual(candidate.getUuid(), status.getUuid())
                        && candidate.getFromDate() == status.getFromDate()) {
                        match = candidate;
                        break;
                     }
                  }

                  if (match != null) {
                     failed.add(match);
                  }
               }

               // An empty failed list counts as full success, even when some pending statuses
               // matched no check-in.
               if (!failed.isEmpty()) {
                  Context context = fragment.requireContext();
                  // Builds "<unable text> N <suffix>", where the suffix is singular only when N is
                  // 1: 3 failed check-ins use the plural activities string, and 1 uses the
                  // singular.
                  String message = ResourceStrings.get(
                        ResourceIds.string.registration_unable_to_check_into_the,
                        context,
                        "getString(...)"
                     )
                     + " "
                     + failed.size()
                     + " "
                     + fragment.requireContext().getString(
                        failed.size() != 1
                           ? ResourceIds.string.registration_activities_below_you_can_try_again_on_schedule_list
                           : ResourceIds.string.registration_activity_below_you_can_try_again_on_schedule_list
                     );
                  // Gives one formatted line per failed check-in, joined by newlines; a limit of
                  // -1 means no truncation, so the "..." marker never appears.
                  String details = CollectionsKt.joinToString(failed, "\n", "", "", -1, "...", new ItemFormatter(2));
                  Context dialogContext = fragment.requireContext();
                  Intrinsics.checkNotNullExpressionValue(dialogContext, "requireContext(...)");
                  String okText = fragment.getString(ResourceIds.string.theme_ok);
                  Intrinsics.checkNotNullExpressionValue(okText, "getString(...)");
                  // Shows the count message with the list as details and a single OK button whose
                  // action is a DeferredAction bound to the fragment.
                  ActiveAlertDialog.show(
                     dialogContext,
                     message,
                     details,
                     null,
                     false,
                     LocalizationManagerKt.unify(okText),
                     new DeferredAction(1, fragment),
                     null,
                     null
                  );
               } else {
                  // Reading the static field makes sure the helper class is initialized.
                  Handler handler = PopupToast.handler;
                  // When nothing failed, a success toast is shown on the activity, with a
                  // DeferredProvider bound to the fragment passed along.
                  FragmentActivity activity = fragment.requireActivity();
                  Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                  String successText = fragment.getString(ResourceIds.string.registration_check_in_successfully);
                  Intrinsics.checkNotNullExpressionValue(successText, "getString(...)");
                  PopupToast.Companion.show(activity, LocalizationManagerKt.unify(successText), new DeferredProvider(4, fragment));
               }
            } else {
               // ApiResult is handled only as Success or Failure; any other subtype throws
               // NoWhenBranchMatchedException after the progress bar is already hidden.
               if (!(result instanceof ApiResult.Failure)) {
                  throw new NoWhenBranchMatchedException();
               }

               FragmentActivity activity = fragment.requireActivity();
               Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
               Throwable error = ((ApiResult.Failure) result).getError();
               new ErrorDialog(activity, error).show(null);
            }

            return Unit.INSTANCE;
         }
         // Any kind other than 0 or 1 lands here: target must be a Context, payload the list view,
         // and value the selected invitation.
         default:
            return WaitlistInvitationListView.onInvitationSelected(
               (Context) this.target, (WaitlistInvitationListView) this.payload, (WaitlistInvitationEntity) value
            );
      }
   }
}

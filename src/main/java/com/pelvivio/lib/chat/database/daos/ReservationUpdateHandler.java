/*
 * Holds three callbacks under one Function1, selected by kind. Kind 0 deletes a message entity
 * through the DAO on the given connection. Kind 1 fills the cancel-reservation screen from a
 * CancelReservation, and every other kind reacts to a health-data permission result in
 * HealthFragment. In kind 1 the binding and fee list are updated, and the confirm button's text is
 * chosen from the total due. In the default branch a granted permission posts the stored request
 * to the view model, while a denial shows an error dialog.
 */
package com.pelvivio.lib.chat.database.daos;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import anc.feature.registration.ResourceIds;
import anc.feature.registration.repo.domain.CancelReservation;
import anc.feature.registration.view.cancel.CancelReservationActivity;
import anc.feature.registration.view.cancel.CancelReservationFeeListView;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import health.HealthFragment;
import health.HealthViewModel;
import app.registration.binding.CancelReservationBindingBase;

import com.pelvivio.lib.arch.lang.LocalizationManagerKt;
import com.pelvivio.lib.chat.database.entities.MessageEntity;
import com.beltarix.basic.fitness.HealthOutputRequest;

import androidx.sqlite.SQLiteConnection;

import errors.ErrorDialog;

public final class ReservationUpdateHandler implements Function1 {
   public final int kind;
   public final Object target;
   public final Object payload;

   public ReservationUpdateHandler(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            Object p2 = ((MessageEntityDao_Impl) this.target).performDelete(
               (MessageEntity) this.payload, (SQLiteConnection) value
            );
            return p2;
         case 1: {
            CancelReservationBindingBase binding = (CancelReservationBindingBase) this.target;
            CancelReservationActivity this$0 = (CancelReservationActivity) this.payload;
            CancelReservation cr = (CancelReservation) value;
            CancelReservationActivity.Companion companion = CancelReservationActivity.Companion;
            // The binding receives the value before the null check below, so a null reservation is
            // set on the binding and only then fails.
            binding.setCancelReservation(cr);
            TextView submitButton = binding.confirmCancelBtn;
            CancelReservationFeeListView feeListView = binding.feeListView;
            // Throws NullPointerException for a null value, before feeListView.bind and the total
            // check dereference it.
            Intrinsics.checkNotNull(cr);
            feeListView.bind(cr, this$0);
            // Only a strictly positive total shows the check-out label; anything else, including
            // 0.0 or a negative amount, shows submit. For example, 12.5 gives check out and 0.0
            // gives submit.
            if (cr.getTotalDue() > 0.0D) {
               String label = this$0.getString(ResourceIds.string.registration_check_out);
               Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
               submitButton.setText(LocalizationManagerKt.unify(label));
            } else {
               String label = this$0.getString(ResourceIds.string.registration_submit);
               Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
               submitButton.setText(LocalizationManagerKt.unify(label));
            }

            return Unit.INSTANCE;
         }
         default: {
            HealthFragment fragment = (HealthFragment) this.target;
            HealthOutputRequest request = (HealthOutputRequest) this.payload;
            // value must be a Boolean; a null throws NullPointerException when unboxed.
            boolean grant = ((Boolean) value).booleanValue();
            // On grant, the request stored in payload is posted to the view model's requestData,
            // so it reaches that LiveData's observers.
            if (grant) {
               ((HealthViewModel) fragment.viewModel.getValue()).requestData.postValue(request);
            } else {
               FragmentActivity activity = fragment.requireActivity();
               Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
               // A denial is reported as a plain Throwable with a fixed message and shown through
               // ErrorDialog.
               Throwable error = new Throwable("Grant access failed!");
               new ErrorDialog(activity, error).show(null);
            }

            return Unit.INSTANCE;
         }
      }
   }
}

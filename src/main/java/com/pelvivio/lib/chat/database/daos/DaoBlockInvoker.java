package com.pelvivio.lib.chat.database.daos;

import androidx.fragment.app.FragmentActivity;

import health.HealthPermissionFragment;
import health.HealthViewModel;

import com.beltarix.basic.fitness.HealthInputRequest;

import java.util.List;

import androidx.sqlite.SQLiteConnection;

import errors.ErrorDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument block whose behaviour is chosen by {@code tag}: tag 0 runs a recent-message
 * statement on a connection, any other tag handles the result of a health access request.
 */
public final class DaoBlockInvoker implements Function1 {
   public final int tag;
   public final Object first;
   public final Object second;

   public DaoBlockInvoker(int tag, Object first, Object second) {
      this.tag = tag;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object argument) {
      int tag = this.tag;
      Object second = this.second;
      Object first = this.first;
      // The casts depend on tag, so callers must pair them. Tag 0 takes a String, a List and an
      // SQLiteConnection argument. Any other tag takes a HealthPermissionFragment, a HealthInputRequest and a
      // Boolean argument; other types throw ClassCastException.
      switch (tag) {
         case 0:
            return RecentMessageEntityDao_Impl.deleteByBareJids((String)first, (List)second, (SQLiteConnection)argument);
         default:
            HealthPermissionFragment fragment = (HealthPermissionFragment)first;
            HealthInputRequest requests = (HealthInputRequest)second;
            boolean triggerGrantAccessUI = (boolean)argument;
            // postValue may be called off the main thread. False shows an error dialog instead of
            // posting.
            if (triggerGrantAccessUI) {
               ((HealthViewModel)fragment.viewModel.getValue()).requestLiveData.postValue(requests);
            } else {
               FragmentActivity activity = fragment.requireActivity();
               Throwable error = new Throwable("Grant access failed!");
               (new ErrorDialog(activity, error)).show(null);
            }
            return Unit.INSTANCE;
      }
   }
}

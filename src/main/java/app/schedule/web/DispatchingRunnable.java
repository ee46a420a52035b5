/*
 * Runnable with two tasks chosen by kind. Kind 0 starts an activity for an action string and URI
 * from the registration web view. Any other kind opens the schedule web screen for a category and
 * then schedules a delayed follow-up on the main thread.
 */
package app.schedule.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import categorytask.DelayedAction;

import app.ui.binding2.CategoryItemBinding;

import com.pelvivio.link.category.CategoryFragment;
import com.pelvivio.link.category.api.domain.CategoryEntity;
import com.pelvivio.link.schedule.schedule.web.RegistorWebViewActivity;

import intents.IntentFactory;

// kind selects which task this instance runs.
public final class DispatchingRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Parcelable parcelable;
    public final Object extra;

    /**
     * kind comes last among the arguments, and which object goes into target, parcelable and extra
     * depends on kind.
     */
    public DispatchingRunnable(Object obj, Parcelable parcelable, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.parcelable = parcelable;
        this.extra = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                String action = (String) this.target;
                Uri data = (Uri) this.parcelable;
                RegistorWebViewActivity webActivity = (RegistorWebViewActivity) this.extra;
                webActivity.startActivity(new Intent(action, data));
                return;
            default:
                CategoryFragment fragment = (CategoryFragment) this.target;
                CategoryEntity category = (CategoryEntity) this.parcelable;
                CategoryItemBinding categoryBinding = (CategoryItemBinding) this.extra;
                Context requireContext = fragment.requireContext();
                long id = category.getId();
                Intent create = IntentFactory.create("com.beltarix.scikidz.schedule_web");
                // Limiting the intent to this app's package keeps the action from resolving to
                // another app.
                create.setPackage(requireContext.getPackageName());
                create.putExtra("KEY_CATEGORY_ID", id);
                requireContext.startActivity(create);
                // After 100 ms, DelayedAction runs on the main looper with the fragment and the
                // item binding, once the new screen has been started.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(fragment, categoryBinding, 1), 100L);
                return;
        }
    }
}

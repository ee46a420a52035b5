/*
 * Runs one of five UI tasks on a single bound target, chosen by kind. Kind 0 re-requests focus on
 * the viewer container when it is already focused. Kind 1 shows a ToastView. Kind 2 writes the
 * app's locales to the platform locale service on API 33 and above. Kind 3 removes a popup toast's
 * view from its activity window and clears the toast's tracker. Any other kind moves focus to the
 * time selection screen's focus view.
 */
package app.callback;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.view.View;
import android.view.WindowManager;

import app.photo.binding.DateGroupViewerBinding;

import com.pelvivio.lib.arch.weidgets.ToastView;
import com.pelvivio.link.photo.DateGroupPhotoViewerActivity;
import com.quarolor.facility.view.equipment.TimeSelectionActivity;

import equipment.TimeSelectionBinding;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import toast.PopupToast;

/* Shared runnable; {@code kind} selects the task. */
public final class ViewTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                DateGroupViewerBinding binding = (DateGroupViewerBinding) target;
                DateGroupPhotoViewerActivity.Companion companion = DateGroupPhotoViewerActivity.Companion;
                View view = binding.container;
                // Clearing and then requesting focus runs the focus change again on a container
                // that already had it; an unfocused container is left alone.
                if (view.isFocused()) {
                    view.clearFocus();
                    view.requestFocus();
                    return;
                }
                return;
            case 1:
                ToastView.show((ToastView) target);
                return;
            case 2:
                // Syncs the stored app locales with the framework locale service once.
                Context context = (Context) target;
                Object localeManager = null;
                int sdkInt = Build.VERSION.SDK_INT;
                // Below API 33, where the platform locale service is absent, only the flag at the
                // end is set.
                if (sdkInt >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED. Once the component is enabled, later
                    // runs skip this whole block.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        W.f_2 locales;
                        if (sdkInt >= 33) {
                            C.b<WeakReference<q.e_2>> delegates = q.e_2.p;
                            C.d_2 iterator = delegates.new a_2();
                            // Uses the locale service of the first entry whose weak reference is
                            // still set and whose f() returns a context; cleared references are
                            // skipped.
                            while (iterator.hasNext()) {
                                q.e_2 delegate = (q.e_2) ((WeakReference) iterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = delegate.f();
                                if (delegateContext != null) {
                                    localeManager = delegateContext.getSystemService("locale");
                                    break;
                                }
                            }
                            if (localeManager != null) {
                                LocaleList localeList = q.e_2.b.a(localeManager);
                                locales = new W.f_2(new W.h_2(localeList));
                            } else {
                                locales = W.f_2.b;
                            }
                        } else {
                            locales = q.e_2.l;
                            if (locales == null) {
                                locales = W.f_2.b;
                            }
                        }
                        // Only when the locales gathered above are empty is anything written to
                        // the system "locale" service.
                        if (locales.a.a.isEmpty()) {
                            String storedLocales = P.b.b(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                q.e_2.b.b(systemService, q.e_2.a_2.a(storedLocales));
                            }
                        }
                        // The component is enabled with flag 1, DONT_KILL_APP, so the process is
                        // not restarted; this stops the write from repeating.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Reached on every path: below API 33, when the component was already enabled, and
                // after a write.
                q.e_2.o = true;
                return;
            case 3:
                PopupToast toast = (PopupToast) target;
                PopupToast.ActivityTracker tracker = toast.tracker;
                try {
                    Activity activity = tracker.activity;
                    // A destroyed activity yields no WindowManager, so removal is skipped but the
                    // cleanup below still runs.
                    WindowManager windowManager = !activity.isDestroyed() ? activity.getWindowManager() : null;
                    if (windowManager != null) {
                        try {
                            // An IllegalArgumentException from removal, e.g. for a view no longer
                            // attached, is printed and cleanup continues.
                            windowManager.removeViewImmediate(toast.view);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    PopupToast trackedToast = tracker.toast;
                    if (trackedToast != null) {
                        trackedToast.release();
                    }
                    tracker.toast = null;
                    // Unregistering stops the tracker from getting further lifecycle callbacks
                    // from that activity.
                    tracker.activity.unregisterActivityLifecycleCallbacks(tracker);
                    toast.showing = false;
                    return;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    toast.showing = false;
                    return;
                } catch (Throwable throwable) {
                    toast.showing = false;
                    throw throwable;
                }
            default:
                TimeSelectionActivity timeSelectionActivity = (TimeSelectionActivity) target;
                TimeSelectionBinding timeBinding = timeSelectionActivity.binding;
                // Throws if the activity's binding has not been set yet.
                if (timeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                timeBinding.focusView.requestFocus();
                return;
        }
    }
}

/*
 * Runnable that does one of two jobs, chosen by kind, which each constructor fixes. Kind 0 moves
 * accessibility focus onto a WebView, and kind 1 runs a private ServiceDiscoveryManager method
 * through reflection. For kind 0, FocusAnnouncer posts the task to the WebView after a web element
 * gains focus. The task clears focus from every other view under the activity's decor view, then
 * reports the WebView as focused. target holds either the WebView or the ServiceDiscoveryManager,
 * and run casts it according to kind.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import org.jivesoftware.smackx.disco.ServiceDiscoveryManager;

public final class AccessibilityRefreshTask implements Runnable {
        public final int kind;
        public final Object target;

        /**
         * The announcer argument is not stored; only the WebView is kept, as target.
         */
        public AccessibilityRefreshTask(FocusAnnouncer announcer, WebView webView) {
            this.kind = 0;
            this.target = webView;
        }

        @Override
        public final void run() {
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 0:
                    {
                        View view = (WebView) target;
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        ViewGroup rootGroup;
                        Activity activity;
                        // Walk the context wrappers up to the hosting activity
                        while (true) {
                            boolean isWrapper = context instanceof ContextWrapper;
                            rootGroup = null;
                            // A context that is not a ContextWrapper ends the walk with no
                            // activity. In that case no focus is cleared, but the two events below
                            // are still sent.
                            if (!isWrapper) {
                                activity = null;
                                break;
                            }
                            if (context instanceof Activity) {
                                activity = (Activity) context;
                                break;
                            }
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                        Window window;
                        View decorView;
                        // A missing window, or a decor view that is not a ViewGroup, also leaves
                        // rootGroup null.
                        if (activity != null && (window = activity.getWindow()) != null) {
                            decorView = window.getDecorView();
                        } else {
                            decorView = null;
                        }
                        if (decorView instanceof ViewGroup) {
                            rootGroup = (ViewGroup) decorView;
                        }
                        if (rootGroup != null) {
                            // Walks the whole decor tree except the WebView's own subtree.
                            FocusAnnouncer.clearAccessibilityFocus(rootGroup, view);
                        }
                        // 8 is TYPE_VIEW_FOCUSED and 2048 is TYPE_WINDOW_CONTENT_CHANGED. Both are
                        // sent after the clearing pass, so the WebView is the only view still
                        // holding focus.
                        view.sendAccessibilityEvent(8);
                        view.sendAccessibilityEvent(2048);
                        return;
                    }
                default:
                    // Smack's private lambda body (the obfuscated ServiceDiscoveryManager.b), reached by reflection.
                    try {
                        // A failed lookup or invocation, including an exception thrown inside the
                        // invoked method, is rethrown as IllegalStateException.
                        java.lang.reflect.Method body = ServiceDiscoveryManager.class.getDeclaredMethod("lambda$renewEntityCapsVersion$1");
                        body.setAccessible(true);
                        body.invoke((ServiceDiscoveryManager) target);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    return;
            }
        }

        /**
         * kind 1 sends run to the reflective branch, as would any kind other than 0.
         */
        public AccessibilityRefreshTask(ServiceDiscoveryManager target) {
            this.kind = 1;
            this.target = target;
        }
    }

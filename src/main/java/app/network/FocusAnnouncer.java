/*
 * Bridges focus changes inside a WebView page to Android accessibility. installInterface exposes
 * this object to page script. injectFocusScript adds a focusin listener that calls
 * onWebElementFocused with the element's text, its role and an action hint. That callback posts an
 * AccessibilityRefreshTask to move accessibility focus onto the WebView. It then schedules a
 * spoken announcement 1.5 seconds later, replacing any announcement still waiting. The WebView is
 * held weakly, so once it is collected every method does nothing.
 */
package app.network;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class FocusAnnouncer {
    /**
     * Uses the main looper, so the delayed announcement runs on the UI thread.
     */
    public final Handler handler;
    /**
     * The announcement still waiting to run, guarded by this object's lock.
     */
    public DelayedCallbackTask pendingTask;
    public final WeakReference<WebView> webViewRef;

    public FocusAnnouncer(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        this.webViewRef = new WeakReference<>(webView);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The object name must match the one the injected script calls. WebView exposes an added
     * interface only to pages loaded after the call, so this must run before the page load that
     * should report focus.
     */
    public final void installInterface() {
        WebView webView = this.webViewRef.get();
        if (webView != null) {
            webView.addJavascriptInterface(this, "__acap_web_focus_announcement__");
        }
    }

    /**
     * Walks the tree depth-first. Any view other than view2 that holds accessibility focus gets
     * ACTION_CLEAR_ACCESSIBILITY_FOCUS (128), a TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED event
     * (65536) and a redraw. Reaching view2 stops that branch, so view2 and its descendants keep
     * their focus.
     */
    public static void clearAccessibilityFocus(View view, View view2) {
        if (view != view2) {
            if (view.isAccessibilityFocused()) {
                view.performAccessibilityAction(128, null);
                view.sendAccessibilityEvent(65536);
                view.refreshDrawableState();
                view.invalidate();
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = group.getChildAt(i);
                    Intrinsics.checkNotNullExpressionValue(child, "getChildAt(...)");
                    clearAccessibilityFocus(child, view2);
                }
            }
        }
    }

    public final void injectFocusScript() {
        WebView webView = this.webViewRef.get();
        if (webView != null) {
            // The window flag means repeated injection on one page adds only one listener. The
            // listener runs in the capture phase and skips elements whose text trims to empty. It
            // takes the text from aria-label, then alt, title, innerText and finally value.
            String script = "(function() {\n    if (window.__webFocusAnnouncementInstalled) return;\n    window.__webFocusAnnouncementInstalled = true;\n    document.addEventListener('focusin', function(e) {\n        var el = e.target;\n        var text = el.getAttribute('aria-label')\n            || el.getAttribute('alt')\n            || el.getAttribute('title')\n            || el.innerText\n            || el.value\n            || '';\n        text = text.trim();\n        if (text && text.length > 0) {\n            var role = el.getAttribute('role') || el.tagName.toLowerCase();\n            var tag  = el.tagName.toLowerCase();\n            var type = (el.type || '').toLowerCase();\n            var hint = '';\n            if (role === 'button' || tag === 'button'\n                    || type === 'button' || type === 'submit' || type === 'reset') {\n                hint = 'double tap to activate';\n            } else if (role === 'link' || tag === 'a') {\n                hint = 'double tap to activate';\n            } else if (role === 'checkbox' || type === 'checkbox'\n                    || role === 'radio'    || type === 'radio') {\n                hint = 'double tap to toggle';\n            } else if (role === 'switch') {\n                hint = 'double tap to toggle';\n            } else if (role === 'textbox' || role === 'searchbox'\n                    || role === 'combobox' || tag === 'input'\n                    || tag === 'textarea'  || tag === 'select') {\n                hint = 'double tap to edit';\n            }\n            __acap_web_focus_announcement__.onWebElementFocused(text, role, hint);\n        }\n    }, true);\n})();";
            webView.evaluateJavascript(script, null);
        }
    }

    @JavascriptInterface
    public final void onWebElementFocused(String elementText, String role, String hint) {
        Intrinsics.checkNotNullParameter(elementText, "text");
        Intrinsics.checkNotNullParameter(role, "role");
        Intrinsics.checkNotNullParameter(hint, "hint");
        ArrayList parts = CollectionsKt.arrayListOf(new String[]{elementText, role});
        if (!StringsKt.isBlank(hint)) {
            parts.add(hint);
        }
        ArrayList nonBlankParts = new ArrayList<>();
        for (Object part : parts) {
            if (!StringsKt.isBlank((String) part)) {
                nonBlankParts.add(part);
            }
        }
        // A limit of -1 means no truncation.
        String announcement = CollectionsKt.joinToString(nonBlankParts, ", ", "", "", -1, "...", null);
        WebView webView = this.webViewRef.get();
        if (webView != null) {
            // Focus moves to the WebView right away, while the announcement waits.
            webView.post(new AccessibilityRefreshTask(this, webView));
            synchronized (this) {
                // Debounces the announcement: cancelling the waiting task before posting a new one
                // means rapid focus changes within 1.5 seconds announce only the last element.
                DelayedCallbackTask existingTask = this.pendingTask;
                if (existingTask != null) {
                    this.handler.removeCallbacks(existingTask);
                }
                DelayedCallbackTask delayedTask = new DelayedCallbackTask(0, webView, announcement);
                this.pendingTask = delayedTask;
                this.handler.postDelayed(delayedTask, 1500L);
            }
        }
    }
}

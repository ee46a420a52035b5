/*
 * Stand-in for the old support library's android.support.v4.view.ViewCompat, which
 * android-iconify 2.2.2 (IconTextView) calls and which AndroidX replaced (the support-compat AAR
 * clashes with AndroidX's resources). Only the two methods iconify calls, on AndroidX's ViewCompat.
 */
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        androidx.core.view.ViewCompat.postOnAnimation(view, action);
    }

    public static boolean isAttachedToWindow(View view) {
        return androidx.core.view.ViewCompat.isAttachedToWindow(view);
    }
}

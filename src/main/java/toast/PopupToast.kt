package toast

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

/**
 * A short message popped up over an activity (a text view added to its window) that goes away
 * after [DURATION_MS] or with the activity; then the optional callback runs once ([release]).
 */
class PopupToast private constructor(activity: Activity, text: String, private var onDismiss: (() -> Any?)?) {
    @JvmField
    val view: TextView = TextView(activity).apply {
        this.text = text
        setTextColor(Color.WHITE)
        setBackgroundColor(0xE0333333.toInt())
        setPadding(48, 32, 48, 32)
    }

    @JvmField
    val tracker = ActivityTracker(activity)

    @JvmField
    var showing = false

    /** Runs the callback (once). */
    fun release() {
        val callback = onDismiss
        onDismiss = null
        callback?.invoke()
    }

    /** Takes the view off the window and lets the toast go (the work of app/callback ViewTaskRunnable kind 3). */
    private fun hide() {
        try {
            val activity = tracker.activity
            if (!activity.isDestroyed) activity.windowManager.removeViewImmediate(view)
            tracker.toast?.release()
            tracker.toast = null
            activity.unregisterActivityLifecycleCallbacks(tracker)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } finally {
            showing = false
        }
    }

    /** Follows the toast's activity: when it goes, the toast goes with it. */
    class ActivityTracker(@JvmField val activity: Activity) : Application.ActivityLifecycleCallbacks {
        @JvmField
        var toast: PopupToast? = null

        override fun onActivityDestroyed(a: Activity) {
            if (a === activity) toast?.let { handler.removeCallbacksAndMessages(it); it.hide() }
        }

        override fun onActivityCreated(a: Activity, state: Bundle?) = Unit
        override fun onActivityStarted(a: Activity) = Unit
        override fun onActivityResumed(a: Activity) = Unit
        override fun onActivityPaused(a: Activity) = Unit
        override fun onActivityStopped(a: Activity) = Unit
        override fun onActivitySaveInstanceState(a: Activity, state: Bundle) = Unit
    }

    companion object {
        const val DURATION_MS = 2000L

        @JvmField
        val handler = Handler(Looper.getMainLooper())

        fun show(activity: Activity, text: String, onDismiss: (() -> Any?)?) {
            val toast = PopupToast(activity, text, onDismiss)
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT,
            ).apply { gravity = Gravity.CENTER }
            activity.windowManager.addView(toast.view, params)
            toast.showing = true
            toast.tracker.toast = toast
            activity.registerActivityLifecycleCallbacks(toast.tracker)
            handler.postAtTime({ toast.hide() }, toast, android.os.SystemClock.uptimeMillis() + DURATION_MS)
        }
    }
}

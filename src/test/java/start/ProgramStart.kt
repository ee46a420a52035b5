package start

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The program's start under Robolectric (the README's start command; not part of the test run):
 * starts the backend stand-in on this machine and points the app at it, launches the launcher
 * activity through the real Application, follows each screen it opens, and prints what each shows.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStart {
    @Test
    fun start() {
        val backend = Backend.start(0)
        System.setProperty("backend.url", backend.url())
        println("backend stand-in: ${backend.url()}")
        val app: Application = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        while (intent != null && screens++ < 10) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            println("== ${cls.simpleName}")
            print(activity.window.decorView, "  ")
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("  [dialog]"); print(it.window!!.decorView, "    ") }
            intent = shadowOf(app).nextStartedActivity
        }
        backend.stop()
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) println(indent + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), indent)
    }
}

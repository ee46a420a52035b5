package loading

import android.app.Activity
import android.view.View
import android.widget.ProgressBar

/** The progress shown while a screen's request runs. */
object LoadingUtils {
    /** Shows [progressBar] on [activity]'s screen, unless the screen is closing. */
    @JvmStatic
    fun showProgress(progressBar: ProgressBar, activity: Activity) {
        if (!activity.isFinishing) progressBar.visibility = View.VISIBLE
    }
}

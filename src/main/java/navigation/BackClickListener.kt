package navigation

import android.app.Activity
import android.view.View

/** Kind 1: a screen's back button closes it. */
class BackClickListener(private val kind: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.finish()
}

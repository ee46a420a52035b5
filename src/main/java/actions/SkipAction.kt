package actions

import android.app.Activity
import android.content.Intent

/** Kind 7: skipping the preferred-center picker opens the home screen and closes the picker. */
class SkipAction(private val kind: Int, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(ACTION_MAIN).setPackage(activity.packageName))
        activity.finish()
    }

    companion object {
        /** The home screen's action. */
        const val ACTION_MAIN = "com.beltarix.scikidz.main"
    }
}

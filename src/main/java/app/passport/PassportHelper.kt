package app.passport

import android.content.Intent
import com.pelvivio.link.agency.SelectAgencyActivity
import com.pelvivio.link.login.R
import com.pelvivio.link.login.passport.PassportActivity
import com.pelvivio.link.login.passport.PassportViewModel

/** The passport screen's start and close. */
object PassportHelper {
    /** Opens the agency's passport page in the app's language. */
    @JvmStatic
    fun proceed(activity: PassportActivity) {
        activity.viewModel.pageTrigger.value = PassportViewModel.locale()
    }

    /** Closes the sign-in; the multi-agency app goes back to its agency directory. */
    @JvmStatic
    fun close(activity: PassportActivity) {
        if (activity.resources.getInteger(R.integer.IsShowAgencyListPage) == 1) {
            activity.startActivity(Intent(activity, SelectAgencyActivity::class.java))
        }
        activity.finish()
    }
}

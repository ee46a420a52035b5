package app.launch

import agency.AgencyCache
import android.app.Activity
import android.content.Intent
import com.pelvivio.link.agency.SelectAgencyActivity
import com.pelvivio.link.notification.NotificationDetailActivity
import com.pelvivio.link.splash.LaunchResult
import com.quarolor.center.PreferredCenterListActivity
import com.quarolor.center.repo.CenterRepo
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Observes a launch result; kind 1 is the splash's: it opens the agency directory, the agency's
 * sign-in (the passport page for login type "CCM", else the native one) or the home screen, which
 * gets the mission (the uuid of the notification that opened the app) and the notification's link
 * (KEY_URL), and closes the splash.
 */
class LaunchResultHandler(val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (kind != 1) return
        val mission = first as String
        val activity = second as Activity
        val intent = when (result as LaunchResult) {
            LaunchResult.SELECT_AGENCY -> Intent(activity, SelectAgencyActivity::class.java)
            LaunchResult.LOGIN -> {
                val agencyCache: AgencyCache = (activity as DIAware).di.direct.instance()
                Intent(if (agencyCache.loginType() == "CCM") ACTION_PASSPORT_LOGIN else ACTION_NATIVE_LOGIN)
            }
            LaunchResult.HOME -> Intent(ACTION_MAIN).putExtra(KEY_MISSION, mission)
                .putExtra(NotificationDetailActivity.KEY_URL, activity.intent.getStringExtra(NotificationDetailActivity.KEY_URL))
        }
        intent.setPackage(activity.packageName)
        activity.startActivity(intent)
        activity.finish()
    }

    companion object {
        /** The splash's extra (SplashActivity.KEY_MISSION), handed on to the home screen. */
        const val KEY_MISSION = "mission"
        const val ACTION_MAIN = "com.beltarix.scikidz.main"
        const val ACTION_NATIVE_LOGIN = "com.beltarix.scikidz.native_login"
        const val ACTION_PASSPORT_LOGIN = "com.beltarix.scikidz.passport_login"

        /**
         * Where a sign-in goes on: the home screen, or first, for a member who has chosen no preferred
         * center or site at an agency that shows its facilities, the preferred center picker (opened
         * without KEY_SHOW_BACK: its Done and back go on to the home screen).
         */
        @JvmStatic
        fun afterSignIn(activity: Activity): Intent {
            val di = (activity.applicationContext as DIAware).di.direct
            val centers = di.instance<CenterRepo>()
            val choose = !di.instance<AgencyCache>().isFacilityHidden() && centers.currentCenter() == null && centers.currentSite() == null
            return (if (choose) Intent(activity, PreferredCenterListActivity::class.java) else Intent(ACTION_MAIN)).setPackage(activity.packageName)
        }
    }
}

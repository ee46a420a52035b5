package centerdata

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import centerui.LocationCallback
import com.quarolor.center.CenterOpenHoursDialog
import com.quarolor.center.repo.model.CenterEntity
import phone.PhoneCallHelper

/**
 * The actions a screen offers on a center: directions in a maps app, its web site in a browser,
 * its open hours and a call to it.
 */
class CenterHelper(private val activity: FragmentActivity) {

    /** Directions to the center: its coordinates when known, else its address. */
    fun directions(center: CenterEntity) {
        val map = center.directionInfo() ?: return
        val query = Uri.encode(map.address)
        val uri = if (map.latitude != null && map.longitude != null) {
            Uri.parse("geo:${map.latitude},${map.longitude}?q=${map.latitude},${map.longitude}($query)")
        } else {
            Uri.parse("geo:0,0?q=$query")
        }
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /** The center's web site; an address without a scheme is opened over https. */
    fun website(center: CenterEntity) {
        val site = center.webSite?.takeIf { it.isNotBlank() } ?: return
        val url = if (site.startsWith("http://", true) || site.startsWith("https://", true)) site else "https://$site"
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openHours(center: CenterEntity) {
        CenterOpenHoursDialog.newInstance(center.openHours.orEmpty())
            .show(activity.supportFragmentManager, "CENTER_OPEN_HOURS")
    }

    /** Dials the center's first phone number. */
    fun call(center: CenterEntity) {
        val number = center.phoneNumbers().firstOrNull() ?: return
        PhoneCallHelper(activity, activity, LocationCallback()).dial(number)
    }
}

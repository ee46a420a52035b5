/*
 * Starts the location detail activity with an explicit intent that carries the location id under
 * that activity's own key constant.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.pelvivio.link.location.view.LocationDetailActivity

/** Opens the detail screen of a location. */
class LocationNavigator {
    fun open(context: Context, locationId: Long) {
        context.startActivity(
            Intent(context, LocationDetailActivity::class.java)
                .putExtra(LocationDetailActivity.KEY_LOCATION_ID, locationId)
        )
    }
}

@file:JvmName("BadgeKt")

package badge

import android.app.Activity
import android.content.Context
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvivio.link.R

/**
 * The unread count on the home screen's Messages tab: shown while [count] is above 0 and the
 * member's chat setting is on, taken off otherwise.
 */
fun showBadge(context: Context, count: Int?, chatSetting: Boolean) {
    val nav = (context as? Activity)?.findViewById<BottomNavigationView>(R.id.home_bottom_nav) ?: return
    val unread = count ?: 0
    if (unread > 0 && chatSetting) {
        nav.getOrCreateBadge(R.id.home_tab_messages).number = unread
    } else {
        nav.removeBadge(R.id.home_tab_messages)
    }
}

package maintab

import com.pelvivio.link.home.MainActivity

/** A page of the home screen's tabs: told when the user picks a tab, so it can refresh. */
interface MainTabRefresh {
    fun onTabSelected(index: Int, activity: MainActivity)
}

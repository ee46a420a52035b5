/*
 * Lets a TabLayoutMediator label each tab from the fragment's strings while it ties the tabs to
 * the pager's pages.
 */
package app.facility.tab

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvivio.facility.R

/** Names the facilities tab's pages: equipment, then facilities. */
class FacilityTabStrategy(private val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // fragment.getString needs the fragment attached to a context; any position but 0 reads as
        // facilities.
        tab.text = fragment.getString(if (position == 0) R.string.facility_tab_equipment else R.string.facility_tab_facilities)
    }
}

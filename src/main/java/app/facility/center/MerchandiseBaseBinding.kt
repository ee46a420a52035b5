/*
 * Feeds a ViewPager2 two page fragments, each made only when the pager first needs its position;
 * the given fragment manager and lifecycle keep their saved state.
 */
package app.facility.center

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quarolor.facility.view.equipment.EquipmentFragment
import com.quarolor.facility.view.facility.FacilityListFragment

/** The facilities tab's pages: the center's equipment (0) and its facilities (1). */
class MerchandiseBaseBinding(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    /**
     * Any position but 0 gets the facilities list.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) EquipmentFragment() else FacilityListFragment()
}

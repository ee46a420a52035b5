package app.ui.bind

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.facility.center.FacilityFragment
import com.pelvivio.link.category.CategoryFragment
import com.pelvivio.link.home.HomeFragment
import com.pelvivio.link.home.TabPlaceholderFragment
import com.pelvivio.link.photo.DateGroupListAlbumFragment
import com.quarolor.chat.ChatFragment

/**
 * The home screen's pages, one per tab: FACILITY the facilities and equipment, PHOTO the photo
 * album, SERVICES or REGISTER the categories, HOME the home page with the upcoming registrations, MESSAGES the
 * conversation list. CALENDAR shows its place holder: the tree holds no calendar page (only its layout,
 * app_fragment_online_calendar).
 */
class MainPagerAdapter(
    private val items: List<MerchandiseBaseBinding>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = when (val tab = items[position]) {
        MerchandiseBaseBinding.HOME -> HomeFragment()
        MerchandiseBaseBinding.FACILITY -> FacilityFragment()
        MerchandiseBaseBinding.PHOTO -> DateGroupListAlbumFragment()
        MerchandiseBaseBinding.SERVICES, MerchandiseBaseBinding.REGISTER -> CategoryFragment()
        MerchandiseBaseBinding.MESSAGES -> ChatFragment()
        MerchandiseBaseBinding.CALENDAR -> TabPlaceholderFragment.newInstance(tab)
    }
}

package app.ui.bind

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelvivio.link.home.TabPlaceholderFragment

/**
 * The home screen's pages, one per tab. A tab shows its place holder until its screen is joined
 * here: HOME's page (com.pelvivio.link.home.HomeFragment) waits for the views its binding holds
 * (the registration views, the banner, the user's avatar), and the other tabs' screens belong to
 * other parts of the app (categories, calendar, facilities, photos, messages).
 */
class MainPagerAdapter(
    private val items: List<MerchandiseBaseBinding>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = TabPlaceholderFragment.newInstance(items[position])
}

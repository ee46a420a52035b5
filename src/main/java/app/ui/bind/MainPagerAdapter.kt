package app.ui.bind

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelvivio.link.home.HomeFragment
import com.pelvivio.link.home.TabPlaceholderFragment

/**
 * The home screen's pages, one per tab. HOME is the home page; a tab whose screen another part
 * of the app provides shows its place holder until that screen is joined here.
 */
class MainPagerAdapter(
    private val items: List<MerchandiseBaseBinding>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = when (val tab = items[position]) {
        MerchandiseBaseBinding.HOME -> HomeFragment()
        else -> TabPlaceholderFragment.newInstance(tab)
    }
}

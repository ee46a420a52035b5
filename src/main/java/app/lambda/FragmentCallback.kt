package app.lambda

import app.pager.PagerFragment

/**
 * One-argument callback of a fragment, picked by [kind]. Kind 13 (app/provider ProviderFactory kind
 * 6, through app.ui.setupPager): a picked menu item shows its page; a pager page's menu ids are
 * its page positions.
 */
class FragmentCallback(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val fragment = target as PagerFragment
        val menuId = p1 as Int
        fragment.binding.pager.setCurrentItem(menuId, false)
        return Unit
    }
}

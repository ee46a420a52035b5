/*
 * Opens ProductListActivity, waits for its 19 open memberships, then opens ProductFilterView with
 * the search button. It finds the category cards and the Apply button by walking the view tree by
 * type and by text, checks "Family" in the second card and applies, expecting the total to fall to
 * 9.
 */
package app.product

import android.content.Intent
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.product.binding.ProductCheckItemBinding
import com.pelvivio.lib.product.view.FilterCategoryGroupView
import com.pelvivio.lib.product.view.ProductFilterView
import com.pelvivio.lib.product.view.ProductListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class MembershipFilterTest {
    @get:Rule
    val server = ProductBackendRule()

    @Test
    fun categoryGroupsNarrowTheMemberships() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductListActivity::class.java)
        val activity = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
        // totalCount reaching 19 marks the first page as loaded; without this wait the filter page
        // could open before the data it filters.
        waitUntil("the first page") { activity.viewModel.totalCount.value == 19 }
        activity.binding.executePendingBindings()
        activity.binding.searchBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentByTag(ProductFilterView.TAG) as ProductFilterView
        assertTrue(page.state().visible)
        // The card search starts from whatever view findViewWithTag(null) returns, or from the
        // page root when that is null.
        val groups = (page.requireView().findViewWithTag<android.view.View>(null) ?: page.requireView())
        val cards = mutableListOf<FilterCategoryGroupView>()
        // A depth-first walk that stops at each FilterCategoryGroupView, so cards nested inside a
        // card are not collected.
        fun collect(v: android.view.View) {
            if (v is FilterCategoryGroupView) cards += v else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(groups)
        // Status, type, category, site, center.
        assertEquals(5, cards.size)
        val type = cards[1].binding.categoryList
        val family = (0 until type.childCount).map { DataBindingUtil.getBinding<ProductCheckItemBinding>(type.getChildAt(it))!! }
            .first { it.label.text == "Family" }
        // Clicking the row's container checks the category, and the card's filterGroup then
        // records it as checkedCategory.
        family.container.performClick()
        assertEquals("Family", cards[1].binding.filterGroup!!.checkedCategory!!.name)
        page.requireView().findViewWithText("Apply").performClick()
        // Family memberships: 11 of the 23, 9 of them open.
        waitUntil("the filtered list") { activity.viewModel.totalCount.value == 9 }
    }

    /**
     * Depth-first search by exact text. Each child's search runs in runCatching, so a
     * NoSuchElementException from one subtree moves on to the next child, while the return inside
     * the lambda exits this function with the first match in child order.
     */
    private fun android.view.View.findViewWithText(text: String): android.view.View {
        if (this is TextView && this.text.toString() == text) return this
        if (this is android.view.ViewGroup) (0 until childCount).forEach { i -> runCatching { return getChildAt(i).findViewWithText(text) } }
        throw NoSuchElementException(text)
    }
}

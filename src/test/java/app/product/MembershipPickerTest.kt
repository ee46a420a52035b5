/*
 * Covers the single-pick flow of ProductListActivity. It searches by name, toggles one row three
 * times while checking the picked count and the enabled state of the confirm title, and confirms.
 * It then reads the one picked product from the result intent and clears the query to bring back
 * the full list. Each wait covers a backend round trip, and executePendingBindings runs before
 * each read of a bound view state.
 */
package app.product

import android.app.Activity
import android.content.Intent
import app.product.binding.ProductItemBindingImpl
import app.product.list.ProductItemViewHolder
import org.robolectric.RuntimeEnvironment
import com.pelvivio.lib.product.repo.domain.Product
import com.pelvivio.lib.product.view.ProductListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MembershipPickerTest {
    @get:Rule
    val server = ProductBackendRule()

    @Test
    fun searchPickAndConfirmMemberships() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductListActivity::class.java)
        // Resolving the intent checks that the manifest declares the activity for outside callers.
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
        // Open memberships by default (the status group starts on "open"): 19 of 23, 20 a page.
        waitUntil("the first page") { activity.adapter.getDataList().isNotEmpty() }
        assertEquals(19, activity.viewModel.totalCount.value)
        activity.binding.executePendingBindings()
        // With nothing picked, the confirm title starts disabled.
        assertFalse(activity.binding.activityTitle.isEnabled)

        // Passing true submits the query, which starts a new search.
        activity.binding.searchView.setQuery("gold membership 1", true)
        waitUntil("the search") { activity.adapter.getDataList().all { it.name!!.startsWith("Gold Membership 1") } }
        val list = activity.binding.listView
        // Laying the list out binds its rows so position 0 has a view holder to cast.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // The binding is cast to ProductItemBindingImpl to reach the clickable itemLayout of the
        // first result.
        val row = (list.findViewHolderForAdapterPosition(0) as ProductItemViewHolder).binding as ProductItemBindingImpl
        // The count follows each toggle: checked, unchecked, checked again.
        row.itemLayout.performClick()
        // mMaxCount on the activity binding holds the number of checked rows: 1 after the first
        // click, 0 after the second.
        assertEquals(1, activity.binding.mMaxCount)
        row.itemLayout.performClick()
        activity.binding.executePendingBindings()
        assertEquals(0, activity.binding.mMaxCount)
        assertFalse(activity.binding.activityTitle.isEnabled)
        row.itemLayout.performClick()
        activity.binding.executePendingBindings()
        assertTrue(activity.binding.activityTitle.isEnabled)

        activity.binding.activityTitle.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val picked = shadowOf(activity).resultIntent.getSerializableExtra("KEY_PRODUCT_LIST") as ArrayList<Product>
        // Only the row toggled on last is returned, and it is the first row of the current result
        // list.
        assertEquals(listOf(activity.adapter.getDataList()[0].id), picked.map { it.id })

        // The search box emptied (its close button): the whole list comes back.
        activity.binding.searchView.setQuery("", false)
        waitUntil("the whole list") { activity.viewModel.totalCount.value == 19 }
    }
}

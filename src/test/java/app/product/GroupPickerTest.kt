/*
 * Drives GroupProductListActivity through Robolectric against the backend that ProductBackendRule
 * starts, finding and clicking RecyclerView rows by the text of each row's first child. Loading
 * happens off the main thread, so before each step waitUntil checks which fragment R.id.container
 * holds and how many rows its list has. The first test walks from assignments to groups, then
 * confirms and reads the group's products from the result intent. The second opens the seasons
 * from the assignments header and checks that the activity title follows back navigation.
 */
package app.product

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.product.binding.ContentPageBindingImpl
import com.pelvivio.lib.product.repo.domain.Product
import com.pelvivio.lib.product.view.GroupListFragment
import com.pelvivio.lib.product.view.GroupProductListActivity
import com.pelvivio.lib.product.view.SeasonListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pelvivio.lib.product.core.R

@RunWith(RobolectricTestRunner::class)
class GroupPickerTest {
    @get:Rule
    val server = ProductBackendRule()

    /**
     * A fixed 1000x5000 measure and layout makes the RecyclerView bind its view holders; without
     * it findViewHolderForAdapterPosition returns null. The list is looked up again on every call
     * because each navigation puts a new fragment, with its own list_view, in the container.
     */
    private fun list(activity: Activity): RecyclerView =
        activity.findViewById<RecyclerView>(R.id.list_view)!!.apply {
            measure(0, 0)
            layout(0, 0, 1000, 5000)
        }

    /**
     * Reads every adapter position, so every row must be bound by the layout in list(); an unbound
     * row makes the !! throw. The text comes from child 0 of the item view, cast to TextView.
     */
    private fun rowTexts(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map {
        (list.findViewHolderForAdapterPosition(it)!!.itemView as android.view.ViewGroup).let { row -> (row.getChildAt(0) as TextView).text.toString() }
    }

    private fun clickRow(list: RecyclerView, text: String) {
        // If no row has the text, indexOf gives -1, findViewHolderForAdapterPosition(-1) gives
        // null and the !! fails the test here.
        val position = rowTexts(list).indexOf(text)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun pickGroupsOfAnAssignmentAndReturnTheirProducts() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupProductListActivity::class.java)
        // Declared in the manifest: a caller's intent resolves.
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(GroupProductListActivity::class.java, intent).setup().get()
        // Three rows here match the three assignment names asserted next.
        waitUntil("the assignments") { activity.findViewById<RecyclerView>(R.id.list_view)?.adapter?.itemCount == 3 }
        assertEquals(listOf("Aquatics", "Fitness", "Arts"), rowTexts(list(activity)))
        clickRow(list(activity), "Aquatics")
        // Both checks are needed: the container must now hold GroupListFragment and its list must
        // have two rows, so the earlier assignment list cannot satisfy the wait.
        waitUntil("the groups") { activity.supportFragmentManager.findFragmentById(R.id.container) is GroupListFragment && list(activity).adapter?.itemCount == 2 }
        assertEquals(listOf("Swim Team A", "Swim Team B"), rowTexts(list(activity)))

        clickRow(list(activity), "Swim Team A")
        // Products load asynchronously; enabledState turning true is the signal that they arrived,
        // and executePendingBindings pushes that state into titleView before it is read.
        waitUntil("the group's products") { activity.viewModelLazy.value.enabledState.value == true }
        activity.binding.executePendingBindings()
        assertTrue(activity.binding.titleView.isEnabled)
        activity.binding.titleView.performClick()
        // The title click finishes the activity with RESULT_OK and puts the products under
        // KEY_PRODUCT_LIST as a Serializable ArrayList, read with the deprecated untyped getter.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val picked = shadowOf(activity).resultIntent.getSerializableExtra(GroupProductListActivity.KEY_PRODUCT_LIST) as ArrayList<Product>
        assertEquals(listOf("Swim Team A - Monday", "Swim Team A - Wednesday"), picked.map { it.name })
    }

    @Test
    fun theAssignmentsHeaderOpensTheSeasons() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupProductListActivity::class.java)
        val activity = Robolectric.buildActivity(GroupProductListActivity::class.java, intent).setup().get()
        waitUntil("the assignments") { activity.findViewById<RecyclerView>(R.id.list_view)?.adapter?.itemCount == 3 }
        val page = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        // The messageView of the page's ContentPageBindingImpl is the header that switches the
        // container to the season list.
        DataBindingUtil.getBinding<ContentPageBindingImpl>(page.requireView())!!.messageView.performClick()
        waitUntil("the seasons") { activity.supportFragmentManager.findFragmentById(R.id.container) is SeasonListFragment && list(activity).adapter?.itemCount == 2 }
        assertEquals(listOf("Summer 2026", "Fall 2026"), rowTexts(list(activity)))
        // Back on the assignments, their title comes back.
        val title = (activity.binding as app.product.binding.GroupProductListBindingImpl).titleView2
        activity.binding.executePendingBindings()
        assertEquals("Select a season", title.text.toString())
        // Back pops the season fragment; idling the main looper runs the pop, and
        // executePendingBindings then applies the restored title.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.binding.executePendingBindings()
        assertEquals("Select an assignment", title.text.toString())
    }
}

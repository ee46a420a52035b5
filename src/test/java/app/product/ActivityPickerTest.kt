/*
 * Robolectric tests of the ActivityProductListActivity picker, covering single-choice
 * confirmation, paging with a footer, the filter sheet, retry and the error alert.
 * ProductBackendRule supplies the server for each test. open builds the activity from an intent
 * carrying the single-mode flag and the confirm texts, and it returns only once the first page is
 * in the adapter. holderAt forces a layout so that RecyclerView holders exist, and the main looper
 * is idled after clicks so that posted work has run before the assertions.
 */
package app.product

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.product.binding.ProductListActivityBindingImpl
import app.product.binding.ProductSelectBindingImpl
import com.pelvivio.lib.product.repo.domain.Product
import com.pelvivio.lib.product.view.ActivityProductListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActivityPickerTest {
    @get:Rule
    val server = ProductBackendRule()

    private fun open(single: Boolean): ActivityProductListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityProductListActivity::class.java)
            .putExtra(ActivityProductListActivity.KEY_SINGLE_MODE, single)
            .putExtra(ActivityProductListActivity.KEY_CONFIRM_PREFIX, "Join")
            .putExtra(ActivityProductListActivity.KEY_CONFIRM_BUTTON_TEXT, "Join")
        // Fails at once if the intent resolves to no declared activity, before the build is
        // attempted.
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(ActivityProductListActivity::class.java, intent).setup().get()
        // Every test starts from a loaded first page.
        waitUntil("the first page") { activity.productAdapter.products.isNotEmpty() }
        return activity
    }

    private fun RecyclerView.holderAt(position: Int): RecyclerView.ViewHolder {
        // Without a measure and layout pass the RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition would return null; the 1000 by 5000 area lays out many
        // rows.
        measure(0, 0)
        layout(0, 0, 1000, 5000)
        return findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun pickOneActivityAfterConfirming() {
        val activity = open(single = true)
        activity.binding.searchInput.setText("yoga")
        // The search runs on the keyboard's search action, not on text change.
        activity.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the search") { activity.productAdapter.products.map { (it as Product).name } == listOf("Morning Yoga") }
        activity.binding.executePendingBindings()
        assertEquals(View.GONE, activity.binding.subtitleText.visibility)

        // In single mode a tap opens a confirming AlertDialog instead of returning right away.
        activity.binding.productList.holderAt(0).itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the positive button's posted work finish before the result is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val picked = shadowOf(activity).resultIntent.getSerializableExtra(ActivityProductListActivity.KEY_PRODUCT_LIST) as ArrayList<Product>
        assertEquals(listOf("Morning Yoga"), picked.map { it.name })
    }

    @Test
    fun pagesLoadUntilTheLastAndTheFooterGoes() {
        val activity = open(single = false)
        val adapter = activity.productAdapter
        // 23 open activities: 20 and a loading footer, then the last 3 without a footer.
        assertEquals(20, adapter.products.size)
        assertTrue(adapter.hasMore)
        // hasMore adds one footer row to itemCount: 20 + 1 = 21.
        assertEquals(21, adapter.itemCount)
        // loadMore is called on the view model directly, without any scrolling.
        activity.viewModel.loadMore()
        waitUntil("the second page") { adapter.products.size == 23 }
        assertFalse(adapter.hasMore)
        // 23 rows and no footer once hasMore is false.
        assertEquals(23, adapter.itemCount)
    }

    @Test
    fun filterSheetNarrowsTheList() {
        val activity = open(single = false)
        // Waits until the binding's loading flag is true before the back icon is used.
        waitUntil("the filter's choices") { (activity.binding as ProductListActivityBindingImpl).loading == true }
        activity.binding.executePendingBindings()
        assertTrue(activity.binding.backIcon.isEnabled)
        // The back icon opens the filter sheet, which is then found by its fragment tag.
        activity.binding.backIcon.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("ActivitySetFilterBottomSheetDialogFragment") as app.callbacks.FilterBottomSheetFragment
        val categories = sheet.binding!!.itemListTwo
        // Scans the sheet's second list for the row whose text is Arts, laying out each holder in
        // turn.
        val arts = (0 until categories.adapter!!.itemCount).first { position ->
            ((categories.holderAt(position).itemView.let { androidx.databinding.DataBindingUtil.getBinding<ProductSelectBindingImpl>(it) })!!.nameText.text == "Arts")
        }
        // The click on the row's container selects Arts, and the sheet's itemLister handler then
        // applies the choice.
        androidx.databinding.DataBindingUtil.getBinding<ProductSelectBindingImpl>(categories.holderAt(arts).itemView)!!.container.performClick()
        sheet.binding!!.itemLister!!.onClick(sheet.binding!!.root)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        waitUntil("the filtered list") { activity.productAdapter.products.map { (it as Product).name } == listOf("Watercolor") }
    }

    @Test
    fun retryClickLoadsTheListAgainAfterAFailedPage() {
        val activity = open(single = false)
        // Empties the adapter and sets the empty message by hand instead of failing a real
        // request.
        activity.productAdapter.products.clear()
        activity.productAdapter.notifyDataSetChanged()
        activity.productAdapter.emptyMessage = "failed"
        // the list's retry text (its listener is the R8-merged ViewClickHandler, kind 0)
        activity.binding.executePendingBindings()
        activity.binding.emptyText.performClick()
        // The click clears the message at once, before the reload finishes.
        assertEquals(null, activity.productAdapter.emptyMessage)
        waitUntil("the first page again") { activity.productAdapter.products.isNotEmpty() }
    }

    @Test
    fun errorAlertOkClearsTheError() {
        val activity = open(single = false)
        // Setting errorMessage shows an alert once the main looper runs.
        activity.viewModel.errorMessage.value = "The filter could not load"
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // its OK button runs the R8-merged ProviderLambda, kind 0
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The OK button resets errorMessage to null.
        assertEquals(null, activity.viewModel.errorMessage.value)
    }
}

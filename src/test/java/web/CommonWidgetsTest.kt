/*
 * Binds the common loading, error and empty layouts to one ContentPageViewModel subclass. It then
 * drives that model through loading, error, retry and empty, checking which container is visible
 * after each step. The bindings observe through a LifecycleOwner held in RESUMED, and settle idles
 * the main looper and runs pending bindings before every check. The second test binds the messages
 * layout directly with its variables and checks texts, visibility and the click callback.
 */
package web

import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ui.binding.CardGridBinding
import app.ui.binding.NetworkErrorBinding
import app.ui.binding.RetryButtonBinding
import app.ui.databinding.RegistrationFormBindingImpl
import app.util2.NoConnectionException
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import com.pelvivio.link.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The common loading, empty and error views of a content page, bound to its view model,
 * and the Messages tab's layout.
 */
@RunWith(RobolectricTestRunner::class)
class CommonWidgetsTest {
    /**
     * Themed with AppTheme so the layouts' theme attributes resolve when inflated.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /** A page that counts its loads and ends each with the outcome the test gives. */
    private class Page : ContentPageViewModel() {
        // Counts calls to initializeRequest, so a retry shows up as a second load.
        var loads = 0
        var outcome: () -> Unit = {}
        override fun initializeRequest() {
            // The base request runs before the outcome, so an outcome set by the test decides the
            // final state.
            super.initializeRequest()
            loads++
            outcome()
        }
    }

    private val owner = object : LifecycleOwner {
        // createUnsafe skips the main-thread checks, and RESUMED keeps the bindings' LiveData
        // observers active from the start.
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun loadingThenErrorWithRetryThenEmpty() {
        val page = Page()
        val loading = CardGridBinding(null, inflater.inflate(R.layout.common_content_loading_view, null))
        val error = RetryButtonBinding(null, arrayOf(inflater.inflate(R.layout.common_layout_error_view, null)))
        val empty = NetworkErrorBinding(null, arrayOf(inflater.inflate(R.layout.common_layout_empty_view, null)))
        for (b in listOf(loading, error, empty)) {
            b.lifecycleOwner = owner
            // Every binding gets the same owner and page, so all three react to one state change.
            b.setVariable(266, page)
        }

        // Called directly for the first load, so loads becomes 1 and the loading view shows.
        page.initializeRequest()
        settle(loading, error, empty)
        assertEquals(View.VISIBLE, loading.container.visibility)
        assertEquals(View.GONE, error.container.visibility)

        // A NoConnectionException switches to the error view, with the no-connection title and the
        // reload action.
        page.showContentError(NoConnectionException(java.io.IOException("offline")))
        settle(loading, error, empty)
        assertEquals(View.GONE, loading.container.visibility)
        assertEquals(View.VISIBLE, error.container.visibility)
        assertEquals(context.getString(R.string.network_error_no_connection), error.titleText.text.toString())
        assertEquals(context.getString(R.string.theme_reload), error.actionButton.text.toString())

        // The retry's load ends empty: showContent(false) brings up the empty view.
        page.outcome = { page.showContent(false) }
        error.actionButton.performClick()
        settle(loading, error, empty)
        // 2 loads in total: the direct call and the retry button's.
        assertEquals(2, page.loads)
        assertEquals(View.GONE, error.container.visibility)
        assertEquals(View.VISIBLE, empty.container.visibility)
        assertEquals(context.getString(R.string.network_error_no_data), empty.messageText.text.toString())
    }

    @Test
    fun messagesTabShowsItsTabsAndTheButtonsItIsGiven() {
        val binding = RegistrationFormBindingImpl(null, inflater.inflate(R.layout.app_fragment_messages, null))
        var readAll = 0
        // Variables set on the binding reach the views only after executePendingBindings.
        binding.setEntry(true)
        binding.setRadioChecked(false)
        // The click callback counts taps, checked after eyeButton2 is pressed.
        binding.setClick1 { readAll++ }
        binding.executePendingBindings()

        assertEquals("Chats", binding.choice1.text.toString())
        assertEquals("Notifications", binding.choice2.text.toString())
        assertEquals("Messages", binding.textName.text.toString())
        assertEquals(View.VISIBLE, binding.eyeButton2.visibility)
        assertEquals(View.GONE, binding.eyeButton1.visibility)
        // The root view stays hidden until cardVisible is set.
        assertEquals(View.GONE, binding.mboundView0.visibility)
        binding.eyeButton2.performClick()
        assertEquals(1, readAll)

        binding.setCardVisible(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.mboundView0.visibility)
        assertTrue(binding.mboundView6.text.isNotEmpty())
    }

    /**
     * Idling first delivers posted LiveData values, and executePendingBindings then writes them
     * into the views; without both, the checks would see stale values.
     */
    private fun settle(vararg bindings: androidx.databinding.ViewDataBinding) {
        shadowOf(Looper.getMainLooper()).idle()
        bindings.forEach { it.executePendingBindings() }
    }
}

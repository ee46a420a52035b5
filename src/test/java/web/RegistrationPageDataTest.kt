/*
 * Drives RegistorWebViewModel's LiveData directly, without a screen. Setting a trigger's value
 * starts a lookup, and awaitValue runs the main looper until the matching result arrives.
 */
package web

import android.os.Looper
import androidx.lifecycle.LiveData
import app.util2.ApiResult
import backend.Backend
import com.pelvivio.link.schedule.schedule.web.RegistorWebViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The registration page's data from the backend stand-in: a product's embedded-form address and
 * the member's passport cookies that the page copies into the WebView.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationPageDataTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start(0)
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("backend.url")
    }

    @Test
    fun productIdGivesItsEmbeddedFormAndCookiesFollow() {
        val model = RegistorWebViewModel(null)
        model.loadIdTrigger.value = 111L
        val url = awaitValue(model.urlResult)
        assertEquals(backend.url() + "web/registration/111?form=true", url)

        // Assigning null still emits to observers, and that emission starts the cookie lookup.
        model.cookiesTrigger.value = null
        val cookies = awaitValue(model.cookies) as ApiResult.Success
        // single() also requires exactly one cookie string in the result.
        assertTrue(cookies.data.single().startsWith("PASSPORT_SID="))
    }

    @Test
    fun unreachableBackendLeavesNoAddressAndKeepsTheError() {
        // The server is stopped first, so the lookup's connection fails.
        backend.stop()
        val model = RegistorWebViewModel(null)
        model.loadIdTrigger.value = 5L
        // allowNull lets the wait end on the first emission even when that emission is null, which
        // is the answer expected here.
        assertEquals(null, awaitValue(model.urlResult, allowNull = true))
        assertTrue(model.currentError is app.util2.NoConnectionException)
    }
}

/** Observes the live data and runs the main looper until it holds a value (10 s at most). */
fun <T> awaitValue(data: LiveData<T>, allowNull: Boolean = false): T? {
    var got = false
    var value: T? = null
    val observer = androidx.lifecycle.Observer<T> { value = it; got = true }
    data.observeForever(observer)
    val end = System.currentTimeMillis() + 10_000
    // Without allowNull, a null emission keeps the loop waiting. After 10 s the loop ends and the
    // last value, possibly null, is returned without throwing, so the caller's assertion reports
    // the result.
    while (!(got && (allowNull || value != null)) && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // Removing the observer keeps the LiveData from staying observed into later tests.
    data.removeObserver(observer)
    return value
}

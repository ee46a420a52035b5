/*
 * Sends lines through LogRepository and checks what the loopback server stored. Logging returns
 * before its request finishes, so waitFor polls the server's "logs" list. The second test installs
 * the static DrawableLoader.resultListener, which stop() resets so it doesn't carry into other
 * tests.
 */
package web

import app.loader.DrawableLoader
import app.logging.LogRepository
import backend.Backend
import com.pelvivio.link.agency.api.domain.AgencyEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The remote log (the payment bridge's log): a line posted under the agency, fire and forget. */
@RunWith(RobolectricTestRunner::class)
class RemoteLogTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start(0)
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun stop() {
        DrawableLoader.resultListener = null
        backend.stop()
        System.clearProperty("backend.url")
    }

    @Test
    fun aLogLineReachesTheBackendUnderItsAgency() {
        // Both the customer id given to the repository and the agency's id reach the stored line,
        // as the assertions below read.
        LogRepository("1001").log(AgencyEntity(id = 11, uuid = "agency-springfield"), "payment sheet opened")

        val logs = waitFor { backend.store.list("logs").takeIf { it.size() == 1 } }
        val line = logs[0].asJsonObject
        assertEquals("payment sheet opened", line.get("message").asString)
        assertEquals("1001", line.get("customerId").asString)
        assertEquals(11, line.get("agencyId").asInt)
    }

    @Test
    fun onlyAnAcceptedLogReachesTheAnswerHook() {
        // A concurrent list, so the test thread can read it while the listener adds from another
        // thread.
        val seen = java.util.concurrent.CopyOnWriteArrayList<Any?>()
        DrawableLoader.resultListener = DrawableLoader.ResultListener { seen.add(it) }
        LogRepository("1001").log(AgencyEntity(id = 99), "lost")
        LogRepository("1001").log(AgencyEntity(id = 11), "kept")

        waitFor { backend.store.list("logs").takeIf { it.size() == 1 } }
        waitFor { seen.takeIf { it.size == 1 } }
        // After both waits, a short pause gives a late second line or callback time to appear
        // before the counts are checked.
        Thread.sleep(300)
        assertEquals("kept", backend.store.list("logs")[0].asJsonObject.get("message").asString)
        assertEquals(1, seen.size)
        assertTrue((seen[0] as com.pelvivio.lib.network.ResultEntity<*>).isSuccess())
    }

    /**
     * Returns the first non-null result of get, polling every 20 ms for up to 10 s. Fails with
     * AssertionError when none comes.
     */
    private fun <T> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}

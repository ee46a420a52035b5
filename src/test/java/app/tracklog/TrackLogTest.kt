package app.tracklog

import app.preferences.PreferenceStore
import app.user.UserRepo
import com.pelvivio.link.home.MainActivity
import com.pelvivio.link.login.LoginTestBackend
import com.pelvivio.link.login.LoginTestBackend.Companion.waitUntil
import com.pelvivio.track.tracklog.domain.ReqTrackLog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The track-log queue: it runs with the signed-in customer's home screen, keeps its entries
 * in the preferences under the customer's key and sends them to the backend 20 at most a request.
 */
@RunWith(RobolectricTestRunner::class)
class TrackLogTest {
    private val server = LoginTestBackend()
    private val di get() = server.app.di.direct
    private val key = "PENDING_TRACK_LOG_1001"

    @Before
    fun signIn() {
        server.selectAgency("agency-springfield")
        server.signIn("jdoe", "Secret123", "agency-springfield")
        runBlocking { UserRepo(di.instance()).getProfile(false) }
    }

    @After
    fun tearDown() = server.stop()

    private fun entry(i: Int) = ReqTrackLog(action = 3000, mediaUuid = "photo-$i", time = 1_700_000_000_000L + i)

    /** The sizes of the batches the backend got, in order. */
    private fun batches(): List<Int> = server.backend.store.list("trackLogs")
        .groupBy { it.asJsonObject["batch"].asInt }.toSortedMap().values.map { it.size }

    private fun saved(): String? = di.instance<PreferenceStore>().getString(key)

    @Test
    fun entriesSavedBeforeGoUpInBatchesOfTwentyWhenTheHomeScreenStarts() {
        di.instance<PreferenceStore>().put(key, (1..45).map(::entry))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { batches().sum() == 45 && saved() == "[]" }
        assertEquals(listOf(20, 20, 5), batches())
        val first = server.backend.store.list("trackLogs")[0].asJsonObject
        assertEquals("1001", first["customerId"].asString)
        assertEquals("photo-1", first["mediaUuid"].asString)
    }

    @Test
    fun aBatchTheBackendRefusesStaysQueuedUntilTheHomeScreenResumes() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val logger: TrackLogger = di.instance()
        // The session expires on the backend: the twentieth entry sends the queue, which is refused and stays queued.
        val sessions = server.backend.store.map("sessions").deepCopy()
        server.backend.store.map("sessions").keySet().toList().forEach { server.backend.store.map("sessions").remove(it) }
        (1..20).forEach { logger.trackLog(entry(it)) }
        Thread.sleep(1000)
        assertEquals(emptyList<Int>(), batches())
        // Signed in again, the home screen's resume sends it.
        sessions.entrySet().forEach { server.backend.store.map("sessions").add(it.key, it.value) }
        home.pause().resume()
        waitUntil { batches() == listOf(20) && saved() == "[]" }
    }
}

package app.facility

import android.os.Looper
import backend.Backend
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in for a test and waits for the app's asynchronous work. */
object FacilityTestSupport {
    /** A fresh backend (seeded store) that the app's base URLs point at. */
    fun startBackend(): Backend = Backend.start(0).also { System.setProperty("backend.url", it.url()) }

    /** Runs the main looper until the condition holds (backend calls run on other threads). */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }
}

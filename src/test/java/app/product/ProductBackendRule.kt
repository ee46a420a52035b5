package app.product

import backend.Backend
import org.junit.rules.ExternalResource

/** Starts the backend stand-in on a free port and points the app at it (backend.url). */
class ProductBackendRule : ExternalResource() {
    lateinit var backend: Backend

    override fun before() {
        backend = Backend.start(0)
        System.setProperty("backend.url", backend.url())
    }

    override fun after() {
        backend.stop()
        System.clearProperty("backend.url")
    }
}

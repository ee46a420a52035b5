package com.pelvivio.lib.biz.chat

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.Backend
import com.google.gson.JsonObject
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in on a free port and points the app at it (backend.url). */
class ChatBackendRule : ExternalResource() {
    lateinit var backend: Backend

    override fun before() {
        backend = Backend.start(0)
        System.setProperty("backend.url", backend.url())
    }

    override fun after() {
        backend.stop()
        System.clearProperty("backend.url")
    }

    /** The backend's room of that name (its stored form). */
    fun room(name: String): JsonObject = backend.store.find("chatRooms", "openfireRoomJid", name)

    /** Makes the backend answer as that user (the user of requests without a session). */
    fun actAs(jid: String) = backend.store.map("chatSettings").addProperty("defaultUserJid", jid)
}

/** The next value the LiveData gets (observed forever), running the main looper while waiting. */
fun <T> LiveData<T>.next(after: () -> Unit = {}): T {
    var got: T? = null
    var seen = false
    val observer = androidx.lifecycle.Observer<T> { if (seen) got = it }
    observeForever(observer)
    shadowOf(Looper.getMainLooper()).idle()
    seen = true
    after()
    val end = System.currentTimeMillis() + 10_000
    while (got == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    removeObserver(observer)
    return got ?: throw AssertionError("no value")
}

package com.pelvivio.link.login

import app.preferences.PreferenceStore
import app.push.PushTokenApi
import com.pelvivio.link.login.LoginTestBackend.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

/** The push registration's rule: a device token already registered for the app name is not registered again; another app name is. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    private val server = LoginTestBackend()

    @After
    fun tearDown() = server.stop()

    private fun registrations() = server.backend.store.list("pushRegistrations").map {
        it.asJsonObject.let { r -> r["appName"].asString to r["ausId"].asString }
    }

    @Test
    fun theSameTokenAndAppNameAreRegisteredOnce() {
        val push: PushTokenApi = server.app.di.direct.instance()
        val prefs: PreferenceStore = server.app.di.direct.instance()
        push.registerDeviceToken("1001", "ACAP_SPF")
        waitUntil { prefs.getString("KEY_REGISTER_ANDROID_CACHE") != null }
        assertEquals(listOf("ACAP_SPF" to "1001"), registrations())

        // the backend forgets the device: the app, which has it registered, does not ask again
        server.backend.store.list("pushRegistrations").remove(0)
        push.registerDeviceToken("1001", "ACAP_SPF")
        Thread.sleep(500)
        waitUntil { true }
        assertEquals(emptyList<Pair<String, String>>(), registrations())

        push.registerDeviceToken("2001", "ACAP_MPL")
        waitUntil { registrations() == listOf("ACAP_MPL" to "2001") }
    }
}

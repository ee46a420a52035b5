/*
 * Drives SplashActivity end to end under Robolectric against a LoginTestBackend. Each test seeds
 * state before launching: a chosen agency, a signed-in user or an installed package. After launch,
 * next() waits for the backend's nextScreen() to report a started Intent. The tests then check
 * that Intent's component, action or extras, and what ended up in the agency cache.
 */
package com.pelvivio.link.splash

import android.content.Intent
import android.content.pm.PackageInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.launch.LaunchResultHandler
import com.pelvivio.link.R
import com.pelvivio.link.agency.SelectAgencyActivity
import com.pelvivio.link.login.LoginTestBackend
import com.pelvivio.link.login.LoginTestBackend.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The splash job: the launcher, through the Application's DI, runs the root checks on the device
 * (the device stand-in's getprop, mount and which), refreshes the chosen agency and its branding
 * from the backend and opens the next screen.
 */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own backend, and
     * tearDown stops it.
     */
    private val server = LoginTestBackend()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aDeviceThatPassesWithoutAnAgencyGoesToTheDirectory() {
        val splash = server.launch(SplashActivity::class.java)
        // On a passing device the view model's activityReady holds the activity itself; the rooted
        // test below checks that it stays null.
        assertSame(splash, splash.viewModel.activityReady.value)
        assertEquals(SelectAgencyActivity::class.java.name, next().component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withAnAgencyTheAgencyAndBrandingAreRefreshedAndSignInOpens() {
        val cache = server.selectAgency("agency-springfield")
        // The stored agency and branding records are edited before launch, so the cache can only
        // hold these values if the splash fetched them again.
        server.backend.store.find("agencies", "uuid", "agency-springfield").addProperty("name", "Springfield Parks")
        server.backend.store.find("branding", "agencyUuid", "agency-springfield").apply {
            addProperty("primaryColor", "#123456")
            addProperty("updatedTime", 1730000000000L)
        }
        server.launch(SplashActivity::class.java)
        assertEquals(LaunchResultHandler.ACTION_NATIVE_LOGIN, next().action)
        assertEquals("Springfield Parks", cache.agency!!.name)
        assertEquals("#123456", cache.branding!!.primaryColor)
    }

    @Test
    fun signedInTheHomeOpensWithTheNotificationLink() {
        server.selectAgency("agency-springfield")
        server.signIn("jdoe", "Secret123", "agency-springfield")
        // The mission extra given to the splash must reappear on the home Intent under
        // LaunchResultHandler.KEY_MISSION.
        server.launch(SplashActivity::class.java,
            Intent(server.app, SplashActivity::class.java).putExtra(SplashActivity.KEY_MISSION, "cn-5"))
        val home = next()
        assertEquals(LaunchResultHandler.ACTION_MAIN, home.action)
        assertEquals("cn-5", home.getStringExtra(LaunchResultHandler.KEY_MISSION))
    }

    @Test
    fun aDeviceWithARootManagerGetsTheAlertAndGoesNowhere() {
        // Puts the named package into the shadow package manager so the root checks find a root
        // manager on the device.
        shadowOf(server.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        val splash = server.launch(SplashActivity::class.java)
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(alert.isShowing)
        assertNull(splash.viewModel.activityReady.value)
        // Checked at once, without waiting: no next screen has been recorded at all.
        assertNull(server.nextScreen())
        assertEquals(splash.getString(R.string.generic_rooted_title),
            alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /** The screen the splash sent the user to. */
    private fun next(): Intent {
        var next: Intent? = null
        // The also block stores the first non-null Intent into next, and the non-null test ends
        // the wait, so once the condition holds next is set and the !! below succeeds.
        waitUntil { server.nextScreen()?.also { next = it } != null }
        return next!!
    }
}

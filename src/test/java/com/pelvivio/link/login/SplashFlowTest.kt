package com.pelvivio.link.login

import android.content.Intent
import app.launch.LaunchResultHandler
import com.pelvivio.link.agency.SelectAgencyActivity
import com.pelvivio.link.home.MainActivity
import com.pelvivio.link.notification.NotificationDetailActivity
import com.quarolor.center.PreferredCenterListActivity
import centerui.CenterAdapter
import com.pelvivio.link.login.LoginTestBackend.Companion.layOut
import com.pelvivio.link.login.LoginTestBackend.Companion.waitUntil
import com.pelvivio.link.login.native_.LoginActivity
import com.pelvivio.link.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program's start: the launcher (the splash) sends a new user to the agency directory, where
 * the pick leads to the agency's sign-in and the sign-in home; a signed-out user of a picked
 * agency to its sign-in; a signed-in one home, with the notification that opened the app.
 */
@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {
    private val server = LoginTestBackend()

    @After
    fun tearDown() = server.stop()

    /** Starts the launcher as the device does and returns the screen it moves on to. */
    private fun splash(mission: String? = null): Intent {
        val launcher = server.app.packageManager.getLaunchIntentForPackage(server.app.packageName)!!
        mission?.let { launcher.putExtra(SplashActivity.KEY_MISSION, it).putExtra(NotificationDetailActivity.KEY_URL, "https://agency.example/news") }
        val splash = server.launch(SplashActivity::class.java, launcher)
        waitUntil { splash.isFinishing }
        return server.nextScreen()!!
    }

    @Test
    fun aNewUserPicksAnAgencySignsInAndReachesHome() {
        val toDirectory = splash()
        assertEquals(SelectAgencyActivity::class.java.name, toDirectory.component!!.className)
        val directory = server.launch(SelectAgencyActivity::class.java, toDirectory)
        waitUntil { directory.binding.orgList.adapter?.itemCount == 3 }
        directory.binding.orgList.layOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { directory.isFinishing }

        val signIn = server.launch(LoginActivity::class.java, server.nextScreen()!!)
        signIn.binding.username.setText("jdoe")
        signIn.binding.password.setText("Secret123")
        waitUntil { signIn.binding.loginButton.isEnabled }
        signIn.binding.loginButton.performClick()
        waitUntil { signIn.isFinishing }

        // no preferred center yet: the center picker comes first, and Done goes on to home
        val picker = server.launch(PreferredCenterListActivity::class.java, server.nextScreen()!!)
        val centers = picker.binding.centerList
        waitUntil { (centers.adapter as CenterAdapter).getDataList().isNotEmpty() }
        centers.layOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.binding.doneButton.performClick()

        val home = server.launch(MainActivity::class.java, server.nextScreen()!!)
        assertEquals(5, home.binding.bottomNav.menu.size())
    }

    @Test
    fun aSignedOutUserGoesToTheAgencysSignInAndASignedInOneHome() {
        server.selectAgency("agency-maplewood")
        assertEquals(LaunchResultHandler.ACTION_PASSPORT_LOGIN, splash().action)

        server.selectAgency("agency-springfield")
        assertEquals(LaunchResultHandler.ACTION_NATIVE_LOGIN, splash().action)

        server.signIn("jdoe", "Secret123", "agency-springfield")
        val home = splash(mission = "cn-9")
        assertEquals(LaunchResultHandler.ACTION_MAIN, home.action)
        assertEquals("cn-9", home.getStringExtra(LaunchResultHandler.KEY_MISSION))
        assertEquals("https://agency.example/news", home.getStringExtra(NotificationDetailActivity.KEY_URL))
    }
}

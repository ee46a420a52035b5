/*
 * Tests of the forgotten-password and forgotten-user-name screens against LoginTestBackend, with
 * agency-springfield selected before each test. forgot launches ForgetPWDActivity for a
 * ForgetType, types an address and submits. The tests then read the dialog text, the next screen
 * the server saw started, and the mails the backend recorded in its store. The shared-address case
 * continues into CustomerInfoInputActivity; its intent is captured into the lateinit check from
 * inside the wait condition.
 */
package com.pelvivio.link.login

import android.content.Intent
import android.widget.TextView
import app.login.viewmodel.ForgetType
import com.pelvivio.link.login.LoginTestBackend.Companion.waitUntil
import com.pelvivio.link.login.native_.CustomerInfoInputActivity
import com.pelvivio.link.login.native_.ForgetPWDActivity
import com.pelvivio.link.login.native_.ForgetPWDSendSuccessActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A forgotten password or user name by e-mail, and the customer check of a shared address. */
@RunWith(RobolectricTestRunner::class)
class ForgotCredentialsTest {
    private val server = LoginTestBackend()

    @Before
    fun selectAgency() {
        server.selectAgency("agency-springfield")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Each recorded mail as a pair of recipient and kind, in store order, so a test can compare
     * the whole list at once.
     */
    private fun mails() = server.backend.store.list("mails").map { it.asJsonObject.let { m -> m["to"].asString to m["kind"].asString } }

    private fun forgot(type: ForgetType, email: String): ForgetPWDActivity =
        server.launch(ForgetPWDActivity::class.java, ForgetPWDActivity.intent(server.app, type)).apply {
            binding.emailInput.setText(email)
            binding.submitButton.performClick()
        }

    /**
     * Text of the latest dialog's standard message view; it throws if no dialog has been shown.
     */
    private fun dialogMessage(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun aForgottenPasswordSendsTheResetMailAndLeadsBackToSignIn() {
        // The surrounding spaces do not reach the backend: the recorded recipient is the trimmed
        // address.
        val screen = forgot(ForgetType.PASSWORD, " jane.doe@example.org ")
        waitUntil { screen.isFinishing }
        val sent = server.nextScreen()!!
        assertEquals(ForgetPWDSendSuccessActivity::class.java.name, sent.component!!.className)
        // One password mail, and nothing else.
        assertEquals(listOf("jane.doe@example.org" to "password"), mails())

        val success = server.launch(ForgetPWDSendSuccessActivity::class.java, sent)
        success.binding.backToLoginButton.performClick()
        val back = server.nextScreen()!!
        // Back to sign-in starts the native sign-in action with CLEAR_TASK set, so the
        // forgotten-password screens leave the back stack.
        assertEquals("com.beltarix.scikidz.native_login", back.action)
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun anAddressThatIsNoEmailIsRefusedBeforeAnythingIsSent() {
        // An address with no dot after the @ is refused on the device.
        val screen = forgot(ForgetType.USERNAME, "jane.doe@example")
        assertEquals(server.app.getString(R.string.login_address_e_mail_non_valide), dialogMessage())
        waitUntil { true }
        // No message in the view model and no mail recorded, so nothing reached the backend.
        assertEquals(null, screen.viewModel.message.value)
        assertTrue(mails().isEmpty())
    }

    @Test
    fun aForgottenUserNameOfAnUnknownAddressShowsTheBackendsError() {
        val screen = forgot(ForgetType.USERNAME, "nobody@example.org")
        waitUntil { ShadowDialog.getLatestDialog() != null }
        // the app's text for the backend's code (030404: no account with this address)
        assertTrue(dialogMessage().contains("030404"))
        // The screen stays open after the error.
        assertTrue(!screen.isFinishing && mails().isEmpty())
    }

    @Test
    fun aSharedAddressAsksWhoTheCustomerIs() {
        forgot(ForgetType.PASSWORD, "doe.family@example.org")
        // The wait condition assigns the next screen to check as a side effect, so the assertion
        // below can read it.
        waitUntil { server.nextScreen()?.also { check = it } != null }
        assertEquals(CustomerInfoInputActivity::class.java.name, check.component!!.className)

        val who = server.launch(CustomerInfoInputActivity::class.java, check)
        // A digit in the first name shows only the first-name error and keeps the screen open.
        who.binding.firstNameInput.setText("S4m")
        who.binding.lastNameInput.setText("Doe")
        who.binding.submitButton.performClick()
        assertEquals(android.view.View.VISIBLE, who.binding.firstNameError.visibility)
        assertEquals(android.view.View.GONE, who.binding.lastNameError.visibility)

        // With a letters-only first name and a birth date set through setSelectedDate, the submit
        // succeeds and the screen finishes.
        who.binding.firstNameInput.setText(" Sam ")
        who.setSelectedDate(2015, 5, 2)
        who.binding.submitButton.performClick()
        waitUntil { who.isFinishing }
        assertEquals(ForgetPWDSendSuccessActivity::class.java.name, server.nextScreen()!!.component!!.className)
        // The single mail stored carries customer id 1003.
        assertEquals("1003", server.backend.store.list("mails").single().asJsonObject["customerId"].asString)
    }

    /**
     * Assigned inside the wait in aSharedAddressAsksWhoTheCustomerIs; being lateinit, reading it
     * before that throws.
     */
    private lateinit var check: Intent
}

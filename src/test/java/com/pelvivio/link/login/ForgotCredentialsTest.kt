package com.pelvivio.link.login

import app.login.repo2.ForgetPwdRepoImpl
import app.login.viewmodel.CustomerInfoInputViewModel
import app.login.viewmodel.ForgetPwdViewModel
import app.login.viewmodel.ForgetType
import app.util2.ApiResult
import app.util2.BusinessError
import com.pelvivio.link.login.LoginTestBackend.Companion.await
import com.pelvivio.link.login.native_.vm.VerificationData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: a forgotten password or user name by e-mail, and the customer check of a shared address. */
@RunWith(RobolectricTestRunner::class)
class ForgotCredentialsTest {
    private val server = LoginTestBackend()

    @After
    fun tearDown() = server.stop()

    private fun mails() = server.backend.store.list("mails").map { it.asJsonObject.let { m -> m["to"].asString to m["kind"].asString } }

    @Test
    fun forgottenPasswordSendsTheResetMail() {
        val repo = ForgetPwdRepoImpl(server.selectAgency("agency-springfield"))
        val vm = ForgetPwdViewModel(repo, ForgetType.PASSWORD)
        vm.message.value = "jane.doe@example.org"
        assertTrue(vm.mappedMessage.await() is ApiResult.Success)
        assertEquals(listOf("jane.doe@example.org" to "password"), mails())
    }

    @Test
    fun forgottenUserNameOfAnUnknownAddressFails() {
        val vm = ForgetPwdViewModel(ForgetPwdRepoImpl(server.selectAgency("agency-springfield")), ForgetType.USERNAME)
        vm.message.value = "nobody@example.org"
        val result = vm.mappedMessage.await() as ApiResult.Failure
        assertEquals("030404", (result.error as BusinessError).codes)
        assertTrue(mails().isEmpty())
    }

    @Test
    fun aSharedAddressAsksWhoTheCustomerIs() {
        val repo = ForgetPwdRepoImpl(server.selectAgency("agency-springfield"))
        val forgot = ForgetPwdViewModel(repo, ForgetType.PASSWORD)
        forgot.message.value = "doe.family@example.org"
        assertEquals("030008", ((forgot.mappedMessage.await() as ApiResult.Failure).error as BusinessError).codes)

        val check = CustomerInfoInputViewModel(repo)
        check.result.value = VerificationData("Sam", "Doe", "2001-01-01", "doe.family@example.org")
        assertEquals("030003", ((check.mappedResult.await() as ApiResult.Failure).error as BusinessError).codes)
        check.result.value = VerificationData("Sam", "Doe", "2015-06-02", "doe.family@example.org")
        assertTrue(check.mappedResult.await { it is ApiResult.Success } is ApiResult.Success)
        assertEquals("1003", server.backend.store.list("mails").single().asJsonObject["customerId"].asString)
    }
}

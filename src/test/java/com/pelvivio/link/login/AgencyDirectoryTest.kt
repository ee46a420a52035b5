/*
 * Tests of agency selection against LoginTestBackend, built per test and stopped after each one.
 * SelectAgencyActivity lists three agencies. The tests filter them by search, pick one by list
 * position, and then read what the pick left behind: the AgencyCache from the app's Kodein
 * container, ThemeHolder's colour, AuthTokenProvider's active client, and the action of the next
 * screen started. The last test calls AgencyRepository directly for lookups by key.
 */
package com.pelvivio.link.login

import agency.AgencyCache
import app.agency.repository.AgencyRepository
import app.network2.AuthTokenProvider
import app.util2.ApiResult
import com.pelvivio.link.agency.SelectAgencyActivity
import com.pelvivio.link.login.LoginTestBackend.Companion.layOut
import com.pelvivio.link.login.LoginTestBackend.Companion.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import testing.TestTokenClient
import theme.ThemeHolder

/** The agency directory of both regions with its search, the pick, its branding. */
@RunWith(RobolectricTestRunner::class)
class AgencyDirectoryTest {
    private val server = LoginTestBackend()

    @After
    fun tearDown() = server.stop()

    @Test
    fun thePickedAgencyIsSavedBrandsTheAppAndOpensItsSignIn() {
        val screen = server.launch(SelectAgencyActivity::class.java)
        val list = screen.binding.orgList
        // All three agencies are listed before the search is used.
        waitUntil { list.adapter?.itemCount == 3 }
        // The filter applies at once: "maple" leaves one row, and the empty query restores all
        // three before the click.
        screen.binding.searchView.setQuery("maple", false)
        assertEquals(1, list.adapter!!.itemCount)
        screen.binding.searchView.setQuery("", false)

        // The second row is picked, and the pick finishes the selection screen.
        list.layOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { screen.isFinishing }
        val cache: AgencyCache = server.app.di.direct.instance()
        // The picked agency is stored in the AgencyCache held by the app's container.
        assertEquals("agency-springfield", cache.agency!!.uuid)
        // The picked agency's primary colour is applied to ThemeHolder.
        assertEquals(android.graphics.Color.parseColor("#0B6E4F"), ThemeHolder.colorTheme.primaryColor)
        assertEquals(LoginActivityAction.NATIVE, server.nextScreen()!!.action)
    }

    @Test
    fun anAgencyOfTheOtherRegionSwitchesTheServerAndOneOfLoginTypeCcmOpensThePassportPage() {
        val screen = server.launch(SelectAgencyActivity::class.java)
        val list = screen.binding.orgList
        waitUntil { list.adapter?.itemCount == 3 }
        // The third row belongs to the other region. Right after the click, before the screen
        // finishes, the active token client is already TestTokenClient.
        list.layOut().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(AuthTokenProvider.activeClient is TestTokenClient)
        waitUntil { screen.isFinishing }
        // Springfield's Canadian entry signs in through the passport page
        assertEquals("agency-springfield-ca", server.app.di.direct.instance<AgencyCache>().agency!!.uuid)
        assertEquals(LoginActivityAction.PASSPORT, server.nextScreen()!!.action)
    }

    @Test
    fun anAgencyByKeyCarriesItsSignInSettings() = runBlocking {
        // The repository is built from what server.selectAgency returns.
        val repo = AgencyRepository(server.selectAgency("agency-maplewood"))
        // A known key succeeds with a non-null agency whose loginType is "CCM"; otherwise the cast
        // or !! throws.
        val agency = (repo.fetchAgencyByKey("agency-maplewood") as ApiResult.Success).data!!
        assertEquals("CCM", agency.loginType)
        // An unknown key comes back as ApiResult.Failure, not as an exception.
        assertTrue(repo.fetchAgencyByKey("agency-nowhere") is ApiResult.Failure)
    }

    /**
     * Intent actions of the two sign-in screens, compared against the action of the next screen
     * started.
     */
    private object LoginActivityAction {
        const val NATIVE = "com.beltarix.scikidz.native_login"
        const val PASSPORT = "com.beltarix.scikidz.passport_login"
    }
}

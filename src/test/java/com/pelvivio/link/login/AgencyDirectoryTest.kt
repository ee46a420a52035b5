package com.pelvivio.link.login

import app.agency.repository.AgencyRepository
import app.util2.ApiResult
import com.pelvivio.link.agency.SelectAgencyViewModel
import com.pelvivio.link.login.LoginTestBackend.Companion.await
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.ThemeHolder

/** Job 1, the agency part: the directory of both regions, an agency by key, its branding. */
@RunWith(RobolectricTestRunner::class)
class AgencyDirectoryTest {
    private val server = LoginTestBackend()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theDirectoryListsEachAgencyOnceAndThePickedOneBrandsTheApp() {
        val vm = SelectAgencyViewModel(server.app.di)
        vm.loadTrigger.value = Unit
        val agencies = (vm.agencies.await() as ApiResult.Success).data
        assertEquals(listOf("Maplewood Community Centres", "Springfield Parks and Recreation"), agencies.map { it.getDisplayName() })

        val springfield = agencies.last()
        vm.agencyCache.value.saveAgency(springfield)
        vm.selectedAgency.value = springfield
        assertTrue(vm.isSelected(springfield))
        assertFalse(vm.isSelected(agencies.first()))
        assertEquals(ApiResult.Success(true), vm.brandingResult.await())
        assertEquals(android.graphics.Color.parseColor("#0B6E4F"), ThemeHolder.colorTheme.primaryColor)
    }

    @Test
    fun anAgencyByKeyCarriesItsSignInSettings() = runBlocking {
        val repo = AgencyRepository(server.selectAgency("agency-maplewood"))
        val agency = (repo.fetchAgencyByKey("agency-maplewood") as ApiResult.Success).data!!
        assertEquals("CCM", agency.loginType)
        assertTrue(repo.fetchAgencyByKey("agency-nowhere") is ApiResult.Failure)
    }
}

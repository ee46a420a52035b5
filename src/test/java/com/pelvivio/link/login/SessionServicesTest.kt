/*
 * Calls session-level repositories directly against the test backend; most tests first sign in
 * through the app's AuthService, so the stored tokens sign the calls that follow. The tests cover
 * feature switches per agency, the profile, family and memberships, a notification link-click
 * report, the mapped error of a wrong password, and version comparison. Each test runs in
 * runBlocking so suspending calls can be awaited in line. The After step stops the backend and
 * clears the chat and token state.
 */
package com.pelvivio.link.login

import app.analytics.AnalyticsTracker
import app.api.AuthService
import app.feature.Feature
import app.feature.FeatureApi
import app.login.repo2.ApiServiceFactory
import app.preferences.PreferenceStore
import app.user.UserRepo
import app.util2.ApiResult
import app.util2.BusinessError
import app.version.VersionHelper
import com.pelvivio.link.common.features.FeatureRepo
import com.pelvivio.track.tracknotification.repo.domain.ReqUrlClick
import kotlinx.coroutines.runBlocking
import notification.track.NotificationRepo
import network.ResultMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

/** Jobs 7, 9 and 10 and the sign-in's error: feature switches, a link-click report, the profile and family, a wrong password. */
@RunWith(RobolectricTestRunner::class)
class SessionServicesTest {
    private val server = LoginTestBackend()

    @After
    fun tearDown() = server.stop()

    /**
     * A getter, so every use asks the app's DI container again instead of holding one instance.
     */
    private val prefs: PreferenceStore get() = server.app.di.direct.instance()

    @Test
    fun featureSwitchesAreKeptPerAgency() = runBlocking {
        server.signIn("jdoe", "Secret123", "agency-springfield")
        val repo = FeatureRepo(ApiServiceFactory.create<FeatureApi>(), prefs)
        // Before any fetch the repo reports the switches as unavailable, and a successful fetch
        // makes them available.
        assertFalse(repo.isAvailable())
        assertTrue(repo.fetchFeatures() is ApiResult.Success)
        assertTrue(repo.isAvailable())
        assertTrue(repo.isFeatureEnabled(Feature.CHAT))

        // Signing in to another agency replaces the stored tokens, and the same repo instance then
        // fetches that agency's switches, where photo management is off.
        server.signIn("asmith", "Maple789", "agency-maplewood")
        repo.fetchFeatures()
        assertFalse(repo.isFeatureEnabled(Feature.PHOTO_MANAGEMENT))
    }

    @Test
    fun theProfileIsKeptAndTheFamilyListed() = runBlocking {
        server.signIn("jdoe", "Secret123", "agency-springfield")
        val tracker: AnalyticsTracker = server.app.di.direct.instance()
        val repo = UserRepo(tracker)
        assertEquals("Jane", (repo.getProfile(false) as ApiResult.Success).data.firstName)
        // Fetching the profile also sets the analytics tracker's user, which is checked here
        // through its uuid.
        assertEquals("c-1001", tracker.getUser()!!.uuid)
        val family = (repo.getFamilyMembers() as ApiResult.Success).data
        assertEquals(listOf("Jane Doe", "Tom Doe", "Sam Doe"), family.map { it.displayName() })
        val memberships = (repo.getMemberships() as ApiResult.Success).data
        // Only customer 1001's entry is checked, and first throws if no entry has that id.
        assertEquals(listOf(501), memberships.first { it.customerId == 1001 }.memberships.map { it.membershipId })
        // a guest session keeps a guest user and asks nothing
        assertTrue((repo.getProfile(true) as ApiResult.Success).data.isGuest)
    }

    @Test
    fun aLinkOpenedFromANotificationIsReportedForTheCustomer() = runBlocking {
        server.signIn("jdoe", "Secret123", "agency-springfield")
        val repo = NotificationRepo()
        assertTrue(repo.reportUrlClicks(ReqUrlClick("cn-77", "https://example.org/pool")) is ApiResult.Success)
        // The request carries only the notification uuid and the url, so the customerId in the
        // stored click comes from the signed-in session.
        val click = server.backend.store.list("linkClicks").single().asJsonObject
        assertEquals(listOf("cn-77", "https://example.org/pool", "1001"),
            listOf(click["customerNotificationUuid"].asString, click["url"].asString, click["customerId"].asString))
        // a click without its link is refused
        assertTrue(repo.reportUrlClicks(ReqUrlClick("cn-77", "")) is ApiResult.Failure)
    }

    @Test
    fun aWrongPasswordGivesTheBackendsMessage() = runBlocking {
        // The login is expected to throw, and the try yields null only if it returns, which makes
        // the !! below fail the test.
        val result = try {
            ApiServiceFactory.create<AuthService>().login("jdoe", "wrong", "agency-springfield", true, false, 0, "mobile")
            null
        } catch (e: Throwable) {
            // ResultMapper turns the thrown error into a result whose BusinessError carries the
            // backend's code and message.
            ResultMapper.mapException(e)
        }
        val error = result!!.error as BusinessError
        assertEquals("030001", error.codes)
        assertEquals("The user name or password is incorrect.", error.message)
    }

    @Test
    fun versionsCompareByNumberedParts() = runBlocking {
        // No sign-in is done here: the installed version reads 1.0, and the backend reports
        // neither an available nor a required update.
        val check = (VersionHelper(server.app).checkVersion() as ApiResult.Success).data
        assertEquals("1.0", check.installedVersion)
        assertFalse(check.updateAvailable || check.updateRequired)
        // Parts compare as numbers, so 1.10 is newer than 1.9; 2.0 equals 2, so a missing part
        // counts as zero; 3.1.1 is newer than 3.1 because of its extra part.
        assertTrue(VersionHelper.compare("1.9", "1.10") < 0)
        assertEquals(0, VersionHelper.compare("2.0", "2"))
        assertTrue(VersionHelper.compare("3.1.1", "3.1") > 0)
    }
}

/*
 * Drives the settings and My Account screens against a RegistrationBackend, building each activity
 * with Robolectric. A row click is checked through the Intent that shadowOf reports as started.
 * The next screen runs only when the test builds it from that Intent. Agency data reaches the
 * settings screen through the AgencyCache the test fills from the backend's "agencies" store. The
 * distance unit is read straight from DistanceUnitPrefs.sp, and the web rows are checked by
 * waiting for the WebView's last loaded URL.
 */
package com.pelvivio.link.my.account.view

import agency.AgencyCache
import anc.feature.registration.RegistrationBackend
import anc.feature.registration.RegistrationBackend.Companion.await
import com.pelvivio.link.category.webview.ActiveWebViewActivity
import com.pelvivio.link.category.webview.ActiveWebViewFragment
import com.pelvivio.link.challenge.ChallengeCompletedActivity
import com.pelvivio.link.challenge.repo.domain.Challenge
import com.pelvivio.link.login.LoginTestBackend.Companion.layOut
import com.pelvivio.link.login.LoginTestBackend.Companion.waitUntil
import android.content.Intent
import backend.Backend
import com.pelvivio.link.agency.api.domain.AgencyEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.pelvivio.link.common.common.settings.ChangeDistanceUnitActivity
import com.pelvivio.link.common.common.settings.ChangeLanguageActivity
import com.pelvivio.link.photo.DateGroupListAlbumActivity
import com.pelvivio.link.photo.DateGroupListAlbumFragment
import distance.DistanceUnitPrefs
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The account's settings: "Call the agency" dials the phone of the agency's location; the distance unit is chosen
 * and kept; the language and photo rows; My Account's badges, transaction history and wish list rows.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val server = RegistrationBackend()
    private val backend = server.backend

    @After
    fun stop() = server.stop()

    @Test
    fun callingTheAgencyOpensTheDialerWithItsLocationsPhone() {
        // The agency record is read from the backend store as JSON and converted with the
        // backend's Gson. It is saved to the cache before the activity is built, so the screen
        // finds it during setup.
        val agency = Backend.GSON.fromJson(backend.store.find("agencies", "uuid", "agency-springfield"), AgencyEntity::class.java)
        (RuntimeEnvironment.getApplication() as DIAware).di.direct.instance<AgencyCache>().saveAgency(agency)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        activity.binding.primaryItem.binding.container.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The expected tel: URI is the phone stored in the springfield agency record in the
        // backend.
        assertEquals("tel:5550101", dial.data.toString())
    }

    @Test
    fun theDistanceUnitRowOpensTheUnitsAndSaveKeepsTheChoice() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.binding.secondaryItem.binding.container.performClick()
        val open = shadowOf(settings).nextStartedActivity
        assertEquals(ChangeDistanceUnitActivity::class.java.name, open.component!!.className)

        // Unit 2 is written before the units screen is built, so the screen opens with the mile
        // button checked. Picking km and saving stores 1 and finishes the screen.
        DistanceUnitPrefs.sp.edit().putInt("KEY_DISTANCE_UNIT", 2).commit()
        val units = Robolectric.buildActivity(ChangeDistanceUnitActivity::class.java, open).setup().get()
        assertTrue(units.binding.mileButton.isChecked)
        units.binding.kmButton.performClick()
        units.binding.saveButton.performClick()
        assertEquals(1, DistanceUnitPrefs.sp.getInt("KEY_DISTANCE_UNIT", 0))
        assertTrue(units.isFinishing)
    }

    @Test
    fun theLanguageRowsOpenTheLanguages_andMyAccountsPhotosRowTheAlbumWhoseBackClosesIt() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.binding.tertiaryItem.binding.container.performClick()
        assertEquals(ChangeLanguageActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        account.binding.lineLanguage.binding.container.performClick()
        assertEquals(ChangeLanguageActivity::class.java.name, shadowOf(account).nextStartedActivity.component!!.className)
        account.binding.lineBadges2.binding.container.performClick()
        val open = shadowOf(account).nextStartedActivity
        val album = Robolectric.buildActivity(DateGroupListAlbumActivity::class.java, open).setup().get()
        val page = album.supportFragmentManager.fragments.filterIsInstance<DateGroupListAlbumFragment>().single()
        // The album's back control is the tinted icon in the fragment's tab toolbar, found by its
        // id in the photo module's resources.
        page.binding.tabToolbar.root.findViewById<android.view.View>(com.pelvivio.link.photo.R.id.photo_tab_tinted_icon)!!.performClick()
        assertTrue(album.isFinishing)
    }

    @Test
    fun theBadgesRowListsTheCompletedChallengesBadges_andABadgeOpensItsAward() {
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        account.binding.lineBadges.binding.container.performClick()
        val badges = Robolectric.buildActivity(BadgeListActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        // await blocks until the badges list is non-empty, so the title check runs after loading.
        // Exactly one badge is expected.
        assertEquals(listOf("Winter Burn"), badges.viewModel.badges.await { it.isNotEmpty() }.map { it.title })
        badges.binding.badgeList.layOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val award = shadowOf(badges).nextStartedActivity
        assertEquals(ChallengeCompletedActivity::class.java.name, award.component!!.className)
        // The award Intent carries the whole Challenge as a Parcelable, and its uuid must be the
        // completed challenge's uuid.
        assertEquals("ch-calories-winter", award.getParcelableExtra<Challenge>(ChallengeCompletedActivity.KEY_CHALLENGE)!!.uuid)
    }

    @Test
    fun theTransactionsAndWishListRowsOpenTheMembersPagesInTheWebView() {
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        for ((row, page) in listOf(account.binding.lineMyTransactions to "transactions", account.binding.activityWishList to "wishlist")) {
            row.binding.container.performClick()
            val open = shadowOf(account).nextStartedActivity
            // The screen is found by resolving the Intent through the package manager. That class
            // name is then set on the Intent, so Robolectric builds exactly that activity.
            val screen = account.packageManager.resolveActivity(open, 0)!!.activityInfo.name
            assertEquals(ActiveWebViewActivity::class.java.name, screen)
            val web = Robolectric.buildActivity(ActiveWebViewActivity::class.java, open.setClassName(account, screen)).setup().get()
            // The web screen's title must equal the title of the row that opened it.
            assertEquals(row.binding.title, web.title.toString())
            val view = web.supportFragmentManager.fragments.filterIsInstance<ActiveWebViewFragment>().single().binding.webView
            // Loading is asynchronous, so this polls until the WebView shadow's last URL is the
            // backend URL plus "web/" and the page name, for example "web/transactions".
            waitUntil { shadowOf(view).lastLoadedUrl == backend.url() + "web/" + page }
        }
    }
}

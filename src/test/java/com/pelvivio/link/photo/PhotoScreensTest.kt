/*
 * Exercises the photo tab, a day's album, the photo viewer and the report screen against a Backend
 * started with port 0. Its URL is published as the "backend.url" system property and cleared after
 * each test. Setup refreshes the PhotoCacheRepo singleton for day503 and saves a UTC agency before
 * any screen is built. Tests edit the backend's "photos" and "photoGroups" lists in place to cause
 * errors, reports and empty states. Each then uses waitFor, which idles the main looper until a
 * condition holds.
 */
package com.pelvivio.link.photo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import agency.AgencyCache
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.photo.binding.PhotoListBindingImpl
import com.pelvivio.link.agency.api.domain.AgencyEntity
import org.kodein.di.DIAware
import org.kodein.di.instance
import backend.Backend
import com.google.gson.JsonObject
import com.pelvivio.link.photo.repo.PhotoCacheRepo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The photo screens against the backend stand-in: a day's album, the viewer, and a report. */
@RunWith(RobolectricTestRunner::class)
class PhotoScreensTest {
    private lateinit var backend: Backend
    /**
     * Both the album's KEY_DATE and the viewer's KEY_GROUP_ID are given this same value.
     */
    private val day503 = 1717372800000L

    @Before
    fun start() {
        backend = Backend.start(0)
        System.setProperty("backend.url", backend.url())
        // The PhotoCacheRepo is a shared singleton, so it is refreshed for day503 before each
        // test.
        PhotoCacheRepo.getInstance().refresh(day503)
        val agencyCache: AgencyCache by (RuntimeEnvironment.getApplication() as DIAware).di.instance()
        // An agency whose time zone is UTC is saved for the screens that read the AgencyCache.
        agencyCache.saveAgency(AgencyEntity(uuid = "agency-1", timeZoneId = "UTC"))
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("backend.url")
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper before each check so posted
     * work runs. On timeout it throws an AssertionError naming what was awaited.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The day's album, open with its first page of 50 photos. */
    private fun openAlbum(): DateGroupAlbumActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DateGroupAlbumActivity::class.java)
            .putExtra(DateGroupAlbumActivity.KEY_DATE, day503)
        val activity = Robolectric.buildActivity(DateGroupAlbumActivity::class.java, intent).setup().get()
        waitFor("first page") { activity.adapter.getDataList().size == 50 }
        return activity
    }

    @Test
    fun photoTabListsTheDaysWithItsStates() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = DateGroupListAlbumFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitFor("the days") { tab.adapter.getDataList().size == 3 }
        // Newest day first, its first photos shown; loading, empty and error are hidden.
        assertEquals(day503, tab.adapter.getDataList().first().occurrenceDate)
        assertEquals(View.VISIBLE, tab.binding.recyclerView.visibility)
        assertEquals(View.GONE, tab.binding.loadingView.progressBar.visibility)
        assertEquals(View.GONE, tab.binding.errorView.containerLayout.visibility)

        // A day's date opens its album.
        val row = tab.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.photo_group_date)!!.performClick()
        assertEquals(DateGroupAlbumActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // A backend failure on refresh shows the error; its reload brings the days back.
        val broken = JsonObject().apply { addProperty("groupId", 999) }
        backend.store.list("photoGroups").add(broken)
        tab.viewModel.initializeRequest()
        waitFor("error") { tab.binding.errorView.containerLayout.visibility == View.VISIBLE }
        backend.store.list("photoGroups").remove(broken)
        tab.binding.errorView.reloadButton.performClick()
        waitFor("reloaded") { tab.binding.recyclerView.visibility == View.VISIBLE }

        // With every photo reported nothing is published: the empty state shows.
        backend.store.list("photos").forEach { it.asJsonObject.addProperty("status", 2) }
        tab.viewModel.swipeRefresh()
        waitFor("empty") { tab.binding.root.findViewById<View>(R.id.photo_empty_text)!!.visibility == View.VISIBLE }
    }

    @Test
    fun albumPagesRefreshesAndRetriesAfterAnError() {
        val activity = openAlbum()
        assertEquals(View.VISIBLE, activity.binding.recyclerView.visibility)
        assertEquals("06/03/2024", activity.binding.toolbarBinding.textView.text.toString())

        // requestMore loads the next page, growing the list from 50 to 100 items.
        activity.binding.recyclerView.requestMore()
        waitFor("second page") { activity.adapter.getDataList().size == 100 }

        // A broken photo record makes the backend fail: a refresh then shows the error and its retry.
        val broken = JsonObject().apply { addProperty("uuid", "broken"); addProperty("groupId", 503) }
        backend.store.list("photos").add(broken)
        (activity.binding as PhotoListBindingImpl).refreshListener.onRefresh()
        waitFor("error") { activity.binding.errorViewBinding.containerLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.recyclerView.visibility)

        backend.store.list("photos").remove(broken)
        activity.binding.errorViewBinding.reloadButton.performClick()
        // The reload starts again from the first page, so the list returns to 50 items, not 100.
        waitFor("reloaded") { activity.adapter.getDataList().size == 50 && activity.binding.recyclerView.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.errorViewBinding.containerLayout.visibility)
    }

    @Test
    fun viewerPrefetchesShowsDetailSavesAndShares() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DateGroupPhotoViewerActivity::class.java)
            .putExtra(DateGroupPhotoViewerActivity.KEY_GROUP_ID, day503)
            .putExtra(DateGroupPhotoViewerActivity.KEY_POSITION, 6)
            .putExtra(DateGroupPhotoViewerActivity.KEY_TITLE, "Jun 3")
        val activity = Robolectric.buildActivity(DateGroupPhotoViewerActivity::class.java, intent).setup().get()
        waitFor("first page") { activity.adapter.itemCount == 50 && activity.binding.photoPager.currentItem == 6 }
        waitFor("detail") { activity.binding.dateTextView.text.toString() == "Jun 3  \u2665 6" }
        // the page counter: the 7th of the day's 120 photos, then the one swiped to
        waitFor("counter") { activity.binding.descriptionView.text.toString() == "7/120" }
        assertEquals("7 of 120", activity.binding.descriptionView.contentDescription)

        // Near the end of what is loaded the next page is fetched into the cache.
        activity.binding.photoPager.setCurrentItem(47, false)
        waitFor("second page") { activity.adapter.itemCount == 100 }
        assertEquals("48/120", activity.binding.descriptionView.text.toString())
        // The fetched page is also stored in PhotoCacheRepo, which then holds 100 photos for the
        // day.
        assertEquals(100, PhotoCacheRepo.getInstance().getPhotos(day503).size)

        val uuid = activity.currentPhoto!!.uuid
        // Saving needs the current photo's picture in the adapter's drawables map, so the test
        // waits for it first.
        waitFor("picture") { activity.adapter.drawables[uuid] != null }
        activity.save()
        waitFor("saved") { ShadowToast.getTextOfLatestToast() == "Photo saved" }

        activity.share()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        assertEquals("com.pelvivio.link.provider", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.authority)
        // storage access refused (the permission's answer below Android 10): nothing is shared
        app.callback.ActionDispatcher(0, activity).invoke(false)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Allow storage access to share photos.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun viewerOpenedFromTheAlbumCountsAtOnceAndAfterAReport() {
        val album = openAlbum()
        album.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val opened = shadowOf(album).nextStartedActivity
        // The viewer is built from the Intent the album started, which carries the clicked
        // position 2.
        val viewer = Robolectric.buildActivity(DateGroupPhotoViewerActivity::class.java, opened).setup().get()
        // the album's total is known from its cache: no page is fetched to count
        assertEquals("3/120", viewer.binding.descriptionView.text.toString())

        // the photo is reported from the more menu: the day comes back without it
        val reported = viewer.currentPhoto!!.uuid
        viewer.findViewById<View>(R.id.photo_viewer_more)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val report = shadowOf(viewer).nextStartedActivityForResult
        // The backend marks the photo reported before the OK result is delivered. The reload then
        // omits it, and the total drops from 120 to 119.
        backend.store.find("photos", "uuid", reported).addProperty("status", 2)
        shadowOf(viewer).receiveResult(report.intent, Activity.RESULT_OK, null)
        waitFor("3/119") { viewer.binding.descriptionView.text.toString() == "3/119" && viewer.currentPhoto?.uuid != reported }
    }

    @Test
    fun reportingAPhotoHidesItAndClosesTheScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportInAppropriateActivity::class.java)
            .putExtra(ReportInAppropriateActivity.KEY_PHOTO_UUID, "ph-503-003")
        val controller = Robolectric.buildActivity(ReportInAppropriateActivity::class.java, intent).setup()
        val activity = controller.get()
        // The submit stays off until a reason is typed.
        activity.binding.submitButton.performClick()
        waitFor("idle") { true }
        assertEquals(1, backend.store.find("photos", "uuid", "ph-503-003").get("status").asInt)

        (activity.binding.reasonInput as EditText).setText("Shows a child's face")
        activity.binding.submitButton.performClick()
        waitFor("closed") { activity.isFinishing }
        // A valid report finishes with RESULT_OK. The backend then holds status 2 and the typed
        // reason as its comment.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val stored = backend.store.find("photos", "uuid", "ph-503-003")
        assertEquals(2, stored.get("status").asInt)
        assertEquals("Shows a child's face", stored.get("comment").asString)
    }
}

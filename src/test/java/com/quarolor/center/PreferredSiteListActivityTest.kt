/*
 * Tests the preferred-site picker, whose binding is recovered with DataBindingUtil from the first
 * child of the content view. The first test searches, picks and confirms a site, then checks
 * CenterRepo.currentSite and the activity result. The second pages through a longer list and
 * checks that a failed page is fetched again on the next loadMore. Paging is observed through
 * MoreLoadAdapter's data list and the view model's loadMoreState.
 */
package com.quarolor.center

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.center.binding.PreferredSiteListBinding2
import app.facility.FacilityTestSupport.startBackend
import app.facility.FacilityTestSupport.waitUntil
import backend.Backend
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.quarolor.center.repo.CenterRepo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sites.MoreLoadAdapter
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PreferredSiteListActivityTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun searchingPickingAndDoneSaveTheSiteAndReturnOk() {
        // opened from the account (with a back button)
        val intent = Intent(RuntimeEnvironment.getApplication(), PreferredSiteListActivity::class.java).putExtra("KEY_SHOW_BACK", true)
        val activity = Robolectric.buildActivity(PreferredSiteListActivity::class.java, intent).setup().get()
        // The !!s fail if the content view's first child was not inflated through data binding.
        val binding = DataBindingUtil.getBinding<PreferredSiteListBinding2>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        val adapter = binding.siteList.adapter as MoreLoadAdapter
        waitUntil { adapter.getDataList().size == 5 }
        assertTrue(binding.siteList.isShown)
        assertTrue(binding.backButton.isShown)
        // The confirming button stays disabled until a site is picked.
        assertFalse(binding.filterButton.isEnabled)

        binding.searchView.setQuery("lake", false)
        // One second on the main looper's clock lets the delayed search for the keyword run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { adapter.getDataList().size == 1 }

        binding.siteList.measure(0, 0)
        binding.siteList.layout(0, 0, 1000, 4000)
        binding.siteList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.filterButton.isEnabled)
        binding.filterButton.performClick()

        val repo = (activity.application as DIAware).di.direct.instance<CenterRepo>()
        assertEquals("Lake Site", repo.currentSite()!!.name)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    /** 20 more sites: 25, two pages of 20. */
    private fun addSites() {
        val sites = backend.store.list("sites")
        val first = sites[0].asJsonObject
        // Each copy keeps the first site's other fields and gets its own id (901 to 920), uuid and
        // name. The five seeded sites plus these make 25: a full page of 20 and a second page of
        // 5.
        for (i in 1..20) sites.add(first.deepCopy().apply { addProperty("id", 900 + i); addProperty("uuid", "site-x$i"); addProperty("name", "Extra Site $i") })
    }

    @Test
    fun aNextPageThatFailsIsAskedForAgainAtTheNextLoadMore() {
        addSites()
        val activity = Robolectric.buildActivity(PreferredSiteListActivity::class.java).setup().get()
        val adapter = DataBindingUtil.getBinding<PreferredSiteListBinding2>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
            .siteList.adapter as MoreLoadAdapter
        waitUntil { adapter.getDataList().size == 20 }

        val port = java.net.URI(backend.url()).port
        // With the backend stopped, the second-page request fails.
        backend.stop()
        activity.loadMore()
        waitUntil { activity.viewModel.loadMoreState.value == LoadMoreRecyclerView.LoadMoreState.STATE_ERROR }

        // The new backend is given the extra sites again before the retry, since they were added
        // to the stopped instance's store.
        backend = Backend.start(port)
        addSites()
        activity.loadMore()
        waitUntil { adapter.getDataList().size == 25 }
        // Once all 25 are loaded, the paging state ends at STATE_NO_MORE.
        assertEquals(LoadMoreRecyclerView.LoadMoreState.STATE_NO_MORE, activity.viewModel.loadMoreState.value)
    }
}

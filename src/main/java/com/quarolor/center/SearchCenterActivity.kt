/*
 * Searches sites by keyword, using the device location when one is known. Typed text passes
 * through a CoreUtils search flow into search(keywords, false), while submitting calls
 * search(keywords, true) directly. search writes the keyword and coordinates into the view model's
 * searchState and starts a request; loadMore advances the page in that same state. A
 * LocationTracker feeds locations to the view model: it starts on the first onResume and is
 * stopped on every onPause.
 */
package com.quarolor.center

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.pelvivio.center.R
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import app.center.binding.LoadMoreSearchBinding
import display.DensityUtils
import geo.LocationOptions
import location.LocationTracker
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import state.LoadState
import settings.DistanceUnit
import distance.DistanceUnitPrefs
import sites.SiteSearchAdapter
import app.sitesearch.SiteSearchViewModel
import sites.SiteSearchViewModelFactory
import app.util.CoreUtils

class SearchCenterActivity : BaseActivity(), LoadMoreRecyclerView.ILoadMoreParentView, DIAware {
    companion object

    // The lazy is registered with the base activity so it can track this view model.
    val viewModel: SiteSearchViewModel by ViewModelLazy(
        SiteSearchViewModel::class,
        { viewModelStore },
        { SiteSearchViewModelFactory(this) }
    ).also { viewModelList.add(it) }

    override val di: DI by closestDI()
    override val diTrigger: DITrigger? = null

    lateinit var adapter: SiteSearchAdapter
    lateinit var binding: LoadMoreSearchBinding
    private lateinit var locationManager: LocationTracker
    /**
     * Set once and not cleared, so location start and the initial focus request happen only on the
     * first onResume.
     */
    private var locationStarted = false
    /**
     * Set on every text change; the scroll listener clears it and hides the keyboard once.
     */
    private var searchPending = false

    /**
     * Empty input clears the list, resets the keyword, and posts false to emptyLiveData without
     * any request. The same keyword is skipped unless fullSearch is set. For example, typing
     * "cafe" twice runs one search, but submitting "cafe" runs it again.
     */
    fun search(keywords: String, fullSearch: Boolean) {
        val viewModel = viewModel
        if (keywords.isEmpty()) {
            adapter.setDataList(emptyList())
            viewModel.searchState.keyword = ""
            viewModel.emptyLiveData.postValue(false)
            return
        }
        val searchState = viewModel.searchState
        if (TextUtils.equals(keywords, searchState.keyword) && !fullSearch) {
            return
        }
        searchState.keyword = keywords
        // When no location pair is known yet, the coordinates from an earlier search stay in
        // searchState.
        val searchResult = viewModel.locationPair
        if (searchResult != null) {
            searchState.latitude = searchResult.first
            searchState.longitude = searchResult.second
        }
        viewModel.initializeRequest()
    }

    /**
     * Mutates the shared searchState in place. For example, page 1 becomes page 2, and LOAD_MORE
     * is set before the state is posted.
     */
    override fun loadMore() {
        val viewModel = viewModel
        val state = viewModel.searchState
        state.loadState = LoadState.LOAD_MORE
        state.page++
        viewModel.loadMoreLiveData.postValue(state)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layout: Int = R.layout.facility_activity_search_center
        binding = DataBindingUtil.inflate(layoutInflater, layout, null, false)
        binding.loadMoreListener = this@SearchCenterActivity
        binding.lifecycleOwner = this@SearchCenterActivity
        binding.viewModel = viewModel
        binding.clickListener = View.OnClickListener { finish() }
        setContentView(binding.root)

        // Reads the stored unit value. When none is stored, it falls back to 1 if useFirstUnit is
        // set, otherwise 2.
        adapter = SiteSearchAdapter(
            DistanceUnit.fromValue(
                DistanceUnitPrefs.sp.getInt("KEY_DISTANCE_UNIT", if (DistanceUnitPrefs.useFirstUnit) 1 else 2)
            )
        ) { site -> viewModel.selectSite(site) }
        binding.recyclerView.setAdapter(adapter, true)
        // Hides the keyboard on the first scroll-state change after typing, then waits for the
        // next text change.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (this@SearchCenterActivity.searchPending) {
                    this@SearchCenterActivity.searchPending = false
                    val binding = this@SearchCenterActivity.binding
                    val searchView = binding.searchView
                    DensityUtils.hideKeyboard(searchView)
                }
            }
        })

        val jobLauncher = lifecycleScope
        val searchFlow = CoreUtils.createSearchFlow(binding.searchView, jobLauncher) { keywords ->
            search(keywords, false)
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // A submit bypasses the flow and forces a rerun even for an unchanged keyword.
            // Returning false lets SearchView apply its default handling.
            override fun onQueryTextSubmit(keywords: String): Boolean {
                this@SearchCenterActivity.search(keywords, true)
                val binding = this@SearchCenterActivity.binding
                val searchView = binding.searchView
                DensityUtils.hideKeyboard(searchView)
                return false
            }

            override fun onQueryTextChange(keywords: String): Boolean {
                this@SearchCenterActivity.searchPending = true
                searchFlow.invoke(keywords)
                return false
            }
        })

        val loadingLiveData = viewModel.loadingLiveData
        loadingLiveData.observe(this@SearchCenterActivity) { loading -> showLoading(loading) }

        val errorLiveData = viewModel.errorLiveData
        errorLiveData.observe(this@SearchCenterActivity) { error -> showError(error) }

        viewModel.dataLiveData.observe(this@SearchCenterActivity) { data -> adapter.setDataList(data) }

        viewModel.refreshLiveData.observe(this@SearchCenterActivity) { state ->
            binding.recyclerView.setLoadMoreState(state)
        }

        val filter = LocationOptions(2)
        locationManager = LocationTracker(
            context = applicationContext,
            lifecycleOwner = this@SearchCenterActivity,
            locationOptions = filter,
            locationCallback = { location -> viewModel.updateLocation(location) }
        )

        // A stored false means start-up was already handled, so nothing more is done. Null or true
        // posts false, which is applied asynchronously.
        val liveData = viewModel.startedLiveData
        if (liveData.value == false) {
            return
        }
        liveData.postValue(false)
    }

    override fun onPause() {
        super.onPause()
        locationManager.stopLocate()
    }

    override fun onResume() {
        super.onResume()
        if (!locationStarted) {
            locationManager.start()
            locationStarted = true
            // Requesting focus here lets the user type straight away on the first resume.
            binding.searchView.requestFocus()
        }
    }
}

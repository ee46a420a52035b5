/*
 * Binds the list to a fragment-scoped SiteSearchViewModel. The model's data, load state and errors
 * drive the adapter, the list and CallbackDispatcher. The fragment feeds the model keyword
 * changes, page increments and device locations, and each new keyword or first location starts the
 * request again. The location tracker runs between onResume and onPause only.
 */
package com.quarolor.center

import app.lambda.CallbackDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.center.binding.LoadMoreSearchBinding
import app.sitesearch.SiteSearchViewModel
import androidx.databinding.DataBindingUtil
import callback.ResultListener
import centerui.CenterAdapter
import centerui.CenterListCallback
import com.pelvivio.center.R
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.quarolor.center.repo.model.CenterEntity
import location.LocationTracker
import geo.LocationOptions
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import sites.SiteSearchViewModelFactory
import android.location.Criteria
import androidx.appcompat.widget.SearchView
import state.LoadState
import app.callbacks.ClickHandler

/**
 * The list of the agency's centers to change to (in CenterListActivity): nearest first once the
 * device is located, searchable by name (isSearchMode), a page at a time. Choosing a center makes
 * it the current one and tells the host (CenterListCallback).
 */
class CenterTheme : Fragment(), DIAware, LoadMoreRecyclerView.ILoadMoreParentView {
    override val di: DI by closestDI()

    val searchViewModel: SiteSearchViewModel by lazy {
        // Scoped to this fragment; the factory is whatever ResolverAction(4, this) returns, cast
        // to a ViewModelProvider.Factory.
        ViewModelProvider(this, handlers.ResolverAction(4, this).invoke() as ViewModelProvider.Factory).get(SiteSearchViewModel::class.java)
    }

    /** Told when a screen opened from the list closes with RESULT_OK: the host closes too. */
    var resultListener: ResultListener? = ResultListener { (activity as? CenterListCallback)?.onResultConfirmed() }

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: LoadMoreSearchBinding
        private set
    private lateinit var adapter: CenterAdapter
    /**
     * Created in onViewCreated against the view lifecycle, so a recreated view gets a new tracker.
     */
    private var tracker: LocationTracker? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.facility_activity_search_center, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = searchViewModel
        binding.loadMoreListener = this
        binding.clickListener = ClickHandler(5, this)
        // requireArguments throws when the fragment was not made by newInstance.
        binding.searchView.visibility = if (requireArguments().getBoolean(KEY_SEARCH_MODE)) View.VISIBLE else View.GONE
        // The adapter hands back items untyped; anything but a CenterEntity throws a
        // ClassCastException here.
        adapter = CenterAdapter(null) { center -> choose(center as CenterEntity) }
        binding.recyclerView.setAdapter(adapter, true)
        searchViewModel.dataLiveData.observe(viewLifecycleOwner) { adapter.setDataList(it) }
        searchViewModel.refreshLiveData.observe(viewLifecycleOwner) { binding.recyclerView.setLoadMoreState(it) }
        searchViewModel.errorLiveData.observe(viewLifecycleOwner) { CallbackDispatcher(9, this).invoke(it) }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = search(query)
            override fun onQueryTextChange(newText: String): Boolean = search(newText)
        })
        // nearest first once the device location is known
        tracker = LocationTracker(requireContext(), viewLifecycleOwner, LocationOptions(Criteria.ACCURACY_COARSE)) { location ->
            val filter = searchViewModel.locationFilter
            // Read before updateLocation so the first fix can be told apart: a first fix finds
            // latitude null and reloads the list nearest first, while later fixes only update the
            // filter.
            val first = filter.latitude == null
            searchViewModel.updateLocation(location)
            if (first) searchViewModel.initializeRequest()
        }
        // The list loads at once without a location, before any fix arrives.
        searchViewModel.initializeRequest()
    }

    override fun onResume() {
        super.onResume()
        // Restarted on each resume and stopped on pause, so locating runs only while the screen is
        // in the foreground.
        tracker?.start()
    }

    override fun onPause() {
        super.onPause()
        tracker?.stopLocate()
    }

    override fun loadMore() {
        val state = searchViewModel.searchState
        // The shared searchState is changed in place: for example, page 1 becomes 2, with
        // LOAD_MORE, and the same object is posted.
        state.loadState = LoadState.LOAD_MORE
        state.page++
        searchViewModel.loadMoreLiveData.postValue(state)
    }

    private fun search(keyword: String): Boolean {
        val filter = searchViewModel.locationFilter
        // Both typing and submitting arrive here, so a submit of the text just typed is skipped; a
        // null keyword counts as "". Returning false leaves SearchView's own handling in place.
        if (keyword == (filter.keyword ?: "")) return false
        filter.keyword = keyword
        searchViewModel.initializeRequest()
        return false
    }

    private fun choose(center: CenterEntity) {
        // The view model gets the center before the host is told the result.
        searchViewModel.selectSite(center)
        (activity as? CenterListCallback)?.onResultConfirmed()
    }

    companion object {
        private const val KEY_SEARCH_MODE = "KEY_SEARCH_MODE"

        /**
         * The mode travels in the arguments, so a fragment recreated from them keeps it.
         */
        @JvmStatic
        fun newInstance(isSearchMode: Boolean): CenterTheme =
            CenterTheme().apply { arguments = Bundle().apply { putBoolean(KEY_SEARCH_MODE, isSearchMode) } }
    }
}

/*
 * Shows the current center's facilities as a paged list fed by FacilityListVM, which is built over
 * the fragment's DI. onViewCreated finds the views, wires the list and adapter, and subscribes to
 * the view model's page, load-more, loading, empty and error signals; only then does it start the
 * first request. Reaching the end of the list calls loadMore, which advances the shared list state
 * and posts it back as the next request.
 */
package com.quarolor.facility.view.facility

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.lambda.FacilityListVM
import com.pelvivio.facility.R
import com.pelvivio.lib.arch.weidgets.errorText
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreAdapter
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.quarolor.facility.repo.model.FacilityProduct
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import state.LoadState

/**
 * The facilities tab's facility page: the current center's facilities, a page at a time (more at
 * the end of the list), each with whether it is open now; a link leads to the favourite facilities.
 */
class FacilityListFragment : Fragment(), DIAware, LoadMoreRecyclerView.ILoadMoreParentView {
    override val di: DI by closestDI()

    /**
     * Built lazily so di is read only once the fragment is attached; the provider keys the model
     * to this fragment, so the factory runs once and later reads, even after the view is
     * recreated, return the same FacilityListVM and its state.
     */
    val viewModel: FacilityListVM by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = FacilityListVM(di) as T
        }).get(FacilityListVM::class.java)
    }

    /** True once the page asked for its first facilities. */
    var isInitialized = false
        private set

    /**
     * Assigned in onViewCreated; touching these before that throws.
     */
    private lateinit var list: LoadMoreRecyclerView
    private lateinit var progress: View
    private lateinit var message: TextView
    /**
     * Created with the fragment rather than its view, so a recreated view is handed the same
     * adapter again.
     */
    private val adapter = FacilityAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.facility_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        list = view.findViewById<LoadMoreRecyclerView>(R.id.facility_list)!!
        progress = view.findViewById<View>(R.id.facility_progress)!!
        message = view.findViewById<TextView>(R.id.facility_message)!!
        view.findViewById<View>(R.id.favorite_facilities)!!.setOnClickListener {
            startActivity(Intent(requireContext(), FavorFacilityActivity::class.java))
        }
        list.parentView = this
        list.setAdapter(adapter, true)
        // Observed through viewLifecycleOwner so these subscriptions end with the view and are not
        // doubled when it is recreated; a first page replaces the rows and a later page is
        // appended.
        viewModel.requestResults.observe(viewLifecycleOwner) { adapter.setDataList(it) }
        viewModel.loadMoreResults.observe(viewLifecycleOwner) { adapter.addDataList(it) }
        viewModel.loadMoreState.observe(viewLifecycleOwner) { list.setLoadMoreState(it) }
        viewModel.contentLoading.observe(viewLifecycleOwner) { setLoading(it == true) }
        // Only an empty result shows the message, passing a null error so errorText has just the
        // no-facilities text; a non-empty signal returns without touching the message.
        viewModel.contentEmpty.observe(viewLifecycleOwner) { empty -> showMessage(if (empty == true) null else return@observe) }
        viewModel.error.observe(viewLifecycleOwner) { error -> if (error != null) showMessage(error) }
        viewModel.contentShow.observe(viewLifecycleOwner) { shown -> if (shown == true) message.visibility = View.GONE }
        // Progress shows until contentLoading reports otherwise, and the flag is set before the
        // request goes out.
        setLoading(true)
        isInitialized = true
        viewModel.initializeRequest()
    }

    fun setLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** The next page, asked for at the end of the list. */
    override fun loadMore() {
        // listState is changed in place and then posted, so the view model's own state already
        // holds the next page: page 2 becomes 3 with LOAD_MORE before the posted value reaches its
        // observers on the main thread.
        viewModel.requestTrigger.postValue(viewModel.listState.apply {
            page++
            loadState = LoadState.LOAD_MORE
        })
    }

    private fun showMessage(error: Throwable?) {
        message.visibility = View.VISIBLE
        message.errorText(error, R.string.facility_no_facilities)
    }

    /** The facilities, one row each: its name and whether it is open now; a tap opens its detail. */
    private class FacilityAdapter : LoadMoreAdapter<FacilityProduct>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById<TextView>(R.id.facility_name)!!
            val status: TextView = view.findViewById<TextView>(R.id.facility_status)!!
        }

        override fun onCreateCellViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            Holder(layoutInflater.inflate(R.layout.facility_list_cell_facility, viewGroup, false))

        override fun onBindCellViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val facility = getDataList()[position]
            (holder as Holder).name.text = facility.name
            // A null openStatus counts as closed; the listener captures this row's facility, whose
            // id the detail page reads back through EXTRA_ID.
            holder.status.setText(if (facility.openStatus?.open == true) R.string.facility_open else R.string.facility_closed)
            holder.itemView.setOnClickListener {
                it.context.startActivity(Intent(it.context, FacilityDetailActivity::class.java).putExtra(FacilityDetailActivity.EXTRA_ID, facility.id))
            }
        }
    }
}

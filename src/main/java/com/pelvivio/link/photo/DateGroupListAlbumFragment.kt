/*
 * Hosts the list of days, either embedded elsewhere or under DateGroupListAlbumActivity. Its
 * adapter gets suppliers for the agency's time zone and the stored date pattern, and opens the
 * viewer or the day's album on a tap. The view model's groups live data feeds the adapter, and
 * pageState sets the footer. loadMore and pull to refresh call into the view model, and the first
 * request is made only on a fresh start.
 */
package com.pelvivio.link.photo

import agency.AgencyCache
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.callback.ClickActionListener
import app.factory.DetailViewModel
import app.factory.DiViewModelFactoryAlt
import app.photo.binding.PhotoListBaseBinding
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import settings.DateFormatPattern
import state.LoadState

/**
 * The photo tab: the agency's published photos by day, with pull to refresh, the next page at the
 * end of the list, and the loading, empty and error (with retry) states.
 */
class DateGroupListAlbumFragment : Fragment(), DIAware, LoadMoreRecyclerView.ILoadMoreParentView {
    override val di: DI by closestDI()

    lateinit var binding: PhotoListBaseBinding
    /**
     * The view model is scoped to the fragment, not its view, so its groups outlive a recreated
     * view and are delivered again to the new observer.
     */
    val viewModel: DetailViewModel by viewModels { DiViewModelFactoryAlt(di) }
    private val agencyCache: AgencyCache by instance()
    private val dateFormatPattern: DateFormatPattern by instance()

    val adapter by lazy {
        // Built on first use in onCreateView. If the agency cache has no time zone, the device's
        // default zone id is used. The group's occurrenceDate goes to the viewer as its group id
        // and to the album as its date.
        DateGroupListAlbumAdapter(
            timezone = { agencyCache.timeZoneId() ?: java.util.TimeZone.getDefault().id },
            dateFormat = { dateFormatPattern.pattern() },
            onPhotoClick = { group, index, title ->
                DateGroupPhotoViewerActivity.start(requireContext(), group.occurrenceDate, index, title)
            },
            onGroupClick = { _, group -> DateGroupAlbumActivity.start(requireContext(), group.occurrenceDate) },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.photo_fragment_date_group_list_album, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setLoadMoreListener(this)
        binding.recyclerView.setAdapter(adapter, true)
        // The refreshed groups reach the adapter through the groups observer in onViewCreated.
        binding.refreshLayout.setOnRefreshListener { viewModel.swipeRefresh() }
        // On its own screen the toolbar's back closes it (app/callback ClickActionListener kind 0); a home tab shows the avatar.
        if (activity is DateGroupListAlbumActivity) {
            binding.tabToolbar.setLoggedIn(true)
            binding.tabToolbar.setClickListener(ClickActionListener(0, this))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Appending keeps shown rows in place: if 20 rows are shown and 40 arrive whose first 20
        // equal them by ==, only the last 20 are added. A list that is no longer, or that differs
        // in its first rows, replaces the data.
        viewModel.groups.observe(viewLifecycleOwner) { groups ->
            val shown = adapter.getDataList()
            if (groups.size > shown.size && groups.subList(0, shown.size) == shown) adapter.addMore(groups.drop(shown.size))
            else adapter.setDataList(groups)
        }
        // NO_MORE and ERROR get their own footer; every other state shows the idle footer.
        viewModel.pageState.observe(viewLifecycleOwner) { state ->
            binding.recyclerView.setLoadMoreState(
                when (state) {
                    LoadState.NO_MORE -> LoadMoreRecyclerView.LoadMoreState.STATE_NO_MORE
                    LoadState.ERROR -> LoadMoreRecyclerView.LoadMoreState.STATE_ERROR
                    else -> LoadMoreRecyclerView.LoadMoreState.STATE_IDLE
                }
            )
        }
        // A restored fragment keeps the view model's data, so the first request is not repeated.
        if (savedInstanceState == null) viewModel.initializeRequest()
    }

    /**
     * Reached through setLoadMoreListener(this) in onCreateView.
     */
    override fun loadMore() = viewModel.loadMore()

    companion object
}

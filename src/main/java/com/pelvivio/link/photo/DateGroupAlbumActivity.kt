/*
 * Shows one day's photos in a three-column grid. The day arrives in millis as KEY_DATE and is
 * stored on the view model before the layout is bound; initializeRequest then starts the first
 * load. After that, the view model's photos and pageState live data drive the grid's content and
 * its load-more footer, and loadMore asks for the next page. A tap opens the viewer with the day,
 * the tapped position and the toolbar's title.
 */
package com.pelvivio.link.photo

import app.callback.ChatRoomEventHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.factory.DiViewModelFactory
import app.factory.ViewerViewModel
import app.photo.binding.PhotoListBinding
import base.BaseActivity
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.pelvivio.link.photo.view.ScrollControlGridLayoutManager
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import state.LoadState

/**
 * The photos of one day in a grid, with pull to refresh, the next page at the end of the grid, and
 * an error with retry; a tap opens the photo in the viewer.
 */
class DateGroupAlbumActivity : BaseActivity(), DIAware, LoadMoreRecyclerView.ILoadMoreParentView {
    override val di: DI by closestDI()

    lateinit var binding: PhotoListBinding
    val viewModel: ViewerViewModel by viewModels { DiViewModelFactory(di) }
    /**
     * The adapter is created together with the activity, before binding exists. The lambda reads
     * binding only when a photo is tapped, which is after onCreate has set it.
     */
    val adapter = AlbumPhotoAdapter { position ->
        DateGroupPhotoViewerActivity.start(this, viewModel.dateMillis, position, binding.toolbarBinding.textView.text?.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0L, which is stored as the day.
        viewModel.dateMillis = intent.getLongExtra(KEY_DATE, 0L)
        binding = DataBindingUtil.setContentView(this, R.layout.photo_activity_date_group_album)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setParentView(this)
        binding.setClickListener { finish() }
        // The grid has three columns.
        val manager = ScrollControlGridLayoutManager(this, 3)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.setAdapter(adapter, true)
        // Each new photo list is handed to ChatRoomEventHandler kind 0, together with this grid's
        // layout manager.
        viewModel.photos.observe(this) { list -> ChatRoomEventHandler(0, this, manager).invoke(list) }
        // Only NO_MORE and ERROR get their own footer state; every other LoadState shows the idle
        // footer.
        viewModel.pageState.observe(this) { state ->
            binding.recyclerView.setLoadMoreState(
                when (state) {
                    LoadState.NO_MORE -> LoadMoreRecyclerView.LoadMoreState.STATE_NO_MORE
                    LoadState.ERROR -> LoadMoreRecyclerView.LoadMoreState.STATE_ERROR
                    else -> LoadMoreRecyclerView.LoadMoreState.STATE_IDLE
                }
            )
        }
        // Grid scrolling is switched off before the first request is made.
        manager.isScrollEnabled = false
        viewModel.initializeRequest()
    }

    /**
     * Reached through setParentView(this) in onCreate.
     */
    override fun loadMore() = viewModel.loadMore()

    companion object {
        const val KEY_DATE = "KEY_DATE"

        // DateGroupListAlbumFragment opens this screen with a group's occurrenceDate as
        // dateMillis.
        @JvmStatic
        fun start(context: Context, dateMillis: Long) {
            context.startActivity(Intent(context, DateGroupAlbumActivity::class.java).putExtra(KEY_DATE, dateMillis))
        }
    }
}

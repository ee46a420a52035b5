package com.pelvivio.lib.arch.weidgets.loadmore

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that asks its parent view for the next page when it is scrolled to its end, and shows the
 * load-more state (loading, error with retry, no more) in its adapter's footer.
 */
class LoadMoreRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    enum class LoadMoreState { STATE_IDLE, STATE_LOADING, STATE_ERROR, STATE_NO_MORE }

    /** The screen that loads the next page. */
    interface ILoadMoreParentView {
        fun loadMore()
    }

    var parentView: ILoadMoreParentView? = null
    private var loadMoreEnabled = false

    /** Whether reaching the end asks for the next page (turned on again when a page is in). */
    var isLoadingMore: Boolean
        get() = loadMoreEnabled
        set(value) { loadMoreEnabled = value }
    var loadMoreState: LoadMoreState = LoadMoreState.STATE_IDLE
        private set

    init {
        lazyInit()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (loadMoreEnabled && loadMoreState == LoadMoreState.STATE_IDLE && !canScrollVertically(1) && dy > 0) {
                    requestMore()
                }
            }
        })
    }

    /** The list's layout manager: a vertical LinearLayoutManager unless one is set (ZeroArgDispatcher kind 5). */
    fun lazyInit(): LayoutManager = layoutManager ?: LinearLayoutManager(context).also { layoutManager = it }

    /** Sets the adapter; with loadMore, reaching the end asks the parent view for more. */
    fun setAdapter(adapter: Adapter<*>?, loadMore: Boolean) {
        loadMoreEnabled = loadMore
        super.setAdapter(adapter)
        (adapter as? LoadMoreAdapter<*>)?.attach(this)
    }

    fun setLoadMoreState(state: LoadMoreState) {
        loadMoreState = state
        (adapter as? LoadMoreAdapter<*>)?.setLoadMoreState(state)
    }

    /** Asks the parent view for the next page (also the footer's retry). */
    fun requestMore() {
        val parent = parentView ?: return
        setLoadMoreState(LoadMoreState.STATE_LOADING)
        parent.loadMore()
    }
}

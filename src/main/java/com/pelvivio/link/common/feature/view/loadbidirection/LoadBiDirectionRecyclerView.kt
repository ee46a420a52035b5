package com.pelvivio.link.common.feature.view.loadbidirection

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that loads in both directions: scrolled to its top it asks its parent view for the
 * earlier page, scrolled to its end for the next one. Its adapter (a [LoadBiDirectionAdapter])
 * shows the head and tail states in a cell above and below the data.
 */
class LoadBiDirectionRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs), LoadBiDirectionAdapter.LoadHeadStateHost, LoadBiDirectionAdapter.LoadTailStateHost {

    /**
     * A load cell's state, in the order the cells read it: waiting (spinner), nothing more (blank),
     * failed (retry text), loading (spinner), and hidden (collapsed).
     */
    enum class LoadMoreState { STATE_IDLE, STATE_NO_MORE, STATE_ERROR, STATE_LOADING, STATE_HIDDEN }

    /** The screen that loads the pages before and after the shown ones. */
    interface ILoadBiDirectionParentView {
        fun loadHead()
        fun loadTail()
    }

    var parentView: ILoadBiDirectionParentView? = null

    private var headState = LoadMoreState.STATE_HIDDEN
    private var tailState = LoadMoreState.STATE_HIDDEN

    init {
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy < 0 && headState == LoadMoreState.STATE_IDLE && !canScrollVertically(-1)) reload()
                if (dy > 0 && tailState == LoadMoreState.STATE_IDLE && !canScrollVertically(1)) loadMore()
            }
        })
    }

    /** Hands this list to its adapter as the holder of both load states. */
    override fun setAdapter(adapter: Adapter<*>?) {
        (adapter as? LoadBiDirectionAdapter<*>)?.let {
            it.loadHeadStateView = this
            it.loadTailStateView = this
        }
        super.setAdapter(adapter)
    }

    override fun getLoadHeadState(): LoadMoreState = headState

    override fun setLoadHeadState(state: LoadMoreState) {
        headState = state
        adapter?.notifyItemChanged(0)
    }

    override fun getLoadTailState(): LoadMoreState = tailState

    override fun setLoadTailState(state: LoadMoreState) {
        tailState = state
        adapter?.let { it.notifyItemChanged(it.itemCount - 1) }
    }

    /** Loads the earlier page (also the head cell's retry). */
    fun reload() {
        val parent = parentView ?: return
        setLoadHeadState(LoadMoreState.STATE_LOADING)
        parent.loadHead()
    }

    /** Loads the next page (also the tail cell's retry). */
    fun loadMore() {
        val parent = parentView ?: return
        setLoadTailState(LoadMoreState.STATE_LOADING)
        parent.loadTail()
    }
}

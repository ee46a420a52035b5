/*
 * Keeps its own item list plus a footer row that exists only while the state is loading or error,
 * and getItemCount and getItemViewType add that row after the data. setLoadMoreState checks
 * whether the footer is present before and after the change, then sends the matching insert,
 * remove or change notification. The footer's holder reads the adapter's state. On a tap in the
 * error state it asks the attached list to request the next page, so attach must have run for the
 * retry to do anything.
 */
package com.pelvivio.lib.arch.weidgets.loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvivio.lib.arch.R

/**
 * An adapter of a [LoadMoreRecyclerView]: the cells of its data list, then a footer that shows the
 * load-more state (a spinner while loading; an error with a retry on tap).
 */
abstract class LoadMoreAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<T>()
    private var state = LoadMoreRecyclerView.LoadMoreState.STATE_IDLE
    private var list: LoadMoreRecyclerView? = null

    /**
     * Returns the backing list itself, so what it shows changes with later setDataList or
     * addDataList calls.
     */
    fun getDataList(): List<T> = items

    fun setDataList(data: List<T>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun addDataList(data: List<T>) {
        // New rows are inserted at the old size, ahead of any footer, which moves down by
        // data.size.
        val start = items.size
        items.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    internal fun attach(recyclerView: LoadMoreRecyclerView) {
        list = recyclerView
    }

    fun setLoadMoreState(newState: LoadMoreRecyclerView.LoadMoreState) {
        val hadFooter = hasFooter()
        state = newState
        when {
            // The footer always sits at index items.size. For example, with 10 items, going from
            // loading to idle removes row 10, and going from loading to error only rebinds it.
            hadFooter && hasFooter() -> notifyItemChanged(items.size)
            hadFooter -> notifyItemRemoved(items.size)
            hasFooter() -> notifyItemInserted(items.size)
        }
    }

    private fun hasFooter() = state == LoadMoreRecyclerView.LoadMoreState.STATE_LOADING ||
        state == LoadMoreRecyclerView.LoadMoreState.STATE_ERROR

    abstract fun onCreateCellViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindCellViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    override fun getItemCount(): Int = items.size + if (hasFooter()) 1 else 0

    /**
     * Any position at or past the end of the data is the footer, and all cells share view type 0.
     */
    override fun getItemViewType(position: Int): Int = if (position >= items.size) TYPE_FOOTER else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_FOOTER) {
            return LoadMoreViewHolder(inflater.inflate(R.layout.lib_arch_load_more_footer, parent, false), this)
        }
        return onCreateCellViewHolder(inflater, parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the position, decides whether the footer or a cell is bound.
        if (holder is LoadMoreViewHolder) holder.bind(state) else onBindCellViewHolder(holder, position)
    }

    /** The footer: a spinner, or the error text that retries on tap. */
    class LoadMoreViewHolder(view: View, private val adapter: LoadMoreAdapter<*>) : RecyclerView.ViewHolder(view) {
        private val progress: ProgressBar = view.findViewById<ProgressBar>(R.id.load_more_progress)!!
        private val errorText: TextView = view.findViewById<TextView>(R.id.load_more_error)!!

        init {
            view.setOnClickListener { handleClick(this, it) }
        }

        fun bind(state: LoadMoreRecyclerView.LoadMoreState) {
            val error = state == LoadMoreRecyclerView.LoadMoreState.STATE_ERROR
            // Any state other than error shows the spinner, since the footer is only present while
            // loading or in error.
            progress.visibility = if (error) View.GONE else View.VISIBLE
            errorText.visibility = if (error) View.VISIBLE else View.GONE
        }

        companion object {
            /** A tap on the error footer retries loading the next page. */
            @JvmStatic
            fun handleClick(holder: LoadMoreViewHolder, view: View) {
                // Taps while loading do nothing, so a tap cannot start a second request.
                if (holder.adapter.state == LoadMoreRecyclerView.LoadMoreState.STATE_ERROR) {
                    holder.adapter.list?.requestMore()
                }
            }
        }
    }

    private companion object {
        /**
         * Int.MAX_VALUE keeps the footer's view type apart from the cells' type 0.
         */
        const val TYPE_FOOTER = Int.MAX_VALUE
    }
}

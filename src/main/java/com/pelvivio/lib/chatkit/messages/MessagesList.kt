/*
 * Wires itself to a MessagesListAdapter: colors set before or after setAdapter reach the adapter,
 * and scrolling up to the oldest row asks the adapter's load-more listener for one page until the
 * adapter inserts rows.
 */
package com.pelvivio.lib.chatkit.messages

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The message list of a conversation: newest message at the bottom; scrolling up to the oldest
 * message shown asks the adapter's load-more listener for the page before it.
 */
class MessagesList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var outcomingBubbleColor: Int? = null
    private var mentionOthersTextColor: Int? = null
    /**
     * Set when a page is asked for and cleared only by an insertion into the adapter, so no second
     * request goes out while one is pending.
     */
    private var loading = false

    fun setOutcomingBubbleBackgroundColor(color: Int) {
        outcomingBubbleColor = color
        (adapter as? MessagesListAdapter<*>)?.outcomingBubbleColor = color
    }

    fun setMentionOthersTextColor(color: Int) {
        mentionOthersTextColor = color
        (adapter as? MessagesListAdapter<*>)?.mentionColor = color
    }

    fun <MESSAGE : IMessage> setAdapter(adapter: MessagesListAdapter<MESSAGE>) {
        outcomingBubbleColor?.let { adapter.outcomingBubbleColor = it }
        mentionOthersTextColor?.let { adapter.mentionColor = it }
        adapter.recyclerView = this
        // Reverse layout puts position 0, the newest message, at the bottom, so the highest
        // position is the oldest row at the top.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        itemAnimator = null
        super.setAdapter(adapter)
        adapter.registerAdapterDataObserver(object : AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                loading = false
            }
        })
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = layoutManager as LinearLayoutManager
                val count = adapter.itemCount
                if (!loading && count > 0 && manager.findLastVisibleItemPosition() >= count - 1) {
                    loading = true
                    // With 40 rows loaded, page 40 / 20 + 1 = 3 is asked for once row 39 shows; 45
                    // rows also ask for page 3.
                    adapter.loadMoreListener?.onLoadMore(count / PAGE_SIZE + 1, count)
                }
            }
        })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

package com.pelvivio.lib.chatkit.messages

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.format.DateFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The messages of a conversation, newest first (the list is laid out from the bottom, so position
 * 0 is the newest message at the bottom). Older pages are added at the end. The user's own
 * messages ([senderId]) stand on the right; others on the left with their author's name.
 */
class MessagesListAdapter<MESSAGE : IMessage>(val senderId: String) :
    RecyclerView.Adapter<MessagesListAdapter.MessageViewHolder>() {

    fun interface OnLoadMoreListener {
        fun onLoadMore(page: Int, totalItemsCount: Int)
    }

    fun interface OnMessageClickListener<MESSAGE : IMessage> {
        fun onMessageClick(message: MESSAGE)
    }

    private val items = mutableListOf<MESSAGE>()
    internal var loadMoreListener: OnLoadMoreListener? = null
    private var clickListener: OnMessageClickListener<MESSAGE>? = null
    internal var recyclerView: RecyclerView? = null
    internal var outcomingBubbleColor = Color.rgb(0xD6, 0xEA, 0xFF)
    internal var mentionColor = Color.BLUE

    /** Shown under a message the server did not take (e.g. "Not sent. Tap to resend."). */
    var failedPrompt: CharSequence = ""

    /** Shown under a message on its way. */
    var sendingPrompt: CharSequence = ""

    /** Adds a new message at the bottom, scrolling to it when [scroll]. */
    fun addToStart(message: MESSAGE, scroll: Boolean) {
        items.add(0, message)
        notifyItemInserted(0)
        if (scroll) recyclerView?.scrollToPosition(0)
    }

    /** Adds older messages (newest first, or oldest first when [reverse]) above those shown. */
    fun addToEnd(messages: List<MESSAGE>, reverse: Boolean) {
        val start = items.size
        val known = items.map { it.id }.toSet()
        val added = (if (reverse) messages.reversed() else messages).filter { it.id !in known }
        items.addAll(added)
        notifyItemRangeInserted(start, added.size)
    }

    /** Replaces the message of the same id; false when it is not in the list. */
    fun update(message: MESSAGE): Boolean {
        val position = items.indexOfFirst { it.id == message.id }
        if (position < 0) return false
        items[position] = message
        notifyItemChanged(position)
        return true
    }

    fun deleteById(id: String) {
        val position = items.indexOfFirst { it.id == id }
        if (position >= 0) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun isEmpty(): Boolean = items.isEmpty()

    fun getMessagesCount(): Int = items.size

    fun getMessage(position: Int): MESSAGE = items[position]

    fun setLoadMoreListener(listener: OnLoadMoreListener?) {
        loadMoreListener = listener
    }

    fun setOnMessageClickListener(listener: OnMessageClickListener<MESSAGE>?) {
        clickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position].user.id == senderId) OUTCOMING else INCOMING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(parent, viewType == OUTCOMING)

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = items[position]
        holder.bind(message, this)
        holder.itemView.setOnClickListener { clickListener?.onMessageClick(message) }
    }

    /** One message: author and role (others' messages), the bubble, then time or status. */
    class MessageViewHolder(parent: ViewGroup, private val outcoming: Boolean) : RecyclerView.ViewHolder(
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = if (outcoming) Gravity.END else Gravity.START
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(24, 8, 24, 8)
        }
    ) {
        val authorName = TextView(parent.context)
        val authorRole = TextView(parent.context)
        val messageText = TextView(parent.context)
        val messageTime = TextView(parent.context)

        init {
            (itemView as LinearLayout).apply {
                addView(authorName)
                addView(authorRole)
                addView(messageText)
                addView(messageTime)
            }
            messageText.setPadding(24, 16, 24, 16)
        }

        fun bind(message: IMessage, adapter: MessagesListAdapter<*>) {
            val showAuthor = !outcoming
            authorName.visibility = if (showAuthor) View.VISIBLE else View.GONE
            authorName.text = message.user.name ?: message.user.id
            val role = message.user.additionalInformation
            authorRole.visibility = if (showAuthor && !role.isNullOrEmpty()) View.VISIBLE else View.GONE
            authorRole.text = role
            messageText.text = message.text
            messageText.background = GradientDrawable().apply {
                cornerRadius = 24f
                setColor(if (outcoming) adapter.outcomingBubbleColor else Color.rgb(0xEE, 0xEE, 0xEE))
            }
            messageTime.text = when {
                message.isSendFailed -> adapter.failedPrompt
                message.isSending -> adapter.sendingPrompt
                else -> DateFormat.getTimeFormat(itemView.context).format(message.createdAt)
            }
            messageTime.setTextColor(if (message.isSendFailed) Color.RED else Color.GRAY)
        }
    }

    companion object {
        const val INCOMING = 1
        const val OUTCOMING = 2
    }
}

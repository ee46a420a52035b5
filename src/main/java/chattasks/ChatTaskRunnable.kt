package chattasks

import com.pelvivio.lib.biz.chat.BaseChatActivity

/** Kind 2: the chat scrolls up to its first unread message (once the older pages are in). */
class ChatTaskRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val activity = target as BaseChatActivity
                val count = activity.messagesAdapter?.getMessagesCount() ?: 0
                if (count > 0) {
                    activity.binding.messagesList.scrollToPosition((activity.unreadCount - 1).coerceIn(0, count - 1))
                }
            }
        }
    }
}

package handlers

import com.pelvivio.lib.biz.chat.BaseConversationListFragment

/**
 * An alert button's action, chosen by [kind] for the screen in [target]. Kind 3: the chat list's
 * "no permission to this room" alert; OK loads the conversations again.
 */
class DialogActionHandler(val kind: Int, val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> (target as BaseConversationListFragment).conversationVM.initializeRequest()
        }
    }
}

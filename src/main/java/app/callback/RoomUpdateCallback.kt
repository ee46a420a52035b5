package app.callback

import com.pelvivio.lib.biz.chat.BaseConversationListFragment

/**
 * What a room-updated broadcast runs, picked by [kind]. Kind 1 (app/factory MultiProvider kind 3):
 * the conversation list loads again.
 */
class RoomUpdateCallback(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        (target as BaseConversationListFragment).conversationVM.initializeRequest()
    }
}

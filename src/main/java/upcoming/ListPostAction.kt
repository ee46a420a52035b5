package upcoming

import com.pelvivio.lib.biz.chat.CreateChatActivity

/**
 * Work posted to a list so it runs after the list laid out its change. Kind 2 (the only one the
 * code names): the create-chat screen's chips scroll back to the first one, the person just picked.
 */
class ListPostAction(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        (target as CreateChatActivity).binding.memberList.scrollToPosition(0)
    }
}

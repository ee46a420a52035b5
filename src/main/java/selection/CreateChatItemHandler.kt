package selection

import com.pelvivio.lib.biz.chat.CreateChatActivity
import com.pelvivio.lib.biz.chat.repo.model.ChatUser

/** Kind 4: a selected person's chip was tapped: they are deselected. */
class CreateChatItemHandler(private val kind: Int, private val activity: CreateChatActivity) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> activity.viewModel.selectUser(value as ChatUser)
        }
        return Unit
    }
}

package clicks

import android.view.View
import com.pelvivio.lib.biz.chat.CreateChatActivity

/** Kind 5: the create-chat screen's Next: the chat is made with the selected people. */
class CancelClickListener(private val kind: Int, private val activity: CreateChatActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> activity.viewModel.next()
        }
    }
}

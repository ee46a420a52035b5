package callback

import android.view.View
import chatui.PrivateUserViewHolder
import com.pelvivio.lib.biz.chat.repo.model.ChatUser

/** Kind 2: a tap on a person found by the chat search. */
class PrivateUserClickHandler(private val kind: Int, private val holder: PrivateUserViewHolder, private val user: ChatUser) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> holder.listener.invoke(user)
        }
    }
}

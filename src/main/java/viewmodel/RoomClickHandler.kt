package viewmodel

import android.view.View
import com.pelvivio.lib.biz.chat.ChatConversationAdapter
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom

/** Kind 1: a tap on a room of the conversation list hands the room to the list's cell listener. */
class RoomClickHandler(private val kind: Int, private val adapter: ChatConversationAdapter<*>, private val room: ChatRoom) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            else -> adapter.cellListener.invoke(room)
        }
    }
}

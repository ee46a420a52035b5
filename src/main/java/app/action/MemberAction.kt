package app.action

import android.view.View
import com.pelvivio.lib.biz.chat.ChatMemberListAdapter
import com.pelvivio.lib.biz.chat.repo.model.RoomMember

/** Kind 0: a family member's options button in the group settings: their options dialog. */
class MemberAction(private val kind: Int, private val adapter: ChatMemberListAdapter<*>, private val member: RoomMember) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> adapter.imageLoader.invoke(member)
        }
    }
}

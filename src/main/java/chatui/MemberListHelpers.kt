package chatui

import android.view.View
import com.pelvivio.lib.biz.chat.ChatMemberListAdapter
import com.pelvivio.lib.biz.chat.repo.model.RoomMember

/** A member row's options button: opens the member's options dialog. */
class MemberOptionClickHandler(
    private val adapter: ChatMemberListAdapter<*>,
    private val position: Int,
    private val member: RoomMember
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.imageLoader.invoke(member)
    }
}

/** Kind 0: a member row's block button: blocks or unblocks the member. */
class MemberBlockClickHandler(
    private val kind: Int,
    private val adapter: ChatMemberListAdapter<*>,
    private val member: RoomMember
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> adapter.chatDao.invoke(member)
        }
    }
}


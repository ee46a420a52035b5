package members

import com.pelvivio.lib.biz.chat.GroupSettingsFragment
import com.pelvivio.lib.biz.chat.repo.model.BlockMemberReq
import com.pelvivio.lib.biz.chat.repo.model.RoomMember

/** What the member options dialog does: block or unblock [member] in the room [roomId]. */
class OptionsActionListener(
    private val fragment: GroupSettingsFragment,
    private val roomId: String,
    private val member: RoomMember
) {
    /** Asks the backend to block ([block] true) or unblock the member; the answer closes the dialog. */
    fun setBlocked(block: Boolean) {
        fragment.viewModel.blockMemberEvent.value = BlockMemberReq(roomId, member, block)
    }
}

package callbacks

import android.view.View
import app.util2.ApiResult
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.weidgets.ErrorHelper
import com.pelvivio.lib.biz.chat.GroupSettingsFragment
import com.pelvivio.lib.biz.chat.R
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.roomToGroup
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.common.Callback
import com.pelvivio.lib.chat.error.ACError

/** Kind 1: Add members opens the people picker for the room, its members left out. */
class ChatMemberActionsHandler(private val kind: Int, private val fragment: GroupSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> {
                val room = fragment.viewModel.chatRoom
                val members = room.members.mapNotNull { it.userJid }.filter { it.isNotEmpty() }
                fragment.listener?.launchMemberPicker(fragment.pickerLauncher, room.openfireRoomJid, members)
            }
        }
    }
}

/**
 * Kind 2: the dismiss answer: the room is marked dismissed, destroyed on the chat server (which tells
 * its members) and the owner's own chat shows it dismissed; the sheet closes. Or the failure shows.
 */
class DismissChatRoomHandler(private val kind: Int, private val fragment: GroupSettingsFragment, private val room: ChatRoom) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> when (value) {
                is ApiResult.Success<*> -> {
                    room.dismissed = true
                    ChatManager.instance?.let { chat ->
                        chat.groupRepo.dismissGroup(room.roomToGroup().group, object : Callback {
                            override fun <T> completion(result: T, error: ACError?) = chat.groupManager.groupDismissed(room.openfireRoomJid)
                        })
                    }
                    fragment.dismissAllowingStateLoss()
                }
                is ApiResult.Failure -> ErrorHelper(fragment.requireActivity(), value.error).showError()
            }
        }
        return Unit
    }
}

/** Kind 1: Sync members asks the backend for the activity's roster. */
class SyncMembersClickListener(private val kind: Int, private val fragment: GroupSettingsFragment, private val room: ChatRoom) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> fragment.viewModel.syncMemberEvent.value = room
        }
    }
}

/** Kind 5: while a sync runs, its row says so and cannot be tapped. */
class SyncingMemberHandler(private val kind: Int, private val fragment: GroupSettingsFragment) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                val binding = fragment.binding ?: return Unit
                val syncing = value == true
                binding.syncMembersText.text = fragment.getString(if (syncing) R.string.chat_syncing else R.string.chat_sync_members).unify()
                binding.syncMembersLayout.isEnabled = !syncing
            }
        }
        return Unit
    }
}

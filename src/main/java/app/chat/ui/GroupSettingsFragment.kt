package app.chat.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.chat.repo.ChatOperationsRepo
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.vm.GroupSettingsVM

/**
 * The app's group settings sheet for the room in its arguments (KEY_CHAT_ROOM); its view model
 * works on that room through the chat operations (what MultiProvider's default builds; the
 * provider waits for other areas' classes).
 */
class GroupSettingsFragment : com.pelvivio.lib.biz.chat.GroupSettingsFragment() {
    override val viewModel: GroupSettingsVM by viewModels {
        GroupSettingsVM.GroupSettingsVMFactory(ChatOperationsRepo(), requireArguments().getParcelable<ChatRoom>("KEY_CHAT_ROOM")!!)
    }

    companion object {
        fun newInstance(room: ChatRoom) = GroupSettingsFragment().apply {
            arguments = Bundle().apply { putParcelable("KEY_CHAT_ROOM", room) }
        }
    }
}

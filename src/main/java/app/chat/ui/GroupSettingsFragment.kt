package app.chat.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.factory.MultiProvider
import androidx.lifecycle.ViewModelProvider
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.vm.GroupSettingsVM

/**
 * The app's group settings sheet for the room in its arguments (KEY_CHAT_ROOM); its view model
 * comes from MultiProvider's default (the chat operations on that room).
 */
class GroupSettingsFragment : com.pelvivio.lib.biz.chat.GroupSettingsFragment() {
    override val viewModel: GroupSettingsVM by viewModels { MultiProvider(5, this).invoke() as ViewModelProvider.Factory }

    companion object {
        fun newInstance(room: ChatRoom) = GroupSettingsFragment().apply {
            arguments = Bundle().apply { putParcelable("KEY_CHAT_ROOM", room) }
        }
    }
}

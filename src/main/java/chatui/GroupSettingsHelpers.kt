package chatui

import android.content.Intent
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import app.util2.ApiResult
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.weidgets.ActiveToast
import com.pelvivio.lib.arch.weidgets.ErrorHelper
import com.pelvivio.lib.biz.chat.BaseChatActivity
import com.pelvivio.lib.biz.chat.GroupSettingsFragment
import com.pelvivio.lib.biz.chat.R
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom

/** The screen that hosts the group settings and opens the people picker to add members. */
interface GroupSettingsListener {
    /** Opens the picker for the room; the people in [exceptions] are in it already. */
    fun launchMemberPicker(launcher: ActivityResultLauncher<Intent>, roomJid: String, exceptions: List<String>)
}

/** The open member options dialog of the group settings. */
interface MemberActions {
    fun dismiss()
}

/** The mute switch: asks to flip the room's mute. */
class MuteCheckedListener(private val fragment: GroupSettingsFragment, private val room: ChatRoom) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        fragment.viewModel.muteEvent.value = room
    }
}

/**
 * The mute answer: the switch shows the room's mute as it is now (set without firing the switch's
 * listener); a failure is shown.
 */
class ViewResultHandler(
    private val fragment: GroupSettingsFragment,
    private val room: ChatRoom,
    private val muteListener: CompoundButton.OnCheckedChangeListener
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val switch = fragment.binding?.muteSwitch ?: return Unit
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = room.mute
        switch.setOnCheckedChangeListener(muteListener)
        if (value is ApiResult.Failure) {
            ErrorHelper(fragment.requireActivity(), value.error).showError()
        }
        return Unit
    }
}

/** The rename answer: the new name shows (in the chat under the sheet too), or the failure. */
class ChangeGroupNameHandler(private val fragment: GroupSettingsFragment, private val room: ChatRoom) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val result = (value as Pair<*, *>).second as ApiResult<*>
        when (result) {
            is ApiResult.Success -> {
                fragment.binding?.chatRoom = room
                (fragment.activity as? BaseChatActivity)?.chatViewModel?.updateChatRoomEvent?.value = room
                ActiveToast.showSuccess(fragment.requireActivity(), fragment.getString(R.string.chat_updated_successfully).unify())
            }
            is ApiResult.Failure -> ErrorHelper(fragment.requireActivity(), result.error).showError()
        }
        return Unit
    }
}

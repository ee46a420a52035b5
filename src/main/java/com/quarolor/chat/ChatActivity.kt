package com.quarolor.chat

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.chat.ui.GroupSettingsFragment
import app.push.ServiceFactory
import chatui.GroupSettingsListener
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.biz.chat.BaseChatActivity
import com.pelvivio.lib.biz.chat.R
import com.pelvivio.lib.biz.chat.SelectChatUserActivity
import com.pelvivio.lib.biz.chat.vm.ChatViewModel
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

/**
 * The app's chat screen; its view model works with the backend's chat operations. In a group, More
 * offers the group settings sheet (which adds members through the people picker) or leaving.
 */
class ChatActivity : BaseChatActivity(), DIAware, GroupSettingsListener {
    override val di: DI by closestDI()

    override val chatViewModel: ChatViewModel by viewModels { ServiceFactory(2).invoke() as ViewModelProvider.Factory }

    override fun onMoreClick() {
        if (!chatViewModel.isGroupChat) return confirmLeaveGroup()
        AlertDialog.Builder(this)
            .setItems(arrayOf(getString(R.string.chat_group_settings).unify(), getString(R.string.leave).unify())) { _, which ->
                if (which == 0) openGroupSettings() else confirmLeaveGroup()
            }
            .show()
    }

    /** The group settings sheet on the room as it is now. */
    fun openGroupSettings() {
        GroupSettingsFragment.newInstance(chatViewModel.chatRoom).show(supportFragmentManager, "group_settings")
    }

    override fun launchMemberPicker(launcher: ActivityResultLauncher<Intent>, roomJid: String, exceptions: List<String>) {
        launcher.launch(SelectChatUserActivity.addMembers(this, roomJid, exceptions))
    }

    companion object
}

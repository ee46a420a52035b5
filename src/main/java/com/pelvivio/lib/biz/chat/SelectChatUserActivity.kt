package com.pelvivio.lib.biz.chat

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.chat.repo.ChatOperationsRepo
import app.chat.repo.ChatUserRepo
import com.pelvivio.lib.biz.chat.vm.CreateChatVM
import com.pelvivio.lib.chat.ChatManager

/**
 * The people picker: Start a chat (no room), or Add members to a group (the room's JID in
 * KEY_ROOM_JID; its members in KEY_DEFAULT_USER_LIST are left out). The chat made, or the room the
 * people joined, goes back as KEY_CREATE_CHAT_RESULT (and the person of a private chat as
 * KEY_PRIVATE_CHAT_USER).
 */
class SelectChatUserActivity : CreateChatActivity() {
    override val viewModel: CreateChatVM by viewModels {
        CreateChatVM.CreateChatVMFactory(
            ChatUserRepo(), ChatOperationsRepo(),
            ChatManager.instance?.loginManager?.getJabberId().orEmpty(),
            intent.getStringExtra(KEY_ROOM_JID),
            intent.getStringArrayListExtra("KEY_DEFAULT_USER_LIST") ?: arrayListOf()
        )
    }

    companion object {
        const val KEY_ROOM_JID = "KEY_ROOM_JID"

        /** Opens the picker to add people to the room (its members left out). */
        fun addMembers(context: Context, roomJid: String, members: List<String>): Intent =
            Intent(context, SelectChatUserActivity::class.java)
                .putExtra(KEY_ROOM_JID, roomJid)
                .putStringArrayListExtra("KEY_DEFAULT_USER_LIST", ArrayList(members))
    }
}

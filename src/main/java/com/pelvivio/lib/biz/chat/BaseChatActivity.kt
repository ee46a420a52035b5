package com.pelvivio.lib.biz.chat

import app.notification.viewmodel.ChatFlowLambda
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.binding.ChatGroupInfoBinding
import app.chat.binding.CreateChatBindingBase
import app.network2.GsonHolder
import app.util2.ApiResult
import app.callbacks.ProviderFactory
import chattasks.ChatTaskRunnable
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.page.ContentPageActivity
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.ChatType
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.biz.chat.vm.ChatViewModel
import com.pelvivio.lib.chat.group.GroupDestructionListener
import com.pelvivio.lib.chat.group.GroupMemberStatusListener
import com.pelvivio.lib.chat.mention.BlockInfo
import com.pelvivio.lib.chat.model.Conversation
import com.pelvivio.lib.chat.transfer.ActiveMessage
import com.pelvivio.lib.chat.utils.RoomBlockedBroadcastSender
import com.pelvivio.lib.chat.utils.RoomUpdatedBroadcastSender
import com.pelvivio.lib.chatkit.messages.MessageInput
import com.pelvivio.lib.chatkit.messages.MessagesListAdapter
import kotlinx.coroutines.launch

/**
 * The chat screen of one conversation (KEY_CONVERSATION): one-to-one, or a group room. It shows the
 * conversation's messages a page at a time (newest at the bottom; scrolling up loads older ones),
 * sends the typed message (again, on a tap, when it failed), shows the messages that arrive, and
 * offers a jump to the first unread message. The first message to a person one has no chat with
 * yet creates the chat first (createPrivateChat). A group that is dismissed, or that blocked the
 * user, takes no more messages; a member removed from it reloads its members. The subclass gives
 * the view model.
 */
abstract class BaseChatActivity : ContentPageActivity() {
    abstract val chatViewModel: ChatViewModel
    lateinit var binding: CreateChatBindingBase
    var messagesAdapter: MessagesListAdapter<ActiveMessage>? = null

    /** The conversation's unread count when the screen opened. */
    var unreadCount = 0
    val messageCount: Int get() = unreadCount

    val viewModel: ChatViewModel get() = chatViewModel

    fun chatViewModel(): ChatViewModel = chatViewModel

    private val blockedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val info = intent?.getParcelableExtra<BlockInfo>(RoomBlockedBroadcastSender.EXTRA_BLOCK_INFO) ?: return
            if (chatViewModel.isGroupChat && info.roomJid.substringBefore('@') == chatViewModel.conversation.getBarJidStr()) {
                chatViewModel.chatRoom.block = true
                binding.setGroupMode(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentPageVMList.add(lazy { chatViewModel })
        val conversation = intent.getParcelableExtra<Conversation>(KEY_CONVERSATION) ?: return finish()
        val vm = chatViewModel
        vm.conversation = conversation
        if (vm.isGroupChat) {
            vm.chatRoom = intent.getParcelableExtra(KEY_CHAT_ROOM) ?: roomOf(conversation)
        } else {
            vm.chatUser = userOf(conversation)
        }
        binding = ChatGroupInfoBinding(null, layoutInflater.inflate(R.layout.chat_activity_chat, null, false))
        setContentView(binding.root)
        binding.lifecycleOwner = this
        showConversation()
        binding.setBackClickListener { finish() }
        binding.setMoreClickListener { onMoreClick() }
        binding.setSearchClickListener { jumpToFirstUnread() }

        val adapter = MessagesListAdapter<ActiveMessage>(vm.userJabberId)
        adapter.failedPrompt = getString(R.string.message_send_failed_1).unify() + " " + getString(R.string.message_send_failed_2).unify()
        adapter.sendingPrompt = getString(R.string.chat_loading).unify()
        adapter.setLoadMoreListener { _, total -> vm.loadHistoryMessage(total) }
        adapter.setOnMessageClickListener { if (it.isSendFailed) resend(it) }
        messagesAdapter = adapter
        binding.messagesList.setAdapter(adapter)
        binding.messageInput.setInputListener(MessageInput.InputListener { onSubmit(it?.toString().orEmpty()) })

        vm.loadMessages.observe(this) { onMessagesLoaded(it) }
        vm.sentMessage.observe(this) { onNewMessage(it, true) }
        vm.changedMessageStatus.observe(this) { adapter.update(it) }
        vm.unreadMessageCount.observe(this) { count ->
            unreadCount = count
            binding.jumpButton.contentDescription = "Go to first unread $count unread"
            vm.loadHistoryMessage(0)
        }
        vm.createPrivateChat.observe(this) { ChatFlowLambda(6, this)(it) }
        vm.reloadChatRoomMemberListResult.observe(this) { if (it is ApiResult.Success) showConversation() }
        // the room changed in the group settings (renamed): its conversation and title are read again
        vm.updateChatRoomResult.observe(this) { vm.chatRoom = it; app.lambda.UiResultLambda(9, this)(it) }
        lifecycleScope.launch {
            for (message in vm.incomingMessage) onNewMessage(message, false)
        }
        if (vm.isGroupChat) {
            vm.setGroupDismissListener(object : GroupDestructionListener {
                override fun groupDismissed(roomJidStr: String) = runOnUiThread { onGroupDismissed(roomJidStr) }
                override fun groupNoPermission(roomJidStr: String) = runOnUiThread { onNoPermission(roomJidStr) }
            })
            vm.setGroupMemberStatusListener(object : GroupMemberStatusListener {
                override fun memberRemoved(invitingUser: String?) = vm.reloadChatRoomMemberList()
            })
            registerReceiver(blockedReceiver, IntentFilter(RoomBlockedBroadcastSender.ACTION), RECEIVER_NOT_EXPORTED)
        }
        vm.bindTransferManager()
        vm.readUnreadMessageCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized && chatViewModel.isGroupChat) {
            unregisterReceiver(blockedReceiver)
            chatViewModel.setGroupDismissListener(null)
            chatViewModel.setGroupMemberStatusListener(null)
        }
    }

    /** Title, avatar and the state of the input (a group dismissed or blocking the user takes none). */
    private fun showConversation() {
        val vm = chatViewModel
        binding.titleView.text = vm.title()
        binding.setSelectedCount(vm.chatType)
        if (vm.isGroupChat) {
            binding.setGroupMode(vm.chatRoom.block)
            binding.setLoadingFlag(vm.chatRoom.dismissed)
            binding.setInputEnabled(true)
        } else {
            binding.setTitle(vm.chatUser.nameInitial)
        }
    }

    /** The group's options; here, leaving it (after the user confirms). */
    open fun onMoreClick() = confirmLeaveGroup()

    fun confirmLeaveGroup() {
        handlers.ResolverAction(3, this).invoke()
    }

    /** The typed message: sent, or first the chat made when it is the first to this person. */
    private fun onSubmit(text: String): Boolean {
        val vm = chatViewModel
        if (text.isBlank()) return false
        if (!vm.isGroupChat && !vm.chatUser.isRelated) {
            vm.createPrivateChat(vm.chatUser.userJid)
            return false
        }
        vm.send(text, "")
        return true
    }

    /** A message the server did not take is sent again (not in a dismissed group). */
    private fun resend(message: ActiveMessage) {
        if (!chatViewModel.isGroupChat || !chatViewModel.chatRoom.dismissed) {
            chatViewModel.send(message)
        }
    }

    /** A page of older messages came; the first page scrolls to the newest and counts the unread above. */
    private fun onMessagesLoaded(result: ChatViewModel.LoadMessageResult) {
        val adapter = messagesAdapter ?: return
        adapter.addToEnd(result.messages, false)
        if (result.messages.isNotEmpty() || adapter.isEmpty()) {
            chatViewModel.setGroupChatHasBeenVisited(this)
        }
        if (result.scrollToBottom) {
            val manager = binding.messagesList.layoutManager as LinearLayoutManager
            manager.scrollToPosition(0)
            binding.setUnreadCount(messageCount - manager.findLastVisibleItemPosition() - 1)
        } else if (result.scrollToTop) {
            binding.messagesList.post(ChatTaskRunnable(2, this))
        }
    }

    private fun onNewMessage(message: ActiveMessage, own: Boolean) {
        val adapter = messagesAdapter ?: return
        val manager = binding.messagesList.layoutManager as LinearLayoutManager
        adapter.addToStart(message, own || manager.findFirstVisibleItemPosition() <= 0)
        chatViewModel.handleNewInsertMessage()
    }

    /** The unread messages all loaded: scroll to the first; else load them, then scroll. */
    fun jumpToFirstUnread() {
        val loaded = messagesAdapter?.getMessagesCount() ?: 0
        if (unreadCount < loaded) {
            binding.messagesList.smoothScrollToPosition(unreadCount - 1)
        } else {
            chatViewModel.loadHistoryMessage(loaded, unreadCount - loaded, true)
        }
        binding.setUnreadCount(0)
    }

    private fun onGroupDismissed(roomJid: String) {
        if (roomJid != chatViewModel.conversation.getBarJidStr()) return
        chatViewModel.chatRoom.dismissed = true
        binding.setLoadingFlag(true)
        RoomUpdatedBroadcastSender.send(this)
    }

    private fun onNoPermission(roomJid: String) {
        if (roomJid != chatViewModel.conversation.getBarJidStr()) return
        ActiveAlertDialog.show(
            this,
            message = getString(R.string.chat_no_permission_to_chat_room).unify(),
            positiveText = getString(R.string.ok).unify(),
            positiveAction = { finish() }
        )
    }

    companion object {
        const val KEY_CONVERSATION = "KEY_CONVERSATION"
        const val KEY_CHAT_ROOM = "KEY_CHAT_ROOM"

        /** What the chat's popups count from. */
        const val defaultCounter = 0

        /** The room as the list stored it with its group (the backend's JSON of it). */
        @JvmStatic
        fun roomOf(conversation: Conversation): ChatRoom =
            conversation.group?.group?.bizJsonObjString?.let { GsonHolder.gson.fromJson(it, ChatRoom::class.java) }
                ?: ChatRoom(openfireRoomJid = conversation.getBarJidStr(), type = ChatType.CUSTOM.type, subject = conversation.getTitleName())

        /** The person as the list stored them with their contact (one without a chat yet is not related). */
        @JvmStatic
        fun userOf(conversation: Conversation): ChatUser =
            conversation.contact?.bizJsonObjString?.let { GsonHolder.gson.fromJson(it, ChatUser::class.java) }
                ?: ChatUser(userJid = conversation.getBarJidStr(), firstName = conversation.getTitleName(), isRelated = true)
    }
}

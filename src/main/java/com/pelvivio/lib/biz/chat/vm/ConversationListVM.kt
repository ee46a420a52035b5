package com.pelvivio.lib.biz.chat.vm

import app.notification.viewmodel.ChatEventLambda
import app.notification.viewmodel.ChatFlowLambda
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import com.pelvivio.lib.arch.vm.PageLoadingType
import com.pelvivio.lib.biz.chat.repo.IChatOperationsRepo
import com.pelvivio.lib.biz.chat.repo.IChatRepo
import com.pelvivio.lib.biz.chat.repo.model.ChatListResp
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.biz.chat.repo.model.roomToGroup
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.database.entities.GroupEntityWithGroupMembers
import com.pelvivio.lib.chat.model.Conversationable
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale

/**
 * The conversation list (the home's MESSAGES tab): the user's group rooms and private chats from
 * the backend, each with its last message and unread count from the chat database, newest first.
 * The rooms are stored in the chat database (which enters them on the chat server). Tapping a room
 * checks with the backend that the user still belongs to it ([checkRoomAccessibleEvent]).
 */
class ConversationListVM(
    private val chatRepo: IChatRepo,
    private val operationsRepo: IChatOperationsRepo
) : ContentPageViewModel() {

    val chatConversations = MutableLiveData<List<Conversationable>>()

    /** The total unread count (the tab's badge). */
    val unreadCount = MutableLiveData(0)

    /** How the list loads: the page's spinner (content) or the pull to refresh (swipe). */
    private val loadingType = MutableLiveData<PageLoadingType>()
    val conversationsResult: LiveData<ApiResult<ChatListResp>> = loadingType.switchMap { @Suppress("UNCHECKED_CAST") (ChatFlowLambda(2, this)(it) as LiveData<ApiResult<ChatListResp>>) }

    /** The room's JID to check before it opens; the answer is the room as it is now. */
    val checkRoomAccessibleEvent = MutableLiveData<String>()
    val checkRoomAccessibleResult: LiveData<ApiResult<ChatRoom>> = checkRoomAccessibleEvent.switchMap { roomJid ->
        liveData { emit(operationsRepo.checkRoomAccessible(roomJid)) }
    }

    /** A room to open: it is stored in the chat database, and its group is the conversation's. */
    val openRoomEvent = MutableLiveData<ChatRoom>()
    val openRoomResult: LiveData<GroupEntityWithGroupMembers?> = openRoomEvent.switchMap { @Suppress("UNCHECKED_CAST") (ChatEventLambda(2, this)(it) as LiveData<GroupEntityWithGroupMembers?>) }

    /** The HTML put before a last message that mentions the user. */
    private var mentionMeText = ""

    fun configMentionMeText(text: String) {
        mentionMeText = text
    }

    /** When the list last came from the backend. */
    var refreshDateTime: Date? = null
        private set

    fun updateRefreshDateTime() {
        refreshDateTime = Date()
    }

    fun userJId(): String = ChatManager.instance?.loginManager?.getJabberId().orEmpty()

    override fun initializeRequest() {
        super.initializeRequest()
        loadingType.value = PageLoadingType.CONTENT_LOADING
    }

    override fun swipeRefresh() {
        refreshing.value = true
        loadingType.value = PageLoadingType.SWIPE_LOADING
    }

    /** Reads the last messages and unread counts again (a message came or was read). */
    fun reloadRecentMessages() {
        val list = chatConversations.value ?: return
        viewModelScope.launch {
            chatConversations.value = merge(ChatListResp(list.filterIsInstance<ChatRoom>(), list.filterIsInstance<ChatUser>()))
        }
    }

    private suspend fun merge(resp: ChatListResp): List<Conversationable> {
        val manager = ChatManager.instance
        val recent = manager?.recentMessageRepo?.recentMessagesMaps() ?: mapOf()
        resp.groupChat.forEach { room ->
            recent[room.openfireRoomJid]?.let {
                room.recentMessage = if (it.mentionMe) mentionMeText + it.recentMessageBody else it.recentMessageBody
                room.recentMessageContentDescription = it.recentMessageBody
                room.recentMessageDate = it.recentMessageTimestamp
                room.unreadCount = it.unreadMessageCount
            }
        }
        resp.privateChat.forEach { user ->
            recent[user.userJid]?.let {
                user.recentMessage = it.recentMessageBody
                user.recentMessageDate = it.recentMessageTimestamp
                user.unreadCount = it.unreadMessageCount
            }
        }
        unreadCount.postValue(resp.groupChat.sumOf { it.unreadCount } + resp.privateChat.sumOf { it.unreadCount ?: 0 })
        val dated: List<Pair<Conversationable, Date?>> =
            resp.groupChat.map { it to it.recentMessageDate } + resp.privateChat.map { it to it.recentMessageDate }
        return dated.sortedByDescending { it.second?.time ?: 0L }.map { it.first }
    }

    companion object {
        /** Loads the list (the switchMap body of a loading-type change). */
        @JvmStatic
        fun onLoadingTypeChanged(vm: ConversationListVM, type: PageLoadingType): LiveData<ApiResult<ChatListResp>> = liveData {
            val result = vm.chatRepo.requestChatRooms()
            when (result) {
                is ApiResult.Success -> {
                    ChatManager.instance?.groupRepo?.saveRemoteGroups(result.data.groupChat.map { it.roomToGroup() })
                    val list = vm.merge(result.data)
                    vm.chatConversations.value = list
                    vm.showContent(list.isNotEmpty())
                }
                is ApiResult.Failure -> if (type == PageLoadingType.SWIPE_LOADING) {
                    vm.refreshing.value = false
                    vm.postForegroundError(result.error)
                } else {
                    vm.showContentError(result.error)
                }
            }
            emit(result)
        }

        /** Stores the room in the chat database and gives its group (the switchMap body of opening). */
        @JvmStatic
        fun openRoom(vm: ConversationListVM, room: ChatRoom): LiveData<GroupEntityWithGroupMembers?> = liveData {
            val repo = ChatManager.instance?.groupRepo
            repo?.updateGroup(room.roomToGroup())
            emit(repo?.getGroupByRoomId(room.openfireRoomJid))
        }

        /**
         * A room made from Start a chat ([pair]: the request and the backend's answer, app/bootstrap MultiCallback
         * kind 2): a made room reloads the list; a failure is shown as the page's alert.
         */
        @JvmStatic
        fun onResult(vm: ConversationListVM, pair: Pair<*, *>): Any {
            when (val result = pair.second) {
                is ApiResult.Success<*> -> vm.initializeRequest()
                is ApiResult.Failure -> vm.postForegroundError(result.error)
            }
            return Unit
        }

        /** Takes a new total unread count (the badge follows it). */
        @JvmStatic
        fun onUnreadCountChanged(vm: ConversationListVM, count: Int) {
            vm.unreadCount.value = count
        }

        /** The rooms of the list whose title or a member's name holds the keyword. */
        @JvmStatic
        fun onSearchKeyword(vm: ConversationListVM, keyword: String): List<ChatRoom> {
            val query = keyword.trim().lowercase(Locale.ROOT)
            val jid = vm.userJId()
            return vm.chatConversations.value.orEmpty().filterIsInstance<ChatRoom>().filter { room ->
                room.title(jid).lowercase(Locale.ROOT).contains(query) ||
                    room.members.any { it.name().lowercase(Locale.ROOT).contains(query) }
            }
        }
    }

    class ConversationListVMFactory(
        private val chatRepo: IChatRepo,
        private val operationsRepo: IChatOperationsRepo
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ConversationListVM(chatRepo, operationsRepo) as T
    }
}

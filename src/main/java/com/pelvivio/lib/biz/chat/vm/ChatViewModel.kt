/*
 * Backs a chat screen for either a one-to-one or a group conversation. It pages stored messages
 * into ActiveMessage models, relays live traffic from the shared ChatManager's transfer manager,
 * and sends or resends messages. The owner must assign conversation, and chatRoom for groups,
 * before touching any lazy value or method, then call bindTransferManager so the did* callbacks
 * arrive; onCleared detaches them. Paged loads flow from loadHistoryMessage through _loadMessages
 * to loadMessages, incoming messages flow through a channel, and status changes flow through
 * changedMessageStatus. Paging, live inserts and send-failure handling share the counters
 * newInsertMessagesCount and lastMessageShownFailurePrompt.
 */
package com.pelvivio.lib.biz.chat.vm

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.product.filter.ChatServiceSupplier
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.util2.ApiResult
import com.pelvivio.lib.arch.livedata.SingleLiveEvent
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import com.pelvivio.lib.biz.chat.repo.IChatOperationsRepo
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.ChatType
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.common.Callback
import com.pelvivio.lib.chat.contacts.repo.ContactRepo
import com.pelvivio.lib.chat.database.entities.MessageEntity
import com.pelvivio.lib.chat.database.entities.extension.displayName
import com.pelvivio.lib.chat.database.entities.extension.nameForInitial
import com.pelvivio.lib.chat.group.GroupDestructionListener
import com.pelvivio.lib.chat.group.GroupMemberStatusListener
import com.pelvivio.lib.chat.group.GroupRepo
import com.pelvivio.lib.chat.history.IMessageRepo
import com.pelvivio.lib.chat.model.Conversation
import com.pelvivio.lib.chat.transfer.ACAuthor
import com.pelvivio.lib.chat.transfer.ACMessage
import com.pelvivio.lib.chat.transfer.ActiveMessage
import com.pelvivio.lib.chat.transfer.MessageStatus
import com.pelvivio.lib.chat.transfer.MessageTransferManagerListener
import com.pelvivio.lib.chat.utils.ACAuthorUtil
import com.pelvivio.lib.chat.utils.ChatSessionIdUtils
import com.pelvivio.lib.chatkit.messages.IMessage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Acts as the transfer manager's listener once bindTransferManager runs, so send and receive
 * events for any chat reach this object and are filtered by shouldHandle.
 */
class ChatViewModel(private val chatOperationsRepo: IChatOperationsRepo) : ContentPageViewModel(),
    MessageTransferManagerListener {

    /**
     * Must be set before any lazy below is first read. Those lazies capture values from whichever
     * conversation is present at that moment.
     */
    lateinit var conversation: Conversation
    lateinit var chatRoom: ChatRoom
    lateinit var chatUser: ChatUser

    /**
     * Created on first use. Posts to it run the sentMessage update and the member-removed
     * forwarding.
     */
    @Suppress("UNCHECKED_CAST")
    private val mainThreadHandler by lazy(ChatServiceSupplier(1) as () -> Handler)

    /**
     * Fixed at first access. If reloadGroupConversation later replaces conversation, this still
     * holds the original bare JID.
     */
    private val targetJid: String by lazy { conversation.getBarJidStr() }

    /**
     * Groups key the thread by the room JID alone, while one-to-one chats combine the user's JID
     * with the peer's. Both are fixed after first access.
     */
    private val chatThreadId: String by lazy {
        if (isGroupChat) {
            ChatSessionIdUtils.buildGroupChatSessionId(conversation.getBarJidStr())
        } else {
            ChatSessionIdUtils.buildChatSessionId(userJabberId, conversation.getBarJidStr())
        }
    }

    // When sending message
    private val _sentMessage: SingleLiveEvent<ActiveMessage> by lazy { SingleLiveEvent() }
    /**
     * Posted from the transfer-manager callbacks and from resend. postValue lets background
     * threads update it, and rapid posts may coalesce into one delivery.
     */
    private val _changedMessageStatus: MutableLiveData<ActiveMessage> by lazy { MutableLiveData() }

    /**
     * A default Channel() has no buffer, so each send in the receive handlers suspends until the
     * screen calls receive.
     */
    private val _incomingMessage: Channel<ActiveMessage> by lazy { Channel() }

    /**
     * Each posted page request restarts the switchMap below.
     */
    private val _loadMessages = MutableLiveData<LoadMessageParam>()
    /**
     * Counts messages put into the view live (sent or received) since the last first-page load.
     * Subtracting it from the view's count keeps paging offsets aligned with stored rows.
     */
    private var newInsertMessagesCount = 0
    /**
     * Remembers which message last showed the failure prompt and when, so repeat prompts within
     * two minutes can be suppressed. Nothing here resets it on a first-page load.
     */
    private var lastMessageShownFailurePrompt: Pair<String /* last updated message id */, Date /* last updated time*/>? =
        null
    /**
     * Accumulates every page's messages without duplicates. It is reset only when a load starts
     * from zero.
     */
    private var displayedMessages: MutableList<IMessage> = mutableListOf()
    /**
     * Every paged query is bounded by this instant. Messages stored after it are not picked up by
     * paging.
     */
    private var viewLaunchDate = Date() //set the date when entering chat page

    /**
     * Turns each LoadMessageParam into one LoadMessageResult. Because of switchMap, a newer
     * request abandons the observation of an older one.
     */
    val loadMessages: LiveData<LoadMessageResult> = _loadMessages.switchMap { param ->
        liveData {
            // A count of zero means a fresh first page, so the launch date, accumulator and insert
            // counter all restart.
            if (param.currentDataCount == 0) {
                viewLaunchDate = Date()
                displayedMessages = mutableListOf()
                newInsertMessagesCount = 0
            }
            //fetch database
            val dbMessages = if (!isGroupChat) {
                // The offset skips rows already shown. For example, 20 paged plus 3 live inserts
                // gives a view count of 23, so the offset is 23 - 3 = 20.
                messageRepo.loadPagedMessagesOf(
                    conversation.getBarJidStr(),
                    viewLaunchDate,
                    param.currentDataCount - newInsertMessagesCount,
                    param.pageSize
                )
            } else {
                messageRepo.loadGroupMessagesOf(
                    targetJid,
                    chatThreadId,
                    viewLaunchDate,
                    param.currentDataCount - newInsertMessagesCount,
                    param.pageSize
                )
            }
            //transform loaded messages into ActiveMessage models
            val activeMessages = if (!isGroupChat) {
                // One-to-one messages take their author's name from the contact repo. When no
                // contact is found, the defaults from the stored message remain.
                dbMessages.map { msg ->
                    toActiveMessage(msg).also { message ->
                        val contact = contactRepo.findContactBy(message.authorJidString)
                        contact?.apply {
                            message.user.displayName = displayName()
                            // avatarUrl receives nameForInitial(), not a URL from the contact.
                            message.user.avatarUrl = nameForInitial()
                        }
                    }
                }
            } else {
                //Group message
                dbMessages.map { msg ->
                    toActiveMessage(msg).also { message ->
                        val author: ACAuthor = ACAuthorUtil.getAuthorBy(
                            message.user.authorJidStr,
                            message.barJidString
                        )
                        message.user.displayName = author.displayName
                        message.user.avatarUrl = author.avatarUrl
                        // Additional member information is attached only when ChatManager has a
                        // context and the author is among chatRoom.members. Otherwise the field
                        // keeps its constructed value.
                        ChatManager.getInstance()?.context?.let { context ->
                            message.user.additionalInformation =
                                chatRoom.members.firstOrNull { it.userJid == message.user.authorJidStr }
                                    ?.additionalInfo(
                                        context,
                                        chatRoom.canViewMemberFamilyRelationship(userJabberId),
                                        chatRoom.type
                                    )
                        }
                    }
                }
            }
            // Duplicates are judged by ActiveMessage equality, so a message already present from
            // an earlier page is not appended again.
            displayedMessages.addAll(activeMessages.filter { !displayedMessages.contains(it) })
            //set failed message status
            if (lastMessageShownFailurePrompt == null) {
                // Only the newest FAILED message in the page gets the prompt, and only when no
                // prompt has yet been recorded.
                activeMessages.lastOrNull { it.status == MessageStatus.FAILED }?.also {
                    it.showFailedPrompt = true
                    lastMessageShownFailurePrompt = Pair(it.id, Date())
                }
            }
            // Only the first page asks the view to scroll to the bottom. Later pages keep the
            // caller's scrollToTop flag.
            emit(
                LoadMessageResult(
                    activeMessages,
                    param.scrollToTop,
                    scrollToBottom = param.currentDataCount == 0
                )
            )
        }
    }

    // The Message Id which need to remove.
    private val _messageNeedToRemove: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Evaluated once. A later conversation replacement does not change it.
     */
    val isGroupChat by lazy { conversation.type == Conversation.ConversationType.GROUP }

    /**
     * The key combines the room JID and the user's JID, so each account keeps a separate visited
     * flag per group.
     */
    private val groupChatHasVisitedStateKey: String by lazy { buildGroupChatHasVisitedStateKey() }

    fun buildGroupChatHasVisitedStateKey(): String = conversation.getBarJidStr() + ":" + userJabberId

    val updateChatRoomEvent = MutableLiveData<ChatRoom>()
    /**
     * Re-emits each posted ChatRoom unchanged through a fresh liveData block.
     */
    val updateChatRoomResult = updateChatRoomEvent.switchMap {
        liveData {
            emit(it)
        }
    }

    private val _unreadMessageCount = MutableLiveData<String>()
    /**
     * Emits the unread count for the given JID, using 0 when ChatManager, its repo or the recent
     * entry is null. Only after that does it clear the stored count, so the value is read before
     * it is reset.
     */
    val unreadMessageCount = _unreadMessageCount.switchMap {
        liveData {
            emit(
                ChatManager.getInstance()?.messageHistoryRepo?.getRecentMessage(it)
                    ?.unreadMessageCount ?: 0
            )
            // clear unread message count
            ChatManager.getInstance()?.recentMessageRepo?.clearUnreadMessageCount(conversation.getBarJidStr())
        }
    }
    /**
     * Set to true after reloadGroupConversation swaps in a fresh conversation.
     */
    val conversationUpdatedResult = MutableLiveData<Boolean>()

    private val reloadChatRoomMemberListEvent = MutableLiveData<String>()
    /**
     * A successful member reload replaces chatRoom before emitting. Failures are emitted too but
     * leave chatRoom unchanged.
     */
    val reloadChatRoomMemberListResult = reloadChatRoomMemberListEvent.switchMap {
        liveData {
            val lastResult = chatOperationsRepo.chatRoomsTreeModelMember(it)
            if (lastResult is ApiResult.Success) {
                chatRoom = lastResult.data
            }
            emit(lastResult)
        }
    }

    //create chat
    private val _createPrivateChat = MutableLiveData<String>()
    /**
     * Emits the requested JID paired with the backend result, so observers know which chat the
     * result belongs to.
     */
    val createPrivateChat = _createPrivateChat.switchMap {
        // The loader is shown when the switch function runs and hidden only after the result has
        // been emitted.
        showForegroundLoading()
        liveData {
            val result = chatOperationsRepo.createPrivateChat(it)
            emit(Pair(it, result))
            hideForegroundLoading()
        }
    }

    val changedMessageStatus: LiveData<ActiveMessage>
        get() = _changedMessageStatus
    val incomingMessage: Channel<ActiveMessage>
        get() = _incomingMessage
    val sentMessage: SingleLiveEvent<ActiveMessage>
        get() = _sentMessage
    val messageNeedToRemove: LiveData<String> // The Message Id which need to remove.
        get() = _messageNeedToRemove

    /**
     * The non-null assertion throws if ChatManager has no instance. Every repo accessor below
     * depends on it.
     */
    private val chatManager: ChatManager
        get() = ChatManager.getInstance()!!

    internal val contactRepo: ContactRepo
        get() = chatManager.contactRepo

    private val groupRepo: GroupRepo
        get() = chatManager.groupRepo

    internal val messageRepo: IMessageRepo
        get() = chatManager.messageRepo

    /**
     * Holds the wrapper currently installed on the group manager, which lets a later call know
     * whether a slot of ours is occupied.
     */
    private var internalGroupMemberStatusListener: ((String) -> Unit)? = null

    val userJabberId: String
        get() = chatManager.loginManager.jabberId

    data class LoadMessageResult(
        val messages: List<ActiveMessage>,
        val scrollToTop: Boolean = false,
        val scrollToBottom: Boolean
    )

    data class LoadMessageParam(
        val currentDataCount: Int,
        val pageSize: Int,
        val scrollToTop: Boolean = false,
    )

    /**
     * Groups report the room's own type, while one-to-one chats always report ChatType.PRIVATE.
     */
    val chatType: Int
        get() = when (conversation.type) {
            Conversation.ConversationType.GROUP -> chatRoom.type
            Conversation.ConversationType.USER -> ChatType.PRIVATE.getType()
        }

    /**
     * The transfer manager holds one listener and one target, so binding replaces whatever another
     * screen had set.
     */
    fun bindTransferManager() {
        chatManager.messageTransferManager.messageTransferManagerListener = this
        chatManager.messageTransferManager.targetJidStr = conversation.getBarJidStr()
    }

    /**
     * Does nothing for conversations without a group. The removal runs asynchronously in
     * viewModelScope.
     */
    fun cleanGroupInDB() {
        conversation.group?.apply {
            viewModelScope.launch {
                groupRepo.cleanGroupInDB(group)
            }
        }
    }

    fun createPrivateChat(friendJId: String) {
        _createPrivateChat.postValue(friendJId)
    }

    /**
     * Ignores messages for other conversations and the user's own echoes. Author details are
     * filled in before the message is queued.
     */
    override fun didReceiveGroupMessage(message: ActiveMessage?) {
        if (message == null) return
        val isMyOwnMessage = userJabberId == message.authorJidString
        if (shouldHandle(message) && !isMyOwnMessage) {
            viewModelScope.launch {
                val author = conversation.groupAuthor(message.authorJidString)
                message.author.displayName = author.displayName
                message.author.avatarUrl = author.avatarUrl
                ChatManager.getInstance()?.context?.let { context ->
                    message.author.additionalInformation =
                        chatRoom.members.firstOrNull { it.userJid == message.authorJidString }
                            ?.additionalInfo(
                                context,
                                chatRoom.canViewMemberFamilyRelationship(userJabberId),
                                chatRoom.type
                            )
                }
                // Suspends until the UI receives the message, because the channel is unbuffered.
                _incomingMessage.send(message)
            }
        }
    }

    /**
     * Unlike the group path, own messages are not filtered out. The author always comes from the
     * conversation's single peer.
     */
    override fun didReceiveMessage(message: ActiveMessage?) {
        viewModelScope.launch {
            if (message == null) return@launch
            if (shouldHandle(message)) {
                val author = conversation.userAuthor()
                message.author.displayName = author.displayName
                message.author.avatarUrl = author.avatarUrl
                _incomingMessage.send(message)
            }
        }
    }

    /**
     * Only sends belonging to this conversation update the status stream.
     */
    override fun didSendMessage(message: ActiveMessage?) {
        if (message == null) return
        if (shouldHandle(message)) {
            _changedMessageStatus.postValue(message)
        }
    }

    /**
     * Sets a failure prompt that the check below may turn off.
     */
    override fun didSendMessageError(message: ActiveMessage?) {
        if (message == null) return
        message.showFailedPrompt = true
        lastMessageShownFailurePrompt?.apply {
            val curDate = Date()
            // Elapsed milliseconds since the last prompt. For example, a prompt for A at 0 s
            // followed by an error for B at 30 s is suppressed, at 150 s it shows, and a repeat
            // for A itself always shows.
            val time = curDate.time - second.time
            // if time > 2minutes show the prompt
            if (time in 0..120000 && first != message.id) {
                message.showFailedPrompt = false
            }
        }
        // Recording the shown prompt starts a new two-minute window.
        if (message.showFailedPrompt) {
            lastMessageShownFailurePrompt = Pair(message.id, Date())
        }
        _changedMessageStatus.postValue(message)
    }

    /**
     * Call once per message added to the view outside paging, so the next page's offset stays
     * correct.
     */
    fun handleNewInsertMessage() {
        newInsertMessagesCount++
    }

    /**
     * Picks the one-to-one or group count query, and treats a null count as zero.
     */
    suspend fun hasNewArrivedMessagesSince(dateOfLatestMessage: Date): Boolean {
        val count = if (!isGroupChat) {
            messageRepo.countOfOneOneNewArrivedMessagesSince(
                conversation.getBarJidStr(),
                dateOfLatestMessage
            )
        } else {
            messageRepo.countOfGroupNewArrivedMessagesSince(
                conversation.getBarJidStr(),
                chatThreadId,
                dateOfLatestMessage
            )
        }
        return (count ?: 0L) > 0
    }

    /**
     * Always false for one-to-one chats. Group visits are stored in the "GroupChatVisitState"
     * preferences under groupChatHasVisitedStateKey.
     */
    fun hasVisitedThisGroupChat(ctx: Context): Boolean {
        if (!isGroupChat) return false
        return ctx.getSharedPreferences("GroupChatVisitState", Context.MODE_PRIVATE).getBoolean(
            groupChatHasVisitedStateKey, false
        )
    }

    override fun initializeRequest() {
    }

    /**
     * One-to-one chats are never reported as blocked. Groups take the flag from chatRoom.
     */
    val isBlocked: Boolean
        get() = when (conversation.type) {
            Conversation.ConversationType.USER -> false
            Conversation.ConversationType.GROUP -> chatRoom.block
        }

    /**
     * Forwards the notification as received, with no conversation check and no null check.
     */
    override fun isSendingMessage(message: ActiveMessage?) {
        _changedMessageStatus.postValue(message)
    }

    /**
     * The callback is not invoked when the conversation is not a group or has no group.
     */
    fun leaveGroup(callback: Callback) {
        if (isGroupChat && conversation.group != null) {
            groupRepo.quitGroup(conversation.group?.group, callback)
        }
    }

    /***
     * @param totalDataCount the data count which had been loaded into the view.
     */
    fun loadHistoryMessage(
        totalDataCount: Int,
        pageSize: Int = 20,
        scrollToTop: Boolean = false
    ) {
        _loadMessages.postValue(LoadMessageParam(totalDataCount, pageSize, scrollToTop))
    }

    /**
     * Clears both the target and the listener on the shared transfer manager.
     */
    override fun onCleared() {
        super.onCleared()
        ChatManager.getInstance()?.messageTransferManager?.targetJidStr = null
        ChatManager.getInstance()?.messageTransferManager?.messageTransferManagerListener = null
    }

    /**
     * Triggers unreadMessageCount for the current conversation's JID.
     */
    fun readUnreadMessageCount() {
        _unreadMessageCount.postValue(conversation.getBarJidStr())
    }

    /**
     * Requires chatRoom to be set. Triggers reloadChatRoomMemberListResult with the room's
     * openfire JID.
     */
    fun reloadChatRoomMemberList() {
        reloadChatRoomMemberListEvent.postValue(chatRoom.openfireRoomJid)
    }

    /**
     * Replaces conversation only when the repo returns a group. Lazily cached values such as
     * targetJid and chatThreadId keep their earlier values.
     */
    fun reloadGroupConversation() {
        viewModelScope.launch {
            val group = groupRepo.getGroupByRoomId(conversation.getBarJidStr())
            if (group != null) {
                conversation = Conversation.fromGroup(group)
                conversationUpdatedResult.postValue(true)
            }
        }
    }

    /**
     * Builds a new outgoing message with an upper-case UUID id, the current user as sender and
     * author, and msgStr as both body fields.
     */
    fun send(msgStr: String, messageExtensionJsonString: String) {
        val activeMessage = ActiveMessage(
            ACMessage(
                UUID.randomUUID().toString().uppercase(Locale.ROOT),
                userJabberId,
                conversation.getBarJidStr(),
                userJabberId,
                msgStr,
                msgStr,
                Date(),
                isGroupChat,
                messageExtensionJsonString
            ), chatThreadId
        )
        // The handler post runs setValue on the main thread, so the view sees the sent message
        // after this method returns.
        mainThreadHandler.post {
            _sentMessage.setValue(activeMessage)
        }
        // Sending starts right away, without waiting for the posted UI event.
        sendMessage(activeMessage)
    }

    /**
     * Resend path: the date is refreshed first so the message is re-stamped, and the status stream
     * is updated after the send call.
     */
    fun send(message: ActiveMessage) {
        message.createDate = Date()
        sendMessage(message)
        _changedMessageStatus.postValue(message)
    }

    /**
     * Routes by conversation type to the private or group send, always addressed to the cached
     * targetJid.
     */
    private fun sendMessage(message: ActiveMessage) {
        when (conversation.type) {
            Conversation.ConversationType.USER -> {
                chatManager.sendPrivateMessage(message, targetJid)
            }

            Conversation.ConversationType.GROUP -> {
                chatManager.sendGroupMessage(message, targetJid)
            }
        }
    }

    /**
     * Does nothing for one-to-one chats. apply() writes the flag asynchronously.
     */
    fun setGroupChatHasBeenVisited(ctx: Context) {
        if (!isGroupChat) return
        ctx.getSharedPreferences("GroupChatVisitState", Context.MODE_PRIVATE).edit()
            .putBoolean(groupChatHasVisitedStateKey, true).apply()
    }

    fun setGroupDismissListener(listener: GroupDestructionListener?) {
        chatManager.groupManager.groupDestructionListener = listener
    }

    /**
     * Clears the manager's slot when one of our wrappers was installed, so passing null fully
     * detaches the listener.
     */
    fun setGroupMemberStatusListener(listener: GroupMemberStatusListener?) {
        if (internalGroupMemberStatusListener != null) {
            chatManager.groupManager.groupMemberStatusListener = null
        }
        // Member-status events whose string differs from this conversation's JID are dropped.
        if (listener != null) {
            // forward removals of this conversation's members on the main thread
            internalGroupMemberStatusListener = { reason: String ->
                if (reason == conversation.getBarJidStr()) {
                    mainThreadHandler.post { listener.memberRemoved(reason) }
                }
            }
            // Replaces whatever listener the group manager held before.
            chatManager.groupManager.groupMemberStatusListener = internalGroupMemberStatusListener
        } else {
            // The manager slot is touched only if a previous wrapper existed.
            internalGroupMemberStatusListener = null
        }
    }

    /**
     * Groups build their title from chatRoom relative to the current user.
     */
    fun title(): String {
        return when (conversation.type) {
            Conversation.ConversationType.USER -> conversation.getTitleName()
            Conversation.ConversationType.GROUP -> chatRoom.title(userJabberId)
        }
    }

    /**
     * Compares the message's bare JID with the cached targetJid.
     */
    private fun shouldHandle(message: ActiveMessage): Boolean {
        return message.barJidString == targetJid
    }

    /**
     * Maps a stored status so SENT stays SENT and every other known status loads as FAILED. An
     * unrecognised status int leaves the constructor's status in place.
     */
    internal fun toActiveMessage(msg: MessageEntity): ActiveMessage {
        return ActiveMessage(msg).apply {
            MessageStatus.fromInt(msg.status)?.let { loadedStatus ->
                status = when (loadedStatus) {
                    MessageStatus.SENT -> MessageStatus.SENT
                    else -> MessageStatus.FAILED
                }
            }
        }
    }

    /*
     * The bodies of the view model's lazy initializers, as the merged providers call them
     * (ServiceProvider 2, MultiProvider 1, ProviderLambda 2, ChatServiceSupplier 1, ViewModelSupplier).
     */
    companion object {
        /** The main-thread handler's. */
        /** The private chat with [jid] created on the backend, paired with its jid (createPrivateChat's switch). */
        @JvmStatic
        fun startPrivateChat(vm: ChatViewModel, jid: String): LiveData<Pair<String, ApiResult<Boolean>>> {
            // Shows the loader before the liveData block starts and hides it after emitting, the
            // same order as createPrivateChat.
            vm.showForegroundLoading()
            return liveData {
                emit(Pair(jid, vm.chatOperationsRepo.createPrivateChat(jid)))
                vm.hideForegroundLoading()
            }
        }

        /**
         * Bound to the main looper, so posted runnables run on the UI thread.
         */
        @JvmStatic
        fun createMainThreadHandler(): Handler = Handler(Looper.getMainLooper())

        /** The sent message event's. */
        @JvmStatic
        fun initSharedLazy(): Any = SingleLiveEvent<ActiveMessage>()

        /** The changed message status's. */
        @JvmStatic
        fun provideDefault(): Any = MutableLiveData<ActiveMessage>()

        /** The chat target's: the conversation's bare JID. */
        @JvmStatic
        fun initInstanceLazy(vm: ChatViewModel): Any = vm.conversation.getBarJidStr()

        /** The chat thread's id: the group's, or the one-to-one chat's. */
        @JvmStatic
        fun initValue(vm: ChatViewModel): Any = if (vm.isGroupChat) {
            // Same derivation as chatThreadId, computed fresh on every call.
            ChatSessionIdUtils.buildGroupChatSessionId(vm.conversation.getBarJidStr())
        } else {
            ChatSessionIdUtils.buildChatSessionId(vm.userJabberId, vm.conversation.getBarJidStr())
        }
    }

    /**
     * Builds view models through reflection, passing the repo into a constructor that takes
     * exactly one IChatOperationsRepo.
     */
    class ChatViewModelFactory(
        private val chatOperationsRepo: IChatOperationsRepo
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A model class without such a constructor makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val result = modelClass.getDeclaredConstructor(IChatOperationsRepo::class.java)
            return result.newInstance(chatOperationsRepo)
        }
    }
}

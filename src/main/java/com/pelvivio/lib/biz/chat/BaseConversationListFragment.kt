package com.pelvivio.lib.biz.chat

import app.notification.viewmodel.ChatFlowLambda
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.binding.FragmentConversationsListBinding
import app.chat.binding.PrivacyPolicyBindingImpl
import app.util2.ApiResult
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.page.ContentPageFragment
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.lib.arch.weidgets.ErrorHelper
import com.pelvivio.lib.arch.weidgets.ex.hideProgress
import com.pelvivio.lib.arch.weidgets.ex.showProgress
import com.pelvivio.lib.arch.weidgets.ex.throttleLatestSearchKeywords
import com.pelvivio.lib.biz.chat.repo.ChatRoomSearchManager
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.biz.chat.repo.model.CreateChatResp
import com.pelvivio.lib.biz.chat.repo.model.chatUserToContact
import com.pelvivio.lib.biz.chat.repo.model.roomToGroup
import com.pelvivio.lib.biz.chat.vm.ChatSearchVM
import com.pelvivio.lib.biz.chat.vm.ConversationListVM
import com.pelvivio.lib.biz.chat.vm.PrivacyPolicyVM
import com.pelvivio.lib.biz.chat.weidgets.MessageDateFormat
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.model.Conversation
import com.pelvivio.lib.chat.model.Conversationable
import com.pelvivio.lib.chat.utils.RoomUpdatedBroadcastReceiver
import com.pelvivio.lib.chat.utils.RoomUpdatedBroadcastSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.TimeZone

/**
 * The conversation list (the home's MESSAGES tab): the user's group rooms and private chats, the
 * chat search, and Start a chat. A tapped room is checked with the backend before it opens (a user
 * no longer in it is told so); a tapped person opens the private chat. The subclass names the chat
 * screen and the people picker and provides the view models.
 */
abstract class BaseConversationListFragment : ContentPageFragment() {
    var binding: FragmentConversationsListBinding? = null
    abstract val conversationVM: ConversationListVM
    abstract val searchVM: ChatSearchVM

    /** The chat privacy notice's model; the notice shows until the user accepts it. */
    abstract val privacyVM: PrivacyPolicyVM
    lateinit var launcher: ActivityResultLauncher<Intent>
    lateinit var adapter: ChatConversationAdapter<Conversationable>

    /** The chat screen (it takes the conversation under KEY_CONVERSATION). */
    abstract fun chatScreen(): Class<*>

    /** The people picker of Start a chat. */
    abstract fun peoplePicker(): Class<*>

    val viewModel: ConversationListVM get() = conversationVM

    /**
     * While the list shows: rooms or chats changed (app/factory MultiProvider kind 3), it loads
     * again; a message recorded, its last messages and unread counts are read again.
     */
    @Suppress("UNCHECKED_CAST")
    private val roomUpdatedReceiver by lazy(app.factory.MultiProvider(3, this) as () -> RoomUpdatedBroadcastReceiver)
    private val messageReceiver by lazy {
        RoomUpdatedBroadcastReceiver(RoomUpdatedBroadcastSender.ACTION_MESSAGE) { conversationVM.reloadRecentMessages() }
    }

    fun viewModel(): ConversationListVM = conversationVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Coming back from a chat: the list's last messages and rooms may have changed. The picker's
        // answer (the chat made or found) opens that chat.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val resp = it.data?.getParcelableExtra<CreateChatResp>("KEY_CREATE_CHAT_RESULT")
            val user = it.data?.getParcelableExtra<ChatUser>("KEY_PRIVATE_CHAT_USER")
            when {
                user != null -> selectUser(user)
                resp != null -> handleChatCreated(Pair(resp, ApiResult.Success(resp)))
                else -> conversationVM.initializeRequest()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConversationsListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listOf(roomUpdatedReceiver, messageReceiver).forEach { requireContext().unregisterReceiver(it) }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        contentPageVMList.add(lazy { conversationVM })
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setConversationVm(conversationVM)
        binding.setCancelListener { launcher.launch(Intent(requireContext(), peoplePicker())) }

        adapter = ChatConversationAdapter(
            conversationVM.userJId(), layoutInflater,
            MessageDateFormat(Locale.getDefault(), "EEE", TimeZone.getDefault())
        ) { onConversationClicked(it) }
        binding.conversationList.layoutManager = LinearLayoutManager(requireContext())
        binding.conversationList.adapter = adapter
        // The list loads while its answer is watched (a failure shows as the page's error).
        conversationVM.conversationsResult.observe(viewLifecycleOwner) {
            conversationVM.updateRefreshDateTime()
            onRefreshed()
        }
        conversationVM.chatConversations.observe(viewLifecycleOwner) {
            adapter.conversations = it
            adapter.notifyDataSetChanged()
        }
        conversationVM.checkRoomAccessibleResult.observe(viewLifecycleOwner) { result ->
            binding.progressBar.hideProgress(requireActivity())
            when (result) {
                is ApiResult.Success -> enterRoom(result.data, pendingChatRoom?.takeIf { it.first == result.data.openfireRoomJid })
                    .also { pendingChatRoom = null }
                is ApiResult.Failure -> ErrorHelper(requireActivity(), result.error).showError()
            }
        }

        val search = binding.searchView
        search.parent = this
        search.viewModel = searchVM
        search.binding.lifecycleOwner = viewLifecycleOwner
        search.binding.setViewModel(searchVM)
        search.adapter.currentUserJid = conversationVM.userJId()
        val query = search.binding.searchView.throttleLatestSearchKeywords(lifecycleScope) { keyword ->
            if (keyword.isBlank()) searchVM.showContent(false) else searchVM.search(keyword)
        }
        search.binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String): Boolean = true.also { query(text) }
            override fun onQueryTextChange(text: String): Boolean = true.also { query(text) }
        })
        searchVM.users.observe(viewLifecycleOwner) { (keyword, users) ->
            val rooms = conversationVM.chatConversations.value.orEmpty().filterIsInstance<ChatRoom>()
            search.searchManager.search(ChatRoomSearchManager.SearchRequest(keyword, rooms, users, conversationVM.userJId()))
        }
        listOf(roomUpdatedReceiver, messageReceiver).forEach {
            requireContext().registerReceiver(it, IntentFilter(it.action), Context.RECEIVER_NOT_EXPORTED)
        }
        conversationVM.initializeRequest()
        if (!privacyVM.isAccepted()) {
            showPrivacyNotice()
        }
    }

    private fun showPrivacyNotice() {
        val notice = PrivacyPolicyBindingImpl(null, layoutInflater.inflate(R.layout.chat_biz_layout_privacy_policy, null, false))
        notice.lifecycleOwner = viewLifecycleOwner
        notice.setViewModel(privacyVM)
        privacyVM.initializeRequest()
        ActiveAlertDialog.show(
            requireContext(),
            contentView = notice.root,
            positiveText = getString(R.string.ok).unify(),
            positiveAction = { privacyVM.accept() },
        )
    }

    /** Opens the chat screen on the conversation ([extra]: the room just made, and whether it is new). */
    fun openConversation(launcher: ActivityResultLauncher<Intent>, conversation: Conversation, extra: Any?) {
        val intent = Intent(requireContext(), chatScreen()).putExtra(KEY_CONVERSATION, conversation)
        (extra as? Pair<*, *>)?.let { intent.putExtra(KEY_NEW_ROOM, it.second == true) }
        launcher.launch(intent)
    }

    /** A tapped room is checked with the backend first; a tapped person's chat opens. */
    fun onConversationClicked(conversation: Any?) {
        ChatFlowLambda(7, this)(conversation)
    }

    /** The room Start a chat made or found (its JID, and whether it is new), opened once the backend lets the user in. */
    var pendingChatRoom: Pair<String, Boolean>? = null

    /** The picker's answer ([pair]: the request and its answer): the room made or found opens. */
    fun handleChatCreated(pair: Pair<*, *>) {
        app.bootstrap.MultiCallback(2, conversationVM).invoke(pair)
        val resp = ((pair.second as? ApiResult.Success<*>)?.data as? CreateChatResp) ?: return
        pendingChatRoom = Pair(resp.openfireRoomJid, !resp.existing)
        openChatRoom()
    }

    /** Opens the pending room, its access checked with the backend first. */
    fun openChatRoom() {
        val room = pendingChatRoom ?: return
        binding!!.progressBar.showProgress(requireActivity())
        viewModel.checkRoomAccessibleEvent.postValue(room.first)
    }

    /** The list's answer came: the pull to refresh stops. */
    fun onRefreshed() {
        binding?.refreshLayout?.isRefreshing = false
    }

    /** The list shows its first page: the newest conversation is in view. */
    fun onContentShown() {
        binding?.conversationList?.scrollToPosition(0)
    }

    /** Asks the backend whether the user may still enter the room (the answer opens it). */
    fun checkRoomAccess(room: ChatRoom) {
        binding!!.progressBar.showProgress(requireActivity())
        viewModel.checkRoomAccessibleEvent.postValue(room.openfireRoomJid)
    }

    /** The room as the backend has it now: entered when the user is in it, else they are told. */
    fun enterRoom(room: ChatRoom, pair: Pair<*, *>?) {
        app.callback.ChatRoomEventHandler(1, this, pair).invoke(room)
    }

    /** A person picked in the search: their private chat opens (the first message makes it). */
    fun selectUser(user: ChatUser) {
        openConversation(launcher, Conversation.fromUser(chatUserToContact(user)), null)
    }

    /**
     * Enters a room the user may access: it is stored in the chat database, entered on the chat
     * server, and its chat opens.
     */
    class EnterRoomTask(
        private val pair: Pair<*, *>?,
        private val room: ChatRoom,
        private val fragment: BaseConversationListFragment,
        @Suppress("UNUSED_PARAMETER") completion: Any?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val repo = ChatManager.instance?.groupRepo ?: return
            repo.updateGroup(room.roomToGroup())
            repo.tryEnterRoom(room.openfireRoomJid)
            val group = repo.getGroupByRoomId(room.openfireRoomJid) ?: room.roomToGroup()
            withContext(Dispatchers.Main) {
                fragment.openConversation(fragment.launcher, Conversation.fromGroup(group), pair)
            }
        }
    }

    companion object {
        const val KEY_CONVERSATION = "KEY_CONVERSATION"
        const val KEY_NEW_ROOM = "KEY_NEW_ROOM"
    }
}

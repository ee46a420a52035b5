package com.pelvivio.lib.biz.chat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.LoadMoreListVM
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView.LoadMoreState
import com.pelvivio.lib.biz.chat.repo.IChatOperationsRepo
import com.pelvivio.lib.biz.chat.repo.IChatUserRepo
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.biz.chat.repo.model.CreateChatResp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The people picker that starts a chat or adds people to a group: the backend's user search a page
 * at a time (the user and the people in [excludedJids] left out), the people selected so far, and
 * what Next does with them: one person opens a private chat, several make a group, and with a
 * [roomJId] they join that group.
 */
class CreateChatVM(
    private val userRepo: IChatUserRepo,
    private val operationsRepo: IChatOperationsRepo,
    private val currentUserJid: String,
    val roomJId: String?,
    private val excludedJids: List<String>
) : LoadMoreListVM() {

    private val selected = mutableListOf<ChatUser>()
    private val selectedUserCount = MutableLiveData(0)
    private val selectUser = MutableLiveData<ChatUser>()
    private val removeUser = MutableLiveData<ChatUser>()
    private val showSelectedUserList = MutableLiveData(false)
    private val loadFirstPage = MutableLiveData<List<ChatUser>>()
    private val loadNextPage = MutableLiveData<List<ChatUser>>()
    private val createPrivateChat = MutableLiveData<ChatUser>()
    private val createMultiUserChat = MutableLiveData<ApiResult<CreateChatResp>>()
    private val addUserToChat = MutableLiveData<Pair<String, ApiResult<Boolean>>>()

    private var keyword = ""
    private var page = 0
    private var pages = 0
    private var request: Job? = null

    fun getCurrentUserJId(): String = currentUserJid

    fun getSelectedUserCount(): LiveData<Int> = selectedUserCount
    fun getSelectUser(): LiveData<ChatUser> = selectUser
    fun getRemoveUser(): LiveData<ChatUser> = removeUser
    fun getShowSelectedUserList(): LiveData<Boolean> = showSelectedUserList
    fun getLoadFirstPage(): LiveData<List<ChatUser>> = loadFirstPage
    fun getLoadNextPage(): LiveData<List<ChatUser>> = loadNextPage
    fun getLoadMoreState(): LiveData<LoadMoreState> = loadMoreState
    fun getCreatePrivateChat(): LiveData<ChatUser> = createPrivateChat
    fun getCreateMultiUserChat(): LiveData<ApiResult<CreateChatResp>> = createMultiUserChat
    /** The room and the answer to adding the selected people to it. */
    fun getAddUserToChat(): LiveData<Pair<String, ApiResult<Boolean>>> = addUserToChat

    fun containsUser(user: ChatUser): Boolean = selected.any { it.userJid == user.userJid }

    fun selectedUsers(): List<ChatUser> = selected.toList()

    /** Selects the person, or deselects them when they are selected already. */
    fun selectUser(user: ChatUser) {
        val index = selected.indexOfFirst { it.userJid == user.userJid }
        if (index >= 0) {
            removeUser.value = selected.removeAt(index)
        } else {
            selected.add(0, user)
            selectUser.value = user
        }
        selectedUserCount.value = selected.size
        showSelectedUserList.value = selected.isNotEmpty()
    }

    /** A new search: the first page of the people whose name holds the keyword. */
    fun search(keyword: String) {
        this.keyword = keyword.trim()
        requestFirstPageData()
    }

    fun requestFirstPageData() {
        initializeRequest()
    }

    override fun initializeRequest() {
        super.initializeRequest()
        load(1)
    }

    override fun loadMore() {
        if (page in 1 until pages && loadMoreState.value != LoadMoreState.STATE_LOADING) {
            loadMoreState.postValue(LoadMoreState.STATE_LOADING)
            load(page + 1)
        }
    }

    private fun load(next: Int) {
        request?.cancel()
        request = viewModelScope.launch {
            when (val result = userRepo.requestChatUsers(keyword, next)) {
                is ApiResult.Success -> {
                    val users = (result.data.records ?: listOf()).filter { it.userJid != currentUserJid && it.userJid !in excludedJids }
                    page = next
                    pages = result.data.pages ?: next
                    if (next == 1) {
                        loadFirstPage.value = users
                        showContent(users.isNotEmpty())
                    } else {
                        loadNextPage.value = users
                    }
                    loadMoreState.value = if (page < pages) LoadMoreState.STATE_IDLE else LoadMoreState.STATE_NO_MORE
                }
                is ApiResult.Failure -> if (next == 1) {
                    showContentError(result.error)
                } else {
                    loadMoreState.value = LoadMoreState.STATE_ERROR
                }
            }
        }
    }

    /**
     * Next: with a room, adds the selected people to it; else one person opens a private chat
     * (made with the first message) and several make a group.
     */
    fun next() {
        val jids = selected.map { it.userJid }
        when {
            roomJId != null -> viewModelScope.launch {
                showForegroundLoading()
                addUserToChat.value = roomJId to operationsRepo.addMember(roomJId, jids)
                hideForegroundLoading()
            }
            selected.size == 1 -> createPrivateChat.value = selected[0]
            selected.size > 1 -> viewModelScope.launch {
                showForegroundLoading()
                createMultiUserChat.value = operationsRepo.createMultiUserChat(jids)
                hideForegroundLoading()
            }
        }
    }

    class CreateChatVMFactory(
        private val userRepo: IChatUserRepo,
        private val operationsRepo: IChatOperationsRepo,
        private val currentUserJid: String,
        private val roomJId: String?,
        private val excludedJids: List<String>
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CreateChatVM(userRepo, operationsRepo, currentUserJid, roomJId, excludedJids) as T
    }
}

/*
 * Backs a group chat settings screen: each action posts a value to a private or public
 * MutableLiveData trigger, and switchMap turns it into a coroutine-backed LiveData that calls
 * IChatOperationsRepo and emits the ApiResult. On success, most actions also update the in-memory
 * ChatRoom or RoomMember and the local GroupRepo before emitting, so observers see local state
 * that already matches. Nothing runs until the matching result LiveData is observed, because
 * switchMap is lazy. The chatRoom property is shared state: reloading the member list replaces it,
 * and later rename and dismiss calls use the new instance.
 */
package com.pelvivio.lib.biz.chat.vm

import coroutine.CoroutineHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import app.util2.ApiResult
import app.util2.ApiResult.Failure
import app.util2.ApiResult.Success
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import com.pelvivio.lib.arch.weidgets.ProgressDialog
import com.pelvivio.lib.biz.chat.repo.IChatOperationsRepo
import com.pelvivio.lib.biz.chat.repo.model.BlockMemberReq
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.RoomMember
import com.pelvivio.lib.biz.chat.repo.model.SyncRoomResp
import com.pelvivio.lib.biz.chat.repo.model.roomMemberToGroupMember
import com.pelvivio.lib.biz.chat.repo.model.roomToGroup
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.group.GroupRepo
import app.callbacks.UiCallbackLambda

class GroupSettingsVM(
        private val chatRepo: IChatOperationsRepo,
        chatRoom: ChatRoom
) : ContentPageViewModel() {

    /**
     * 当前群聊
     */
    var chatRoom = chatRoom

    private val _changeGroupName = MutableLiveData<String>()
    /**
     * Each new name replaces the previous inner LiveData. The room is read when the coroutine
     * runs, not when the name was posted. The emitted pair lets the UI match a result to the name
     * it asked for.
     */
    val changeGroupName: LiveData<Pair<String, ApiResult<Boolean>>> = _changeGroupName.switchMap {
        showForegroundLoading()
        CoroutineHelper.liveData {
            val room = this@GroupSettingsVM.chatRoom
            val result = chatRepo.changeCustomGroupName(room.openfireRoomJid, it!!).apply {
                // The subject is set before roomToGroup() so the group written locally carries the
                // new name.
                onSuccess { _ ->
                    //更新本地缓存数据
                    room.subject = it
                    //更新本地数据
                    ChatManager.instance?.groupRepo?.updateGroup(room.roomToGroup())
                }
            }
            emit(it to result)
            hideForegroundLoading()
        }
    }


    fun changeGroupName(groupName: String) {
        // postValue works from any thread, but two posts before the main thread handles them
        // deliver only the second name.
        _changeGroupName.postValue(groupName)
    }

    private val _changeNickName = MutableLiveData<ChangeNickNameParam>()
    val changeNickName: LiveData<Pair<ChangeNickNameParam, ApiResult<Boolean>>> = _changeNickName.switchMap {
        showForegroundLoading()
        CoroutineHelper.liveData {
            // Always uses the logged-in user's JID, so only that user's own nickname in the given
            // room is changed.
            val result = chatRepo.changeMemberNickName(it.roomJId, userJId, it.nickName)
            when (result) {
                is Success -> {
                    // The member object is changed in place, so any list holding it shows the new
                    // nickname; position is only carried back in the pair.
                    it.member.nickName = it.nickName
                    groupRepo.updateGroupMemberNickNameByJId(userJId, it.roomJId, it.nickName)
                }
                is Failure -> {
                }
            }
            emit(it to result)
            hideForegroundLoading()
        }
    }

    fun changeNickName(position: Int, member: RoomMember, nickName: String, roomJId: String) {
        _changeNickName.postValue(ChangeNickNameParam(position, member, nickName, roomJId))
    }

    data class ChangeNickNameParam(
            val position: Int,
            val member: RoomMember,
            val nickName: String,
            val roomJId: String
    )


    val muteEvent = MutableLiveData<ChatRoom>()
    val muteResult: LiveData<ApiResult<Unit>> = muteEvent.switchMap { switchToMuteResult(it) }

    fun switchToMuteResult(it: ChatRoom): LiveData<ApiResult<Unit>> {
        return CoroutineHelper.liveData {
            // Asks the server for the opposite of the current flag. For example, mute false sends
            // true, and a true reply flips the local flag to true. A successful false reply leaves
            // the flag alone but still emits Success(Unit).
            val result: ApiResult<Unit> = chatRepo.muteRoom(it!!.openfireRoomJid, !it.mute).let { res ->
                when (res) {
                    is Success -> {
                        if (res.value) {
                            it.mute = !it.mute
                        }
                        Success(Unit)
                    }
                    is Failure -> {
                        res
                    }
                }
            }
            emit(result)

            // Runs after emit on success and on failure alike, and writes whatever the mute flag
            // now holds.
            ChatManager.instance?.groupRepo?.updateGroup(it!!.roomToGroup())
        }
    }

    /**
     * True only while a member sync is in flight; it starts as false.
     */
    private val _syncingMember = MutableLiveData<Boolean>(false)
    val syncingMember: LiveData<Boolean> = _syncingMember


    val syncMemberEvent = MutableLiveData<ChatRoom>()
    @Suppress("UNCHECKED_CAST")
    val syncMemberResult: LiveData<ApiResult<SyncRoomResp>> = syncMemberEvent.switchMap { UiCallbackLambda(5, this)(it) as LiveData<ApiResult<SyncRoomResp>> }

    fun switchToSyncMemberResult(room: ChatRoom): LiveData<ApiResult<SyncRoomResp>> {
        return CoroutineHelper.liveData {
            _syncingMember.postValue(true)
            val resp = chatRepo.syncRoom(room.openfireRoomJid).apply {
                onSuccess {
                    // An empty newUsers list skips both the database insert and the in-memory add.
                    if (it.newUsers.isNotEmpty()) {
                        val rMembers = it.newUsers
                        val gMembers = rMembers.map { roomMember -> roomMemberToGroupMember(room.id, room.openfireRoomJid, roomMember) }
                        groupRepo.insertGroupMembers(gMembers)
                        room.addNewMembers(rMembers)
                    }
                }
            }
            emit(resp)
            _syncingMember.postValue(false)
        }
    }

    val blockMemberEvent = MutableLiveData<BlockMemberReq>()
    val blockMemberResult: LiveData<ApiResult<Boolean>> = blockMemberEvent.switchMap {
        return@switchMap CoroutineHelper.liveData {
            // A null member JID is sent as an empty string. No loading indicator is shown for
            // blocking.
            val temp = it.member.userJid ?: ""
            emit(chatRepo.blockRoomMember(it.roomJid, temp, it.block))
        }
    }

    private val _dismissChatRoom = MutableLiveData<String>()
    val dismissChatRoom: LiveData<ApiResult<Boolean>> = _dismissChatRoom.switchMap { switchToDismissChatRoom(it) }

    fun switchToDismissChatRoom(it: String): LiveData<ApiResult<Boolean>> {
        // The dialog appears as soon as switchMap runs with the posted message. It is hidden
        // before the result is emitted.
        showForegroundMessageLoading(ProgressDialog.ProgressDialogParam(it))
        return CoroutineHelper.liveData {
            val result = chatRepo.dismissChatRoom(chatRoom.openfireRoomJid)
            hideForegroundMessageLoading()
            emit(result)
        }
    }

    fun dismissChatRoom(loadingMessage: String) {
        _dismissChatRoom.postValue(loadingMessage)
    }


    private val reloadChatRoomMemberListEvent = MutableLiveData<String>()
    val reloadChatRoomMemberListResult: LiveData<ApiResult<ChatRoom>> = reloadChatRoomMemberListEvent.switchMap {
        CoroutineHelper.liveData {
            val resp = chatRepo.chatRoomsTreeModelMember(it!!).apply {
                onSuccess {
                    // Replaces the shared room, so later calls that read chatRoom act on the
                    // reloaded instance.
                    this@GroupSettingsVM.chatRoom = it
                }
            }
            emit(resp)
        }
    }

    /**
     * Throws if ChatManager.instance is null, unlike the safe calls used when renaming and muting.
     */
    private val groupRepo: GroupRepo
        get() = ChatManager.instance!!.groupRepo

    /**
     * Read fresh on every access from the login manager.
     */
    val userJId
        get() = ChatManager.instance!!.loginManager.getJabberId()

    fun reloadChatRoomMemberList() {
        reloadChatRoomMemberListEvent.postValue(chatRoom.openfireRoomJid)
    }

    /**
     * No initial request is made; the page only clears its loading state.
     */
    override fun initializeRequest() {
        hideLoading()
    }

    companion object {
        @JvmStatic
        fun switchToSyncMemberResult(vm: GroupSettingsVM, room: ChatRoom) = vm.switchToSyncMemberResult(room)
    }

    class GroupSettingsVMFactory(private val operationsRepo: IChatOperationsRepo, private val chatRoom: ChatRoom) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Uses reflection: modelClass must have a public constructor taking exactly
            // (IChatOperationsRepo, ChatRoom), or getConstructor throws NoSuchMethodException.
            return modelClass.getConstructor(IChatOperationsRepo::class.java, ChatRoom::class.java).newInstance(operationsRepo, chatRoom)
        }
    }
}

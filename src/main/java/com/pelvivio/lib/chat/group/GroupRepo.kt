/*
 * Keeps the app's chat groups in step between the local database (groups, members, messages,
 * recent-message entries) and the XMPP rooms the user is in, with the in-memory list groupItems
 * naming the rooms to enter or leave. saveRemoteGroups replaces the stored groups with a remote
 * list and then enters rooms, while fetchGroup and handleInvitation add or refresh a single group.
 * dismissGroup and quitGroup act on the server room first and forget the group locally only after
 * that succeeds. As a connection observer it retries entering rooms on every status change, and
 * all bulk enter or leave work is skipped unless the connection is CONNECTED and groupItems is
 * non-empty. The companion's filter is shared by every instance and drops blocked groups from bulk
 * entering and leaving.
 */
package com.pelvivio.lib.chat.group

import android.util.Log
import com.pelvivio.lib.chat.common.Callback
import com.pelvivio.lib.chat.connections.ConnectionObservable
import com.pelvivio.lib.chat.connections.MessageConnectionStatus
import com.pelvivio.lib.chat.database.ChatDatabase
import com.pelvivio.lib.chat.database.entities.GroupEntity
import com.pelvivio.lib.chat.database.entities.GroupEntityWithGroupMembers
import com.pelvivio.lib.chat.database.entities.GroupMemberEntity
import com.pelvivio.lib.chat.group.xmpp.XMPPChatRoomManager
import com.pelvivio.lib.chat.history.IMessageRepo
import com.pelvivio.lib.chat.history.RecentMessageRepo
import com.pelvivio.lib.chat.login.repo.LoginManager
import com.pelvivio.lib.chat.xmppsmack.XMPPSmackConnection
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.Date
import java.util.Observable
import java.util.Observer

class GroupRepo(daoSession: ChatDatabase,
                private val loginManager: LoginManager,
                internal val xmppChatRoomManager: XMPPChatRoomManager,
                private val recentMessageRepo: RecentMessageRepo,
                private val messageRepo: IMessageRepo,
                private val smackConnection: XMPPSmackConnection
): Observer {
    /**
     * Read by tryEnterRoom, tryEnterRooms and tryLeaveRooms; it is only ever reassigned, by
     * replaceGroupItem and saveRemoteGroups, never changed in place.
     */
    private var groupItems: MutableList<GroupEntityWithGroupMembers> = mutableListOf()
    private val groupMemberDBStore: GroupMemberDBStore = GroupMemberDBStore(daoSession)
    private val groupDBStore: GroupDBStore = GroupDBStore(daoSession)
    /**
     * Holds at most one listener, so adding a listener replaces the previous one.
     */
    private var leaveRoomListener: LeaveRoomListener? = null
    companion object {
        internal val TAG = "ActiveChat: " + javaClass.simpleName
        /**
         * Shared by all instances; while it is null no group counts as blocked, because each
         * filter falls back to true.
         */
        private var groupRepoFilter: GroupRepoFilter? = null
        fun getGroupRepoFilter(): GroupRepoFilter? {
            return groupRepoFilter
        }
        fun setGroupRepoFilter(filter: GroupRepoFilter?) {
            groupRepoFilter = filter
        }

        /** What the repo's lazily run no-op work gives (nothing). */
        @JvmStatic
        fun getUnit() = Unit
    }
    init {
        // Registration happens in the constructor, so update() can run as soon as the object
        // exists, even before saveRemoteGroups has filled groupItems.
        ConnectionObservable.getInstance()?.addObserver(this)
    }
    /**
     * Destroys the group's room (its owner only) and then removes the group from the database; the
     * callback gets the group's JID, or an error.
     */
    fun dismissGroup(group: GroupEntity?, callback: Callback?) {
        // A null group fails at once on the caller's thread, before any coroutine starts.
        if (group == null) {
            callback?.completion(null, dismissGroupError())
            return
        }
        GlobalScope.launch {
            try {
                // If destroying the room throws, the local group, its messages and its groupItems
                // entry are all kept.
                xmppChatRoomManager.destroyRoom(group.groupJid)
            } catch (e: Exception) {
                Log.e(TAG, "dismissGroup failed: ${group.groupJid}", e)
                callback?.completion(null, destroyXMPPRoomError())
                return@launch
            }
            // Local cleanup runs only after the server call returned without an exception.
            forgetGroup(group)
            callback?.completion(group.groupJid, null)
        }
    }

    /**
     * Leaves the group's room and removes the group from the database; the callback gets the
     * group's JID, or an error.
     */
    fun quitGroup(group: GroupEntity?, callback: Callback?) {
        if (group == null) {
            callback?.completion(null, leaveGroupError())
            return
        }
        GlobalScope.launch {
            try {
                // As in dismissGroup, a failed leave keeps every local record of the group.
                xmppChatRoomManager.leaveRoom(group.groupJid)
            } catch (e: Exception) {
                Log.e(TAG, "quitGroup failed: ${group.groupJid}", e)
                callback?.completion(null, leaveGroupError())
                return@launch
            }
            forgetGroup(group)
            callback?.completion(group.groupJid, null)
        }
    }

    private suspend fun forgetGroup(group: GroupEntity) {
        // The database is cleaned first; removing the group from groupItems stops later calls to
        // tryEnterRooms from entering it again.
        cleanGroupInDB(group)
        replaceGroupItem(group.groupJid, null)
    }

    /** groupItems may be the caller's list, so it is replaced rather than changed. */
    private fun replaceGroupItem(groupJid: String, group: GroupEntityWithGroupMembers?) {
        synchronized(this) {
            // Example: with items [a, b], replacing b with b2 gives [a, b2], since the new entry
            // is appended at the end; passing null instead gives [a].
            groupItems = Collections.synchronizedList(
                groupItems.filter { it.group.groupJid != groupJid }.toMutableList().apply { if (group != null) add(group) })
        }
    }
    /**
     * Order: members and the group row, then all of the group's messages, then its recent-message
     * entry.
     */
    suspend fun cleanGroupInDB(group: GroupEntity) {
        deleteGroup(group)
        messageRepo.removeAllMessagesOfGroup(group)
        recentMessageRepo.deleteRecentMessage(group.groupJid)
    }

    suspend fun updateGroup(group: GroupEntityWithGroupMembers) {
        // Only an already stored group is updated; an unknown one is ignored and not inserted.
        val groupEntity = groupDBStore.getGroupByRoomId(group.group.groupJid)
        if (groupEntity != null) {
            groupDBStore.updateGroup(group)
        }
    }

    suspend fun insertGroupMembers(members: List<GroupMemberEntity>) {
        groupMemberDBStore.insertGroupMembers(members)
    }

    suspend fun getGroupMemberByMemberId(memberJid: String, groupJid: String): GroupMemberEntity? {
        return groupMemberDBStore.findGroupMemberBy(memberJid, groupJid)
    }

    /**
     * Reads the group named groupId (a group's room name is its id) with its current members, and
     * keeps it as the group entered on reconnect; an unknown group is an error.
     */
    fun fetchGroup(groupId: Long, callback: Callback) {
        GlobalScope.launch {
            // The numeric id is looked up as text, so 42 looks up the room "42".
            val group = groupDBStore.getGroupByRoomId(groupId.toString())
            if (group == null) {
                callback.completion(null, fetchGroupError())
                return@launch
            }
            // Adds the group to groupItems, or refreshes its entry there.
            replaceGroupItem(group.group.groupJid, group)
            callback.completion(group, null)
        }
    }

    /**
     * An invitation to the room groupName: the group is stored (with an empty conversation) if it
     * is new, its room is entered, and the callback gets the group's JID, or an error when the room
     * can't be entered.
     */
    fun handleInvitation(groupName: String?, callback: Callback) {
        if (groupName.isNullOrEmpty()) {
            callback.completion(null, fetchGroupError())
            return
        }
        GlobalScope.launch {
            var group = groupDBStore.getGroupByRoomId(groupName)
            // A group not yet stored is created with no members and saved along with a
            // recent-message entry, so it appears in the stored groups before its room is entered.
            if (group == null) {
                group = GroupEntityWithGroupMembers(GroupEntity(groupName, null, Date().time, null, true), listOf())
                groupDBStore.saveGroupItems(listOf(group))
                recentMessageRepo.createRecentGroupMessages(listOf(group.group))
            }
            replaceGroupItem(groupName, group)
            // Runs before enterRoomSync, just as saveRemoteGroups does for every remote group
            // before it enters rooms.
            xmppChatRoomManager.clearNoPermissionRoomsFor(listOf(groupName))
            xmppChatRoomManager.enterRoomSync(loginManager.getJabberId(), groupName, false) { error ->
                callback.completion(if (error == null) groupName else null, if (error == null) null else createXMPPRoomError())
            }
        }
    }
   suspend fun getGroupByRoomId(roomId: String): GroupEntityWithGroupMembers? {
       return groupDBStore.getGroupByRoomId(roomId)
   }
    /**
     * Unlike fetchGroup, an unknown group is passed to the callback as null with no error.
     */
    suspend fun fetchGroupDetail(groupJid: String, callback: Callback) {
        val entityWithGroupMember = groupDBStore.getGroupByRoomId(groupJid)
        callback.completion(entityWithGroupMember, null)
    }

    fun tryForceEnterRoom(groupJid: String) {
        try {
            val accountId: String = loginManager.getJabberId()
            // Passes true where handleInvitation passes false, and ignores the result; exceptions,
            // including those from getJabberId, are only logged.
            xmppChatRoomManager.enterRoomSync(accountId, groupJid, true) { }
        } catch (e: Exception) {
            Log.e(TAG, "tryForceEnterRoom failed" + ": $groupJid", e)
        }
    }
    suspend fun tryEnterRoom(groupJid: String) {
        val recentTimeStamps: Map<String, Date> = recentMessageRepo.recentMessageTimestamps()
        // Only a room that has a recent-message timestamp is entered; any other groupJid does
        // nothing.
        if (recentTimeStamps[groupJid] != null) {
            val accountJid: String = loginManager.getJabberId()
            // The list is empty when groupJid is not in groupItems or its group is blocked by the
            // filter.
            val groups = groupItems.filter { it.group.groupJid == groupJid }.map {
                it.group
            }.filter {
                groupRepoFilter?.isGroupNotBlocked(it) ?: true
            }
            // timestamps are read again right before entering the rooms
            val latestTimeStamps: Map<String, Date> = recentMessageRepo.recentMessageTimestamps()
            xmppChatRoomManager.enterRoomsAsync(accountJid, groups, latestTimeStamps)
        }
    }

    suspend fun tryEnterRooms() {
        Log.d(TAG,
                "tryEnterRooms" + " isXmppConnected : " + isXmppConnected() + ", groupItems.isNotEmpty :" + groupItems.isNotEmpty())
        // Nothing happens while disconnected or before any groups are known.
        if (!isXmppConnected() || groupItems.isEmpty()) {
            return
        }
        Log.d(TAG, "tryEnterRooms")
        val accountId: String = loginManager.getJabberId()
        // Example: items [a, b, c] with b blocked leave [a, c] to enter.
        val groups = groupItems.map { it.group }
            .filter {
                groupRepoFilter?.isGroupNotBlocked(it) ?: true
            }
        // Each room is entered with the recent-message timestamps read here.
        val recentTimeStamps: Map<String, Date> = recentMessageRepo.recentMessageTimestamps()
        return xmppChatRoomManager.enterRoomsAsync(
            accountId, 
            groups,
            recentTimeStamps)
    }
    private fun isXmppConnected(): Boolean {
        return smackConnection.connectionStatus() == MessageConnectionStatus.CONNECTED
    }

    fun tryLeaveRooms(completionHandler: (Throwable?) -> Unit) {
        Log.d(TAG,
                "tryLeaveRooms" + " isXmppConnected : " + isXmppConnected() + ", groupItems.isNotEmpty :" + groupItems.isNotEmpty())
        // On this early return completionHandler is called with no error, as there is nothing to leave.
        if (!isXmppConnected() || groupItems.isEmpty()) {
            completionHandler(null)
            return
        }
        Log.d(TAG, "tryLeaveRooms")

        // Blocked groups are not left, just as they are not entered.
        val groups = groupItems.map { it.group }
            .filter {
                groupRepoFilter?.isGroupNotBlocked(it) ?: true}
        return xmppChatRoomManager.leaveRoomsAsync(groups,
                completionHandler
               )
    }
    suspend fun queryAllGroups(): List<GroupEntityWithGroupMembers> {
        return groupDBStore.allGroups()
    }
    suspend fun saveRemoteGroups(groups: List<GroupEntityWithGroupMembers>) {
        // The database is written first, then groupItems, then rooms are entered, so tryEnterRooms
        // sees the new list.
        saveRemoteGroupsToDB(groups)
        // An empty list still empties groupItems, even though saveRemoteGroupsToDB then leaves the
        // database unchanged.
        groupItems = Collections.synchronizedList(groups)
        xmppChatRoomManager.clearNoPermissionRoomsFor(groups.map {
            it.group.groupJid
        })
        tryEnterRooms()
    }

    private suspend fun saveRemoteGroupsToDB(groups: List<GroupEntityWithGroupMembers>?) {
        // A null or empty remote list keeps every local group.
        if (groups == null || groups.isEmpty()) return
        // Must run before deleteAllGroups, because it reads the local groups that are about to be
        // wiped.
        findDeletedGroupsAndCleanData(groups)
        // Every member and group row is wiped and rewritten from the remote list, so local-only
        // groups disappear.
        groupMemberDBStore.deleteAllGroupMembers()
        groupDBStore.deleteAllGroups()
        groupDBStore.saveGroupItems(groups)
        groups.forEach {
            groupDBStore.updateGroupNameIfNoNaturalName(it)
        }

        // A recent-message entry is created for every remote group.
        recentMessageRepo.createRecentGroupMessages(groups.map {it.group})
    }
    private suspend fun findDeletedGroupsAndCleanData(groups: List<GroupEntityWithGroupMembers>) {
        // Example: local a, b, c and remote b, c, d give a deleted set of {a}, so only a's
        // messages and recent entry are removed.
        val allLocalGroups = groupDBStore.allGroups()
        // find the deleted rooms
        val localGroupIds= allLocalGroups.map { it.group.groupJid }
        val remoteGroupIds= groups.map { it.group.groupJid }
        val localGroupJidSet = localGroupIds.toSet()
        val remoteGroupJidSet = remoteGroupIds.toSet()
        val deletedGroupsSet = localGroupJidSet.toMutableSet();
        deletedGroupsSet.removeAll(remoteGroupJidSet)
        val deletedGroupsEntityWithGroupMembers = mutableListOf<GroupEntityWithGroupMembers>()
        deletedGroupsSet.forEach {
            val localGroups = allLocalGroups.firstOrNull { localGroup -> localGroup.group.groupJid == it }
            if (localGroups != null) {
                deletedGroupsEntityWithGroupMembers.add(localGroups)
            }
        }
        // If no local group is missing from the remote list, nothing is deleted.
        if (deletedGroupsEntityWithGroupMembers.isEmpty()) return
        val deletedGroups = deletedGroupsEntityWithGroupMembers.map { it.group }
        deleteGroupsRelated(deletedGroups)
    }
    /**
     * Removes only messages and recent entries; the group rows themselves go later, in
     * deleteAllGroups.
     */
    private suspend fun deleteGroupsRelated(deletedGroups: List<GroupEntity>) {
        messageRepo.deleteGroupMessages(deletedGroups)
        recentMessageRepo.deleteRecentGroupMessages(deletedGroups)
    }
    private suspend fun deleteGroup(groupEntity: GroupEntity) {
        // A group's members are deleted before the group row.
        groupMemberDBStore.deleteAllGroupMembers(groupEntity.groupJid)
        groupDBStore.deleteGroup(groupEntity)
    }

    fun removeLeaveRoomListener() {
        leaveRoomListener = null
    }

    fun addLeaveRoomListener(listener: LeaveRoomListener) {
        leaveRoomListener = listener
    }

    override fun update(o: Observable?, arg: Any?) {
        GlobalScope.launch {
            // The observer argument must be a Boolean; anything else makes the cast throw inside
            // the coroutine.
            val isOnline = arg as Boolean
            Log.d(TAG, "update: isConnected: $isOnline")
            if (isOnline) {
                xmppChatRoomManager.clearAllNoPermissionRooms()
            }
            // Called when the connection goes offline too, but tryEnterRooms returns early unless
            // the status is CONNECTED.
            tryEnterRooms()
        }
    }

    /**
     * Always returns groupJid, even for an unknown group; the group row, its members and its
     * groupItems entry stay untouched.
     */
    suspend fun removeGroup(groupJid: String): String {
        val groupEntityWithGroupMembers = groupDBStore.getGroupByRoomId(groupJid)
        if (groupEntityWithGroupMembers != null) {
            val group = groupEntityWithGroupMembers.group
            removeGroupData(group)
        }
        return groupJid
    }

    private suspend fun removeGroupData(group: GroupEntity) {
        val deletedGroups = mutableListOf<GroupEntity>()
        deletedGroups.add(group)
        messageRepo.deleteGroupMessages(deletedGroups)
        recentMessageRepo.deleteRecentGroupMessages(deletedGroups)
    }

    suspend fun updateGroupMemberNickNameByJId(memberJId: String, groupJID: String, nickName: String) {
        var groupMember = groupMemberDBStore.findGroupMemberBy(memberJId, groupJID)
        // An unknown member or group leaves the database unchanged.
        if (groupMember != null) {
            groupMember.nickName = nickName
            groupMemberDBStore.update(groupMember)
        }
    }
}

/*
 * Lists the kinds of group failures and builds an ACError for each one. Every builder uses the
 * enum constant's ordinal as the numeric code and pairs it with a fixed message. Because the codes
 * come from ordinals, reordering or inserting constants changes the code that every later error
 * carries.
 */
package com.pelvivio.lib.chat.group

import com.pelvivio.lib.chat.error.ACError

internal enum class GroupError {
    ERROR_FETCH_ALL_GROUPS,
    ERROR_FETCH_LOCAL_GROUPS,
    ERROR_CREATE_XMPP_ROOM,
    ERROR_CREATE_CHANNEL,
    ERROR_DISMISS_GROUP,
    ERROR_DESTROY_XMPP_ROOM,
    ERROR_FETCH_GROUP,
    ERROR_SAVE_GROUP_INFO,
    ERROR_ENTER_ROOM,
    ERROR_ADD_GROUP_MEMBER,
    ERROR_REMOVE_GROUP_MEMBER,
    ERROR_QUIT_GROUP
}

/**
 * ERROR_CREATE_XMPP_ROOM is the third constant, so this code is 2. The message points the user at
 * the network rather than naming the operation.
 */
internal fun createXMPPRoomError(): ACError {
    return ACError(GroupError.ERROR_CREATE_XMPP_ROOM.ordinal, "Please check network connection")
}

internal fun fetchAllGroupsError(): ACError {
    return ACError(GroupError.ERROR_FETCH_ALL_GROUPS.ordinal, "fetch all groups failed")
}

internal fun fetchLocalGroupsError(): ACError {
    return ACError(GroupError.ERROR_FETCH_LOCAL_GROUPS.ordinal, "fetch local groups failed")
}

internal fun createChannelError(): ACError {
    return ACError(GroupError.ERROR_CREATE_CHANNEL.ordinal, "create channel failed")
}

internal fun dismissGroupError(): ACError {
    return ACError(GroupError.ERROR_DISMISS_GROUP.ordinal, "Dismiss group failed")
}

internal fun destroyXMPPRoomError(): ACError {
    return ACError(GroupError.ERROR_DESTROY_XMPP_ROOM.ordinal, "destroy xmpp room failed")
}

internal fun fetchGroupError(): ACError {
    return ACError(GroupError.ERROR_FETCH_GROUP.ordinal, "fetch group failed")
}

internal fun saveGroupInfoError(): ACError {
    return ACError(GroupError.ERROR_SAVE_GROUP_INFO.ordinal, "save group info failed")
}

/**
 * ERROR_ADD_GROUP_MEMBER is the tenth constant, so this error's code is 9.
 */
internal fun addNewGroupMembersError(): ACError {
    return ACError(GroupError.ERROR_ADD_GROUP_MEMBER.ordinal, "Failed to add new group member!")
}

internal fun removeGroupMembersError(): ACError {
    return ACError(GroupError.ERROR_REMOVE_GROUP_MEMBER.ordinal, "Failed to remove group member!")
}

internal fun leaveGroupError(): ACError {
    return ACError(GroupError.ERROR_QUIT_GROUP.ordinal, "Failed to leave group!")
}

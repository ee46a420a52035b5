package com.pelvivio.lib.biz.chat.repo.model

/**
 * The answer to a member sync of an activity group: the people added to the room from the
 * activity's roster, and those no longer on it.
 */
data class SyncRoomResp(
    val newUsers: List<RoomMember> = listOf(),
    val inactiveUsers: List<InactiveUser> = listOf()
) {
    /**
     * A person who left the activity's roster; shown in the member list as an inactive member.
     */
    data class InactiveUser(
        val userId: Long = 0,
        val userJid: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val accountType: Int = AccountType.ACCOUNT_TYPE_CUSTOMER
    ) {
        fun toRoomMember(): RoomMember = RoomMember(userId, userJid, firstName, lastName, accountType).apply {
            roomMemberType = RoomMemberType.INACTIVE
        }
    }
}

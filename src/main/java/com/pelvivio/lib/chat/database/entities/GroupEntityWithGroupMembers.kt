package com.pelvivio.lib.chat.database.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A group with its member rows (the members whose groupJid is the group's).
 */
@Parcelize
data class GroupEntityWithGroupMembers(
    val group: GroupEntity,
    val members: List<GroupMemberEntity>
) : Parcelable

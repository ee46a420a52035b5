package com.pelvivio.lib.chat.database.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A member of a group chat, keyed by (memberJid, groupJid).
 */
@Parcelize
data class GroupMemberEntity(
    val memberJid: String,
    val groupJid: String,
    val groupId: Long,
    val userId: Long,
    var nickName: String?,
    val firstName: String?,
    val lastName: String?,
    val bizJsonObjString: String?
) : Parcelable

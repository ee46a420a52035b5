package com.pelvivio.lib.chat.database.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A group chat; groupJid is the name of its XMPP room (the room's JID is groupJid at the chat
 * server's conference service).
 */
@Parcelize
data class GroupEntity(
    val groupJid: String,
    var bizJsonObjString: String?,
    val createdDate: Long,
    var subject: String?,
    var visible: Boolean
) : Parcelable

/*
 * Parcelable request that pairs a room identifier and a member with a block flag.
 */
package com.pelvivio.lib.biz.chat.repo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlockMemberReq(val roomJid: String, val member: RoomMember, val block: Boolean) : Parcelable

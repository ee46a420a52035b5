package com.pelvivio.lib.biz.chat.repo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The room a create call led to: its JID, whether it existed before, and its ChatType code.
 * Travels back to the caller in the result Intent.
 */
@Parcelize
data class CreateChatResp(
    val openfireRoomJid: String = "",
    val existing: Boolean = false,
    var type: Int = 0
) : Parcelable

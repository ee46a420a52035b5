package com.pelvivio.lib.chat.database.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A chat contact, keyed by the user's id; jabberId is the contact's bare JID.
 */
@Parcelize
data class ContactEntity(
    val userId: Long,
    val firstName: String?,
    val lastName: String?,
    val jabberId: String?,
    val streamBareJidStr: String?,
    val bizJsonObjString: String?
) : Parcelable

package com.pelvivio.lib.chatkit.messages

import java.util.Date

/** The author of a message as the message list shows it. */
interface IUser {
    val id: String
    val name: String?

    /** What the avatar shows (the author's initials here). */
    val avatar: String?

    /** A line under the author's name (a role or a family relationship), if any. */
    val additionalInformation: String? get() = null
}

/** A message of the message list; the list tells the user's own messages by [user]'s id. */
interface IMessage {
    val id: String
    val text: String
    val user: IUser
    val createdAt: Date

    /** Still on its way to the server. */
    val isSending: Boolean get() = false

    /** The server did not take it; the user can send it again. */
    val isSendFailed: Boolean get() = false
}

package com.pelvivio.lib.chat.transfer

import com.pelvivio.lib.chat.database.entities.MessageEntity
import com.pelvivio.lib.chatkit.messages.IMessage
import com.pelvivio.lib.chatkit.messages.IUser
import java.util.Date

enum class MessageStatus(val value: Int) {
    SENDING(0), SENT(1), FAILED(2);

    companion object {
        @JvmStatic
        fun fromInt(value: Int): MessageStatus? = values().firstOrNull { it.value == value }
    }
}

/** The author of a message as the chat screens show it. */
class ACAuthor(val authorJidStr: String, var displayName: String? = null, var avatarUrl: String? = null) : IUser {
    /** A line under the name: the member's role or family relationship in the group. */
    override var additionalInformation: String? = null
    override val id: String get() = authorJidStr
    override val name: String? get() = displayName
    override val avatar: String? get() = avatarUrl
}

/**
 * A chat message as it travels: streamBareJidStr is the signed-in user's bare JID, barJidStr the
 * conversation's (the contact's, or the group's room name).
 */
class ACMessage(
    val id: String,
    val streamBareJidStr: String,
    val barJidStr: String,
    val authorJidStr: String,
    val body: String,
    val message: String,
    val createDate: Date,
    val isGroupChat: Boolean,
    val messageExtensionJsonString: String
)

/**
 * A message of a conversation with its sending status; threadId is the conversation's chat
 * session id.
 */
class ActiveMessage(val acMessage: ACMessage, val threadId: String) : IMessage {
    var status: MessageStatus = MessageStatus.SENDING
    var showFailedPrompt = false
    var createDate: Date = acMessage.createDate
    val author = ACAuthor(acMessage.authorJidStr)

    constructor(entity: MessageEntity) : this(
        ACMessage(entity.messageId, entity.streamBareJidStr, entity.bareJidStr, entity.authorJidStr,
            entity.messageBody, entity.message, entity.sentDate, entity.isGroupChat,
            entity.messageExtensionJsonString),
        entity.threadId
    ) {
        status = MessageStatus.fromInt(entity.status) ?: MessageStatus.FAILED
    }

    override val id: String get() = acMessage.id
    val authorJidString: String get() = acMessage.authorJidStr
    val barJidString: String get() = acMessage.barJidStr
    override val user: ACAuthor get() = author
    override val text: String get() = acMessage.body
    override val createdAt: Date get() = createDate
    override val isSending: Boolean get() = status == MessageStatus.SENDING
    override val isSendFailed: Boolean get() = status == MessageStatus.FAILED

    /** The same message (by id): a page load does not show a message twice. */
    override fun equals(other: Any?): Boolean = other is ActiveMessage && other.id == id

    override fun hashCode(): Int = id.hashCode()

    fun toMessageEntity() = MessageEntity(
        acMessage.id, threadId, acMessage.body, acMessage.message, acMessage.barJidStr,
        acMessage.streamBareJidStr, acMessage.authorJidStr, acMessage.messageExtensionJsonString,
        createDate, status.value, acMessage.isGroupChat
    )
}

/** What a conversation screen hears of its messages. */
interface MessageTransferManagerListener {
    fun isSendingMessage(message: ActiveMessage?)
    fun didSendMessage(message: ActiveMessage?)
    fun didSendMessageError(message: ActiveMessage?)
    fun didReceiveMessage(message: ActiveMessage?)
    fun didReceiveGroupMessage(message: ActiveMessage?)
}

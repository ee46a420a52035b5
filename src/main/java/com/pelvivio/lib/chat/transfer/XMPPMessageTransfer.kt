package com.pelvivio.lib.chat.transfer

import com.pelvivio.lib.chat.xmppsmack.XMPPMessageTransferListener
import com.pelvivio.lib.chat.xmppsmack.XMPPSmackConnection
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jxmpp.jid.impl.JidCreate
import java.util.Date

/**
 * Sends chat messages over the XMPP connection and hands the received ones to its listener. A
 * message carries its id as the stanza id, the chat session id as its thread, and the message's
 * extension JSON in an <ext/> element.
 */
class XMPPMessageTransfer(val smackConnection: XMPPSmackConnection) : XMPPMessageTransferListener {
    var listener: XMPPMessageTransferListener? = null

    init {
        smackConnection.setXMPPMessageTransferListener(this)
    }

    /** Throws when the connection is down or the stanza can't be sent. */
    fun send(toJid: String, message: ActiveMessage, isGroupChat: Boolean) {
        val connection = smackConnection.getConnection()
        if (connection == null || !connection.isAuthenticated) {
            throw IllegalStateException("chat connection is not signed in")
        }
        val builder = StanzaBuilder.buildMessage(message.id)
            .to(JidCreate.entityBareFrom(toJid))
            .ofType(if (isGroupChat) Message.Type.groupchat else Message.Type.chat)
            .setBody(message.acMessage.body)
            .setThread(message.threadId)
        if (message.acMessage.messageExtensionJsonString.isNotEmpty()) {
            builder.addExtension(
                StandardExtensionElement.builder(EXT_ELEMENT, EXT_NAMESPACE)
                    .setText(message.acMessage.messageExtensionJsonString).build()
            )
        }
        connection.sendStanza(builder.build())
    }

    override fun didReceiveMessage(from: String, message: Message, date: Date) {
        listener?.didReceiveMessage(from, message, date)
    }

    override fun didReceiveGroupMessage(message: Message, date: Date) {
        listener?.didReceiveGroupMessage(message, date)
    }

    companion object {
        const val EXT_ELEMENT = "ext"
        const val EXT_NAMESPACE = "urn:pelvivio:chat:ext"

        @JvmStatic
        fun extensionJsonOf(message: Message): String =
            (message.getExtension(EXT_NAMESPACE) as? StandardExtensionElement)?.text ?: ""
    }
}

/*
 * Queries the server archive for the newest messages with one contact and turns each into a
 * MessageEntity. New ones are recorded through IMessageRepo, and for each one newly recorded the
 * conversation row is updated through RecentMessageRepo.
 */
package com.pelvivio.lib.chat.oneone

import android.util.Log
import com.pelvivio.lib.chat.database.entities.MessageEntity
import com.pelvivio.lib.chat.history.IMessageRepo
import com.pelvivio.lib.chat.history.RecentMessageRepo
import com.pelvivio.lib.chat.transfer.MessageStatus
import com.pelvivio.lib.chat.transfer.XMPPMessageTransfer
import com.pelvivio.lib.chat.xmppsmack.XMPPSmackConnection
import org.jivesoftware.smackx.mam.MamManager
import org.jxmpp.jid.impl.JidCreate
import java.util.Date

/**
 * One-to-one message history: the latest messages exchanged with a contact, read from the server's
 * message archive (XEP-0313) and recorded like received ones. Messages already stored are skipped,
 * so older ones still come in when newer (offline) ones arrived first.
 */
class OneOneMessageRepo(
    private val recentMessageRepo: RecentMessageRepo,
    private val messageRepo: IMessageRepo,
    private val smackConnection: XMPPSmackConnection,
    private val transfer: XMPPMessageTransfer
) {
    suspend fun loadMessageHistory(contactJid: String) {
        // Returns quietly without a connection or before sign-in, so nothing is queried or
        // recorded.
        val connection = smackConnection.getConnection() ?: return
        if (!connection.isAuthenticated) return
        val me = connection.user.asBareJid().toString()
        val results = try {
            // Asks for the last page, which holds the newest messages with that JID, at most
            // PAGE_SIZE of them.
            val args = MamManager.MamQueryArgs.builder()
                .limitResultsToJid(JidCreate.entityBareFrom(contactJid))
                .queryLastPage()
                .setResultPageSizeTo(PAGE_SIZE)
                .build()
            MamManager.getInstanceFor(connection).queryArchive(args).mamResultExtensions
        } catch (e: Exception) {
            Log.e(TAG, "message archive query failed for $contactJid: $e")
            return
        }
        for (result in results) {
            val forwarded = result.forwarded
            val message = forwarded.forwardedStanza
            // Stanzas without a body, and below those without a sender, are skipped.
            val body = message.body ?: continue
            // The stanza id is preferred, so a message already stored under that id is not
            // recorded twice. The archive result id is the fallback.
            val id = message.stanzaId ?: result.id
            if (messageRepo.findMessageBy(id) != null) continue
            val author = message.from?.asBareJid()?.toString() ?: continue
            // The missing thread becomes "", the time comes from the delay stamp (or now), the
            // status is SENT, and the message is one-to-one.
            val entity = MessageEntity(id, message.thread ?: "", body, body, contactJid, me, author,
                XMPPMessageTransfer.extensionJsonOf(message), forwarded.delayInformation?.stamp ?: Date(),
                MessageStatus.SENT.value, false)
            // The second argument marks the user's own messages. The conversation row is touched
            // only when a new row was recorded, and it is told whether the contact wrote the
            // message.
            if (messageRepo.recordMessageItemEntity(entity, author == me)) {
                recentMessageRepo.updateRecentMessageItemEntityOnContactMessage(entity, author != me)
            }
        }
    }

    companion object {
        private const val TAG = "OneOneMessageRepo"
        private const val PAGE_SIZE = 100
    }
}

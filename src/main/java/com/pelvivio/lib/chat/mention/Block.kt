/*
 * Turns a group-chat presence into a BlockInfo when its MUC user item marks a member as outcast
 * with no role. It returns null otherwise.
 */
package com.pelvivio.lib.chat.mention

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smackx.muc.packet.MUCUser

fun Presence.getBlockInfo(): BlockInfo? {

    // the room the presence came from
    val from = this.from.asBareJid().toString()

    if (hasExtension(MUCUser.NAMESPACE)) {
        val x: ExtensionElement? = getExtension(MUCUser.NAMESPACE)
        if (x is MUCUser) {
            val mucUser: MUCUser = x
            val item = mucUser.item ?: return null

            // the JID that was blocked
            val to = if (item.jid == null) "" else item.jid.toString()

            val blockInfo = BlockInfo(from, to, item.affiliation.name, item.role.name)

            if (blockInfo.isValidBlock) {
                return blockInfo
            }
        }
    }

    return null
}

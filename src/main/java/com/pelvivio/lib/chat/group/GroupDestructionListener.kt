/*
 * Receives a room jid when a group is dismissed or permission is lost.
 */
package com.pelvivio.lib.chat.group

interface GroupDestructionListener {
    fun groupDismissed(roomJidStr: String)
    fun groupNoPermission(roomJidStr: String)
}

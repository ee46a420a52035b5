/*
 * Relays multi-user chat room events to the group repository and to app-level listeners. setup
 * passes this object four times to the XMPPChatRoomManager, once for each listener role it
 * implements, so no event reaches it before setup runs. Invitations and member removals first
 * update the repository. They notify their lambda listener only when that callback reports no
 * error. Dismissal and permission events go straight to groupDestructionListener. All three
 * listener properties are nullable, so a notice is dropped when its listener is unset.
 */
package com.pelvivio.lib.chat.group

import com.pelvivio.lib.chat.common.Callback
import com.pelvivio.lib.chat.error.ACError
import com.pelvivio.lib.chat.group.xmpp.XMPPChatRoomManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jivesoftware.smackx.muc.MultiUserChatManager
import java.util.regex.Pattern

class GroupManager(
    private val groupRepo: GroupRepo,
    private val xmppChatRoomManager: XMPPChatRoomManager
) : GroupInvitationListener,
    GroupUserStatusListener, GroupMemberStatusListener, GroupDestructionListener {

    var groupInvitationListener: ((String) -> Unit)? = null
    var groupMemberStatusListener: ((String) -> Unit)? = null
    var groupDestructionListener: GroupDestructionListener? = null

    companion object {
        /**
         * Used with matches(), this pattern accepts only all-digit strings: "12345" passes, while
         * "12a" or "room@host" is ignored.
         */
        private const val NUMBER_REGEX = "[0-9]+"
    }


    fun setup(multiUserChatManager: MultiUserChatManager) {
        xmppChatRoomManager.setupXMPPChatRoomManager(
            multiUserChatManager, this, this, this, this
        )
    }

    //region GroupInvitationListener
    override fun didReceivedInvitation(inviteMsg: String) {
        val roomJidStr = inviteMsg
        // The listener hears about the invitation only after the repository handles it without
        // error. A failure is silent here.
        groupRepo.handleInvitation(roomJidStr, object : Callback {
            override fun <T> completion(result: T, error: ACError?) {
                if (error == null) {
                    groupInvitationListener?.invoke(roomJidStr)
                }
            }
        })
    }

    //endregion
    //region GroupDestructionListener
    override fun groupDismissed(roomJidStr: String) {
        groupDestructionListener?.groupDismissed(roomJidStr)
    }

    override fun groupNoPermission(roomJidStr: String) {
        groupDestructionListener?.groupNoPermission(roomJidStr)

    }
    //endregion

    //region GroupMemberStatusListener

    override fun memberRemoved(invitingUser: String?) {
        if (!invitingUser.isNullOrEmpty()) {
            val pattern =
                Pattern.compile(NUMBER_REGEX)
            val matcher = pattern.matcher(invitingUser)
            // matches() requires every character to be a digit, so the string can be read as a
            // Long group id below.
            if (matcher.matches()) {
                groupRepo.fetchGroup(invitingUser.toLong(), object : Callback {
                    override fun <T> completion(result: T, error: ACError?) {
                        if (error == null) {
                            groupMemberStatusListener?.invoke(invitingUser)
                        }
                    }
                })
            }
        }
    }
    //endregion

    //region GroupUserStatusListener
    override fun userRemoved(groupJid: String?) {
        if (!groupJid.isNullOrEmpty()) {
            val pattern =
                Pattern.compile(NUMBER_REGEX)
            val matcher = pattern.matcher(groupJid)
            if (matcher.matches()) {
                // removeGroup is a suspend call, so it runs in a coroutine launched in
                // GlobalScope. The dismissal listener gets the jid that removeGroup returns, not
                // the incoming string.
                GlobalScope.launch {
                    val jid = groupRepo.removeGroup(groupJid)
                    groupDestructionListener?.groupDismissed(jid)
                }
            }
        }
    }
    //endregion
}

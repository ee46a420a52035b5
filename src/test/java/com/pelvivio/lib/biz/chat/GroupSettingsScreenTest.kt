/*
 * Drives the group settings sheet that opens from the chat screen's More menu, with a live XMPP
 * server and ChatBackendRule's backend. Each test seeds the backend with users and a room, and
 * openSettings puts Alice in the XMPP room, opens her chat and opens the sheet. Actions taken
 * through the sheet's dialogs and buttons are then checked in three places: the backend's stored
 * room, the sheet's member adapter and, where relevant, the XMPP room. The scenarios are renaming,
 * adding a member through the picker, leaving, dismissing, blocking and unblocking, and syncing
 * members from a roster. Because backend calls and XMPP events arrive asynchronously, each
 * expected state is awaited with waitUntil.
 */
package com.pelvivio.lib.biz.chat

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.chat.binding.ChatMemberItemBindingImpl
import app.chat.binding.CreateChatBindingImpl2
import app.chat.binding.ListCellMemberBinding
import app.chat.repo.ChatOperationsRepo
import app.chat.ui.GroupSettingsFragment
import app.util2.ApiResult
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelvivio.lib.arch.recyclerview.BindingViewHolder
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.biz.chat.repo.model.RoomMember
import com.pelvivio.lib.biz.chat.repo.model.RoomMemberType
import com.pelvivio.lib.chat.ChatServerTestBase
import com.pelvivio.lib.chat.model.Conversation
import com.quarolor.chat.ChatActivity
import kotlinx.coroutines.runBlocking
import members.OptionsDialogController
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jivesoftware.smackx.muc.UserStatusListener
import org.jxmpp.jid.parts.Resourcepart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Group settings (J4) from the chat screen's More, signed in to Prosody with the backend stand-in:
 * the owner renames the group and adds a member through the people picker, then leaves the group
 * (J3); an activity's instructor blocks and unblocks a member.
 */
class GroupSettingsScreenTest : ChatServerTestBase() {
    /**
     * Gives each test its own backend, pointed to by the backend.url property.
     */
    @get:Rule
    val server = ChatBackendRule()

    /**
     * The account type lets Alice be created as an instructor in the activity tests.
     */
    private fun backendUser(user: String, id: Long, accountType: Int = 0) {
        server.backend.store.list("chatUsers").add(JsonObject().apply {
            addProperty("userId", id); addProperty("userJid", jid(user)); addProperty("firstName", user)
            addProperty("lastName", "Test"); addProperty("accountType", accountType)
        })
    }

    /**
     * Stores a room with two members. The owner is marked admin only when the type is 1, and
     * nobody starts blocked or dismissed.
     */
    private fun backendRoom(room: String, type: Int, owner: String, member: String) {
        server.backend.store.list("chatRooms").add(JsonObject().apply {
            addProperty("id", room.toLong()); addProperty("type", type); addProperty("openfireRoomJid", room)
            addProperty("subject", "Trail club"); addProperty("prodName", "Trail running"); addProperty("dismissed", false)
            add("members", JsonArray().apply {
                for ((jid, admin) in listOf(jid(owner) to (type == 1), jid(member) to false)) add(JsonObject().apply {
                    addProperty("userJid", jid); addProperty("admin", admin); addProperty("block", false)
                })
            })
        })
        // Backend requests are then answered as the owner, so settings actions count as the
        // owner's.
        server.actAs(jid(owner))
    }

    /** Alice signed in, in Bob's room (or her own) on Prosody, its chat open; More opens the group settings. */
    private fun openSettings(room: String, alice: String, bob: String, creator: String = bob): Pair<ChatActivity, GroupSettingsFragment> {
        // The creator makes the XMPP room and invites the other user. When Alice creates it, Bob
        // is the one invited.
        createRoom(peer(creator), room, if (creator == bob) alice else bob)
        val manager = signIn(alice)
        val group = group(room, alice, bob)
        runBlocking { manager.groupRepo.saveRemoteGroups(listOf(group)) }
        waitUntil("alice in the room") { joined(manager, room) }
        // The ChatRoom passed to the screen is the backend's member tree for this room, so its
        // members and permissions match the stored room.
        val chatRoom = runBlocking { (ChatOperationsRepo().chatRoomsTreeModelMember(room) as ApiResult.Success).data }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent()
            .putExtra(BaseChatActivity.KEY_CONVERSATION, Conversation.fromGroup(group))
            .putExtra(BaseChatActivity.KEY_CHAT_ROOM, chatRoom)).setup().get()
        // More's first item opens the settings sheet. The sheet is then looked up by its fragment
        // tag.
        chat.more(0)
        val sheet = chat.supportFragmentManager.findFragmentByTag("group_settings") as GroupSettingsFragment
        return chat to sheet
    }

    /**
     * Taps the end icon, then clicks the chosen row of the dialog's list.
     */
    private fun ChatActivity.more(item: Int) {
        binding.endIcon.performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // performItemClick needs a row view, so one is made from the adapter for that position.
        list.performItemClick(list.adapter.getView(item, null, list), item, item.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Robolectric's most recently shown dialog, cast on the assumption that it is an AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Searches the view tree depth-first and returns the first EditText, or null when there is
     * none.
     */
    private fun View.editText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).editText() } }

    /**
     * The adapter list can hold non-member items, such as the sync marker, so only RoomMember
     * entries are kept.
     */
    private fun members(sheet: GroupSettingsFragment) = sheet.adapter.members.filterIsInstance<RoomMember>()

    /**
     * Returns null when the user is not in the stored room, which makes this usable as a
     * membership check.
     */
    private fun backendMember(room: String, user: String) = server.room(room).getAsJsonArray("members")
        .map { it.asJsonObject }.firstOrNull { it.get("userJid").asString == jid(user) }

    @Test
    fun ownerRenamesAddsAMemberThenLeaves() {
        val alice = newUser("alice"); val bob = newUser("bob"); val cara = newUser("cara")
        backendUser(alice, 901); backendUser(bob, 902); backendUser(cara, 903)
        val room = newRoom()
        // Type 1 with Alice as owner makes her the room's admin.
        backendRoom(room, 1, alice, bob)
        val (chat, sheet) = openSettings(room, alice, bob)

        // Rename dialog: the text goes into its EditText, and the positive button confirms it.
        sheet.binding!!.editNameButton.performClick()
        latestDialog().window!!.decorView.editText()!!.setText("Hill runners")
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The new name must reach the backend, the sheet's title and the chat's title bar. Each is
        // awaited separately.
        waitUntil("the new name") { server.room(room).get("subject").asString == "Hill runners" }
        waitUntil("the name shown") { sheet.binding!!.run { executePendingBindings(); titleText.text.toString() } == "Hill runners" }
        waitUntil("the chat's title") { chat.binding.titleView.text.toString() == "Hill runners" }

        // Add members: the people picker for the room, Cara picked; the list loads again
        sheet.binding!!.addMembersText.performClick()
        val request = shadowOf(chat).nextStartedActivityForResult
        assertEquals(room, request.intent.getStringExtra(SelectChatUserActivity.KEY_ROOM_JID))
        // The picker is built from the same intent the chat started. Its Next therefore adds the
        // chosen user to this room.
        val picker = Robolectric.buildActivity(SelectChatUserActivity::class.java, request.intent).setup().get()
        picker.viewModel.selectUser(ChatUser(userJid = jid(cara), firstName = cara))
        shadowOf(Looper.getMainLooper()).idle()
        (picker.binding as CreateChatBindingImpl2).nextButton.performClick()
        waitUntil("the picker's answer") { picker.isFinishing }
        // The picker's result code and intent are delivered back to the chat by hand, which makes
        // the sheet reload its members.
        shadowOf(chat).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitUntil("Cara listed") { members(sheet).any { it.userJid == jid(cara) } }
        assertTrue(backendMember(room, cara) != null)

        // More, Leave, confirmed: Alice leaves the room on Prosody and the chat closes
        chat.more(1)
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the chat closed") { chat.isFinishing }
        assertFalse(joined(com.pelvivio.lib.chat.ChatManager.getInstance()!!, room))
    }

    @Test
    fun ownerDismissesTheGroupAndEveryMembersChatIsTold() {
        val alice = newUser("alice"); val bob = newUser("bob")
        backendUser(alice, 931); backendUser(bob, 932)
        val room = newRoom()
        backendRoom(room, 1, alice, bob)
        // Alice creates the XMPP room, so she is the one who can destroy it.
        val (chat, sheet) = openSettings(room, alice, bob, creator = alice)
        val bobTold = java.util.concurrent.CountDownLatch(1)
        MultiUserChatManager.getInstanceFor(peer(bob)).getMultiUserChat(roomJid(room)).apply {
            addUserStatusListener(object : UserStatusListener {
                override fun roomDestroyed(alternateMUC: MultiUserChat?, reason: String?) = bobTold.countDown()
            })
            // Bob joins with his JID as the nickname. His listener counts the latch down when the
            // room is destroyed.
            join(Resourcepart.from(jid(bob)))
        }
        sheet.binding!!.dismissText.performClick()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("Bob's chat told") { bobTold.count == 0L }
        waitUntil("Alice's chat dismissed") { chat.binding.loadingFlag == true }
        // Dismissing reaches three places: Bob's client, Alice's chat and the backend's dismissed
        // flag.
        assertTrue(server.room(room).get("dismissed").asBoolean)
    }

    @Test
    fun instructorBlocksAndUnblocksAMember() {
        val alice = newUser("alice"); val bob = newUser("bob")
        // Alice is created as an instructor, and the room is type 2, where she is not made admin.
        backendUser(alice, 911, accountType = 1); backendUser(bob, 912)
        val room = newRoom()
        backendRoom(room, 2, alice, bob)
        val (_, sheet) = openSettings(room, alice, bob)
        val list = sheet.binding!!.memberList
        // Lays the list out so that view holders exist. Bob's index among the RoomMember entries
        // is used as the adapter position, which holds only while no other item comes before him.
        fun options() {
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            val row = members(sheet).indexOfFirst { it.userJid == jid(bob) }
            ((list.findViewHolderForAdapterPosition(row) as BindingViewHolder).binding as ListCellMemberBinding).optionsButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        options()
        ((sheet.memberActions as OptionsDialogController).dialogBinding as ChatMemberItemBindingImpl).blockCard.performClick()
        waitUntil("Bob blocked") { backendMember(room, bob)!!.get("block").asBoolean }
        waitUntil("his row shows it") { members(sheet).first { it.userJid == jid(bob) }.block }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        options()
        ((sheet.memberActions as OptionsDialogController).dialogBinding as ChatMemberItemBindingImpl).cardView.performClick()
        waitUntil("Bob unblocked") { !backendMember(room, bob)!!.get("block").asBoolean }
        waitUntil("his row shows it") { !members(sheet).first { it.userJid == jid(bob) }.block }
    }

    @Test
    fun instructorSyncsTheRosterThroughTheSheet() {
        val alice = newUser("alice"); val bob = newUser("bob"); val cara = newUser("cara")
        backendUser(alice, 921, accountType = 1); backendUser(bob, 922); backendUser(cara, 923)
        val room = newRoom()
        backendRoom(room, 2, alice, bob)
        // the activity's roster now lists Cara, not Bob
        server.room(room).addProperty("activityId", "a$room")
        server.backend.store.map("chatRosters").add("a$room", JsonObject().apply {
            add("members", JsonArray().apply { add(jid(alice)); add(jid(cara)) })
        })
        val (_, sheet) = openSettings(room, alice, bob)

        sheet.binding!!.syncMembersLayout.performClick()
        // A sync inserts the integer 0 into the member list as a marker, so its appearance shows
        // the sync has finished.
        waitUntil("the roster synced") { sheet.adapter.members.contains(0) }
        shadowOf(Looper.getMainLooper()).idle()
        // active, then the new member, then a marker and those who left
        val items = sheet.adapter.members
        // Entries before the marker are current members, and the newly added Cara is the last of
        // them. Entries after it are members who left, here only Bob.
        val marker = items.indexOf(0)
        assertEquals(jid(cara), (items[marker - 1] as RoomMember).userJid)
        assertEquals(RoomMemberType.NEW, (items[marker - 1] as RoomMember).roomMemberType)
        assertEquals(listOf(jid(bob)), items.drop(marker + 1).map { (it as RoomMember).userJid })
    }
}

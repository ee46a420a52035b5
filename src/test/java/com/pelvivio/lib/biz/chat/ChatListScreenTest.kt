/*
 * Hosts ChatFragment in a bare AppCompatActivity and checks its conversation list, search, privacy
 * notice, group creation and live updates against the chat backend from ChatBackendRule. seed()
 * adds a user to the chatUsers list, to room "2" and to a private chat, then makes the backend
 * answer as that user. Each test closes the privacy notice first, waits for the adapter count,
 * taps rows and reads the ChatActivity intent that was started. startedChat consumes the next
 * started intent, so any wait before it uses peekNextStartedActivity, which leaves the intent in
 * place.
 */
package com.pelvivio.lib.biz.chat

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelvivio.lib.chat.ChatServerTestBase
import com.pelvivio.lib.chat.model.Conversation
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.link.ActiveLinkApplication
import com.quarolor.chat.ChatActivity
import com.quarolor.chat.ChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The MESSAGES tab's conversation list (J1), its search (J2) and the privacy notice (J6), opened on
 * their own in an activity, with the backend stand-in and (for entering rooms) Prosody.
 */
@Config(application = ActiveLinkApplication::class)
class ChatListScreenTest : ChatServerTestBase() {
    @get:Rule
    val server = ChatBackendRule()

    /** [user] as a backend chat user in Jane's book club and in a private chat with Dan; the backend answers as them. */
    private fun seed(user: String) {
        val jid = jid(user)
        // A plain account (accountType 0) with userId 21, so the backend can answer as this user.
        server.backend.store.list("chatUsers").add(JsonObject().apply {
            addProperty("userId", 21); addProperty("userJid", jid); addProperty("firstName", "Al"); addProperty("lastName", "Ice")
            addProperty("accountType", 0)
        })
        // Joins room "2" as a member who is neither admin nor blocked; the list shows the room
        // because of this entry.
        server.room("2").getAsJsonArray("members").add(JsonObject().apply {
            addProperty("userJid", jid); addProperty("admin", false); addProperty("block", false)
        })
        // A private chat is stored as a two-JID array, pairing the user with dan@localhost.
        server.backend.store.list("chatPrivate").add(JsonArray().apply { add(jid); add("dan@localhost") })
        server.actAs(jid)
    }

    private fun openList(): Pair<AppCompatActivity, ChatFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ChatFragment()
        // commitNow attaches the fragment at once, so its binding and adapter exist when this
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    /**
     * The most recent dialog shown, or null after ShadowDialog.reset() when none has appeared
     * since.
     */
    private fun notice(): AlertDialog? = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun RecyclerView.tap(position: Int) {
        // Laying out first binds the rows; an index of -1 or an unbound row makes the !! throw.
        measure(0, 0); layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * nextStartedActivity removes the intent from the queue, so two calls return two different
     * started activities.
     */
    private fun AppCompatActivity.startedChat(): Conversation {
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        return intent.getParcelableExtra(BaseChatActivity.KEY_CONVERSATION)!!
    }

    /**
     * Collects the URL of every URLSpan found in the TextViews under the view, in depth-first
     * order.
     */
    private fun links(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> (view.text as? android.text.Spanned)
            ?.getSpans(0, view.text.length, android.text.style.URLSpan::class.java)?.map { it.url }.orEmpty()
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { links(view.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun roomsAndChatsListedAndOpened() {
        val alice = newUser("alice")
        seed(alice)
        signIn(alice)
        val (host, list) = openList()
        // The notice appears when the list opens and is accepted before the list is used.
        notice()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val rows = list.binding!!.conversationList
        // The seeded user sees two conversations: the book club room and the private chat with
        // dan.
        waitUntil("the list") { list.adapter.itemCount == 2 }
        assertEquals(listOf("Book club", "dan@localhost"),
            list.adapter.conversations.map { (it as? com.pelvivio.lib.biz.chat.repo.model.ChatRoom)?.subject ?: (it as com.pelvivio.lib.biz.chat.repo.model.ChatUser).userJid })

        // a person: their chat opens
        rows.tap(1)
        // A person's row opens ChatActivity at once, with a USER conversation for that JID.
        assertEquals("dan@localhost" to Conversation.ConversationType.USER, host.startedChat().let { it.getBarJidStr() to it.type })

        // a room: checked with the backend, stored and entered, then opened
        rows.tap(0)
        var opened: android.content.Intent? = null
        // The room opens only after the backend check, so the wait peeks without consuming the
        // intent that startedChat reads next.
        waitUntil("the room's chat") { opened = shadowOf(host).peekNextStartedActivity(); opened != null }
        val room = host.startedChat()
        assertEquals("2" to Conversation.ConversationType.GROUP, room.getBarJidStr() to room.type)
        waitUntil("in the room on the chat server") { joined(com.pelvivio.lib.chat.ChatManager.getInstance()!!, "2") }
    }

    @Test
    fun searchFindsRoomsHereAndPeopleOnTheBackend() {
        // Without seed() the default signed-in user has three conversations.
        val (host, list) = openList()
        notice()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the list") { list.adapter.itemCount == 3 }
        val search = list.binding!!.searchView
        search.binding.searchView.setQuery("Eve", false)
        // the search waits for a pause in typing
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        waitUntil("the results") { search.adapter.itemCount > 0 }
        // Eve is in Jane's book club (a room found here) and a person the backend finds
        val items = search.adapter.searchResults.second.items
        // The results include the book club room found in the local list and the person
        // eve@localhost found by the backend.
        assertTrue(items.any { it is com.pelvivio.lib.biz.chat.repo.model.ChatRoom && it.openfireRoomJid == "2" })
        val eve = items.indexOfFirst { it is com.pelvivio.lib.biz.chat.repo.model.ChatUser && it.userJid == "eve@localhost" }
        search.binding.resultList.tap(eve)
        assertEquals("eve@localhost", host.startedChat().getBarJidStr())
    }

    @Test
    fun aRoomFoundBySearchIsCheckedAndEntered() {
        val alice = newUser("alice")
        seed(alice)
        signIn(alice)
        val (host, list) = openList()
        notice()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the list") { list.adapter.itemCount == 2 }
        val search = list.binding!!.searchView
        search.binding.searchView.setQuery("Book", false)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        waitUntil("the results") { search.adapter.itemCount > 0 }
        // the room's row (ResultHandler kind 10): the search collapses, the backend checks the room, the chat opens
        val room = search.adapter.searchResults.second.items.indexOfFirst { it is com.pelvivio.lib.biz.chat.repo.model.ChatRoom }
        search.binding.resultList.tap(room)
        // Tapping the room triggers a backend check, so the chat starts asynchronously.
        waitUntil("the room's chat") { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals("2", host.startedChat().getBarJidStr())
    }

    @Test
    fun privacyNoticeAcceptedOnce() {
        openList()
        val dialog = notice()!!
        // the notice links to the agency's policy (the backend's address)
        waitUntil("the policy's link") { links(dialog.window!!.decorView).contains("https://agency.example/privacy") }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Accepting sends the acceptance to the backend, which stores the accepting JIDs under
        // acceptedBy.
        waitUntil("the acceptance logged") { server.backend.store.map("chatSettings").has("acceptedBy") }
        assertEquals("1001@localhost", server.backend.store.map("chatSettings").getAsJsonArray("acceptedBy")[0].asString)
        // After reset no earlier dialog counts, so null after the second openList shows the notice
        // is not shown again.
        ShadowDialog.reset()
        openList()
        assertNull(notice())
    }

    @Test
    fun startAChatOpensTheGroupMade() {
        val alice = newUser("alice")
        seed(alice)
        signIn(alice)
        val (host, list) = openList()
        notice()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the list") { list.adapter.itemCount == 2 }
        // Start a chat shows with the member's conversations too
        list.binding!!.executePendingBindings()
        // The start-a-chat card stays visible even when the member already has conversations.
        assertEquals(android.view.View.VISIBLE, list.binding!!.cardView.visibility)
        list.binding!!.emptyActionButton.performClick()
        // The request keeps the intent used both to start the picker and to hand its result back
        // with receiveResult.
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(SelectChatUserActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        val picker = Robolectric.buildActivity(SelectChatUserActivity::class.java, request.intent).setup().get()
        // Two users picked through the view model, then the looper runs so the next button
        // reflects the selection.
        picker.viewModel.selectUser(com.pelvivio.lib.biz.chat.repo.model.ChatUser(userJid = "cara@localhost", firstName = "Cara"))
        picker.viewModel.selectUser(com.pelvivio.lib.biz.chat.repo.model.ChatUser(userJid = "2001@localhost", firstName = "Hal"))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        (picker.binding as app.chat.binding.CreateChatBindingImpl2).nextButton.performClick()
        // The picker finishes once the backend has made the group, so isFinishing marks
        // completion.
        waitUntil("the group made") { picker.isFinishing }
        // Robolectric does not pass the picker's result back to the host, so it is delivered here
        // by hand.
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // the list opens the new group's chat (checked with the backend, entered on the chat server)
        waitUntil("the group's chat") { shadowOf(host).peekNextStartedActivity() != null }
        val opened = shadowOf(host).nextStartedActivity
        val room = opened.getParcelableExtra<Conversation>(BaseChatActivity.KEY_CONVERSATION)!!.getBarJidStr()
        // KEY_NEW_ROOM marks the chat as opened for a newly made group.
        assertTrue(opened.getBooleanExtra(BaseConversationListFragment.KEY_NEW_ROOM, false))
        // The new room's members on the backend are the creator plus the two picked users, in any
        // order.
        assertEquals(listOf(jid(alice), "cara@localhost", "2001@localhost").sorted(),
            server.room(room).getAsJsonArray("members").map { it.asJsonObject.get("userJid").asString }.sorted())
    }

    @Test
    fun aMessageArrivingShowsInTheOpenList() {
        val alice = newUser("alice")
        val bob = newUser("bob")
        seed(alice)
        // Bob is added as a second chat user with a private chat with alice, which brings the list
        // to three.
        server.backend.store.list("chatUsers").add(JsonObject().apply {
            addProperty("userId", 22); addProperty("userJid", jid(bob)); addProperty("firstName", "Bo"); addProperty("accountType", 0)
        })
        server.backend.store.list("chatPrivate").add(JsonArray().apply { add(jid(alice)); add(jid(bob)) })
        signIn(alice)
        val (_, list) = openList()
        waitUntil("the list") { list.adapter.itemCount == 3 }
        // Bob sends a chat message to alice's bare JID through the chat server while the list is
        // open.
        peer(bob).sendStanza(org.jivesoftware.smack.packet.StanzaBuilder.buildMessage().to(org.jxmpp.jid.impl.JidCreate.entityBareFrom(jid(alice)))
            .ofType(org.jivesoftware.smack.packet.Message.Type.chat).setBody("on my way").build())
        // the list, still open, shows it first, unread
        waitUntil("the message listed") { (list.adapter.conversations[0] as? com.pelvivio.lib.biz.chat.repo.model.ChatUser)?.recentMessage == "on my way" }
        // The arriving message moves that conversation to the top with one unread message.
        assertEquals(1, (list.adapter.conversations[0] as com.pelvivio.lib.biz.chat.repo.model.ChatUser).unreadCount)
    }

    @Test
    fun aRoomLeftMeanwhileIsNotEnteredAndLeavesTheList() {
        val (host, list) = openList()
        notice()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the list") { list.adapter.itemCount == 3 }
        val book = list.adapter.conversations.indexOfFirst { (it as? com.pelvivio.lib.biz.chat.repo.model.ChatRoom)?.openfireRoomJid == "2" }
        val members = server.room("2").getAsJsonArray("members")
        // Removes 1001@localhost from room "2" while holding the store's lock, since the backend
        // serves requests on other threads.
        synchronized(server.backend.store) { members.remove(members.indexOfFirst { it.asJsonObject.get("userJid").asString == "1001@localhost" }) }
        list.binding!!.conversationList.tap(book)
        // unify() is applied so the string compares equal to the alert's shown text.
        val noPermission = host.getString(R.string.chat_no_permission_to_chat_room).unify()
        waitUntil("the no-permission alert") { notice()?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == noPermission }
        notice()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the alert is dismissed the room drops out of the list, and no chat was started.
        waitUntil("the list without the room") { list.adapter.itemCount == 2 }
        assertNull(shadowOf(host).nextStartedActivity)
    }
}

/*
 * Unit checks for the chat model's rules, run under Robolectric without a server: room permissions
 * by role, titles and member ordering, search grouping with bold highlighting, and message date
 * labels. Room members are built from JSON through Gson, and the four shared members are fields.
 * JUnit makes a new instance for each test method, so changing a member in one test does not carry
 * over to another.
 */
package com.pelvivio.lib.biz.chat

import com.pelvivio.lib.biz.chat.repo.ChatRoomSearchManager
import com.pelvivio.lib.biz.chat.repo.model.AccountType
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.ChatType
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.biz.chat.repo.model.RoomMember
import com.pelvivio.lib.biz.chat.weidgets.MessageDateFormat
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The rules the chat screens rest on: who may do what in a room, ordering, search and dates. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenRulesTest {
    /**
     * Gson fills RoomMember straight from JSON, so each member gets the JID, first name, account
     * type and admin flag given here. The last name is always "X", which is where the two-letter
     * initial "CX" comes from.
     */
    private fun member(jid: String, first: String, type: Int = AccountType.ACCOUNT_TYPE_CUSTOMER, admin: Boolean = false) =
        Gson().fromJson("""{"userJid":"$jid","firstName":"$first","lastName":"X","accountType":$type,"admin":$admin}""", RoomMember::class.java)

    /**
     * The only admin among the fixtures, so only Olga counts as owner in the custom room below.
     */
    private val owner = member("o@x", "Olga", admin = true)
    /**
     * The only instructor-type account. The activity-room permission checks and the
     * instructor-first ordering depend on this.
     */
    private val ben = member("b@x", "Ben", AccountType.ACCOUNT_TYPE_INSTRUCTOR)
    private val cara = member("c@x", "Cara")
    private val dan = member("d@x", "Dan")

    @Test
    fun rolesDecideWhatAUserMayDoInARoom() {
        // In a custom room, group operations follow the admin flag: Olga may, Cara may not.
        // Syncing members is refused even to the admin in this room type.
        val custom = ChatRoom(type = ChatType.CUSTOM.type, openfireRoomJid = "custom-1", members = listOf(owner, cara))
        assertTrue(custom.customerGroupOperationsEnabled("o@x"))
        assertFalse(custom.customerGroupOperationsEnabled("c@x"))
        assertFalse(custom.canSyncMember("o@x"))
        // In an activity room, the instructor Ben may sync members and see family relationships,
        // while the customer Cara may not sync. Access depends on membership: Cara is listed, Dan
        // is not.
        val activity = ChatRoom(type = ChatType.ACTIVITY.type, openfireRoomJid = "activity-1", prodName = "Swim", members = listOf(ben, cara))
        assertTrue(activity.canSyncMember("b@x"))
        assertTrue(activity.canViewMemberFamilyRelationship("b@x"))
        assertFalse(activity.canSyncMember("c@x"))
        assertTrue(activity.isAccessibleForUser("c@x"))
        assertFalse(activity.isAccessibleForUser("d@x"))
    }

    @Test
    fun titlesAndMemberOrder() {
        // With no subject, the title joins the other members' full names in list order and leaves
        // out the viewer. Here Olga is the viewer, so only Dan and Cara appear.
        val custom = ChatRoom(type = ChatType.CUSTOM.type, members = listOf(dan, cara, owner))
        assertEquals("Dan X, Cara X", custom.title("o@x"))
        // A subject replaces the member-name title.
        custom.subject = "Book club"
        assertEquals("Book club", custom.title("o@x"))
        // An activity room takes its title from the product name, whoever is looking.
        assertEquals("Swim", ChatRoom(type = ChatType.ACTIVITY.type, prodName = "Swim").title("o@x"))
        // owner first, then the user, then by name
        assertEquals(listOf("o@x", "d@x", "c@x"), ChatRoom.sortCustomChatGroupMembers(listOf(dan, cara, owner), "d@x").map { it.userJid })
        // instructors first
        assertEquals(listOf("b@x", "c@x", "d@x"), ChatRoom.sortActivityChatGroupMembers(listOf(dan, cara, ben), "x@x").map { it.userJid })
        // With a nickname set, the name shows the nickname alone and the initial uses only its
        // first letter. Without one, Cara's initial takes the first letters of both names.
        dan.nickName = "Danny"
        assertEquals("Danny", dan.name())
        assertEquals("D", dan.nameInitial)
        assertEquals("CX", cara.nameInitial)
    }

    @Test
    fun searchFindsPeopleAndRoomsByTitleOrMember() {
        // Book club matches "car" only through its member Cara, not its subject. Swim does not
        // match "car" at all.
        val book = ChatRoom(type = ChatType.CUSTOM.type, openfireRoomJid = "custom-1", subject = "Book club", members = listOf(owner, cara))
        val swim = ChatRoom(type = ChatType.ACTIVITY.type, openfireRoomJid = "activity-1", prodName = "Swim", members = listOf(ben, dan))
        val users = listOf(ChatUser(userJid = "c@x", firstName = "Cara", lastName = "X"))
        // convert gives back the query together with the grouped adapter data, so the search text
        // and the results travel as one pair.
        val (query, groups) = ChatRoomSearchManager.convert(ChatRoomSearchManager.SearchRequest("car", listOf(book, swim), users, "o@x"))
        assertEquals("car", query)
        // the people title, Cara, the rooms title, the book club (Cara is a member)
        assertEquals(listOf(1, 2, 3, 4), groups.items.indices.map { groups.getItemViewType(it) })
        // Index 3 is the row after the two headers and the person, so the book club is the only
        // room that matched.
        assertEquals(book, groups.items[3])
        // The matched prefix is wrapped in bold while the case of the name is kept, so "car" shows
        // as "Car".
        assertEquals("<b>Car</b>a X", ChatRoomSearchManager.formatPrivateChatSearchResult("car", "Cara X"))
        // A room matched through a member returns its plain title plus the highlighted member
        // name.
        assertEquals(Pair("Book club", "<b>Car</b>a X"), ChatRoomSearchManager.formatGroupChatSearchResult("car", book, "o@x"))
        // A room matched by its own title gets the highlight on the title and an empty member
        // part.
        assertEquals(Pair("<b>Sw</b>im", ""), ChatRoomSearchManager.formatGroupChatSearchResult("sw", swim, "o@x"))
        // With nothing matched there are no rows at all, not even the section headers.
        assertTrue(ChatRoomSearchManager.convert(ChatRoomSearchManager.SearchRequest("zz", listOf(book, swim), listOf(), "o@x")).second.items.isEmpty())
    }

    @Test
    fun messageDatesReadTodayYesterdayWeekdayOrDate() {
        // Both the formatter and the expected weekday use UTC, so the result does not depend on
        // the machine's time zone.
        val utc = TimeZone.getTimeZone("UTC")
        val format = MessageDateFormat(Locale.US, "EEE", utc)
        // One day in milliseconds. Taking it from now always lands on the previous UTC calendar
        // day, so "Yesterday" holds at any time of day.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        assertEquals("Today", format.formatMessageDate(Date(now), "Yesterday", "Today"))
        assertEquals("Yesterday", format.formatMessageDate(Date(now - day), "Yesterday", "Today"))
        // The expected weekday is computed with the same pattern, locale and zone, so the check
        // passes whichever weekday the test runs on.
        val threeDays = Date(now - 3 * day)
        assertEquals(java.text.SimpleDateFormat("EEE", Locale.US).apply { timeZone = utc }.format(threeDays),
            format.formatMessageDate(threeDays, "Yesterday", "Today"))
        // A fixed, long-past instant falls through to the full date form instead of a relative
        // label.
        assertEquals("01/02/2020", format.formatMessageDate(Date(1577966400000L), "Yesterday", "Today"))
    }
}

/*
 * Robolectric tests of MainActivity and its home page against LoginTestBackend, with a real XMPP
 * server in the chat cases. session prepares a signed-in state: it selects the agency, signs in,
 * and then loads the profile, the date format and the feature switches through the app's Kodein
 * container, so MainActivity builds its tabs from stored data. waitLaidOut measures and lays out
 * the root at 1080 by 1920 on every poll, so fragments resume and lists bind. Screens the app
 * started are read back through server.nextScreen, and the backend's JSON store is edited in place
 * to shape what each test sees.
 */
package com.pelvivio.link.login

import anc.feature.registration.repo.domain.RegistrationEntity
import anc.feature.registration.view.FamilyMemberFilterFragment
import anc.feature.registration.view.RegistrationFilterTitleView
import anc.feature.registration.view.WaitlistCardsActivity
import anc.feature.registration.view.WaitlistInvitationListView
import anc.feature.registration.view.merchandise.RegistrationMerchandiseActivity
import androidx.databinding.DataBindingUtil
import app.actions.RegistrationDetailFragment
import app.actions.RegistrationItemViewHolder
import app.actions.SectionHeaderViewHolder
import app.registration.binding.RegistrationCardsBinding
import backend.Backend
import binding.MultiSelectFamilyMemberListItemBinding
import com.pelvivio.link.R
import android.content.Intent
import android.os.Looper
import app.actions.RegistrationListAdapter
import android.view.View
import app.facility.center.FacilityFragment
import app.launch.LaunchResultHandler
import app.user.UserRepo
import com.quarolor.center.repo.CenterRepo
import com.quarolor.center.CenterListActivity
import com.pelvivio.link.common.features.FeatureRepo
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.ChatServerTestBase
import com.pelvivio.lib.chat.login.MessageUserLoginStatus
import com.pelvivio.link.challenge.ChallengeListView
import com.pelvivio.link.home.HomeFragment
import com.pelvivio.link.my.account.view.MyAccountActivity
import com.pelvivio.link.my.account.view.SettingsActivity
import com.pelvivio.link.notification.NotificationDetailActivity
import com.quarolor.chat.ChatFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jxmpp.jid.parts.Resourcepart
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jxmpp.jid.impl.JidCreate
import com.pelvivio.link.home.MainActivity
import com.pelvivio.link.photo.DateGroupListAlbumFragment
import com.pelvivio.link.login.LoginTestBackend.Companion.layOut
import com.pelvivio.link.login.LoginTestBackend.Companion.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.DateFormatPattern

/**
 * The home screen's tabs as the agency's settings, its feature switches and the user
 * decide them (ThunkRunner kind 0), the home page's upcoming registrations, and the launch report when a notification opened the app.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val server = LoginTestBackend()

    @After
    fun tearDown() {
        // selectedMembers is static, so it is reset here; otherwise a filter picked in one test
        // would narrow the next test's list.
        RegistrationFilterTitleView.selectedMembers = emptyList()
        server.stop()
    }

    /** A signed-in session as the sign-in leaves it: the profile, the agency's settings and feature switches kept. */
    private fun session(username: String, password: String, agency: String) {
        // The agency is selected before sign-in.
        server.selectAgency(agency)
        server.signIn(username, password, agency)
        val di = server.app.di.direct
        // The three loads block until done, so everything is stored before any screen launches.
        runBlocking {
            UserRepo(di.instance()).getProfile(false)
            di.instance<DateFormatPattern>().save()
            di.instance<FeatureRepo>().fetchFeatures()
        }
    }

    /** Runs the main looper, laying the home screen out each time, until the check passes. */
    private fun waitLaidOut(screen: MainActivity, check: () -> Boolean) = waitUntil {
        // Exact 1080 by 1920 specs give the whole tree a fixed size on each poll, so pager pages
        // and lists get bounds and can bind items.
        screen.binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        screen.binding.root.layout(0, 0, 1080, 1920)
        check()
    }

    private fun titles(screen: MainActivity): List<String> {
        val menu = screen.binding.bottomNav.menu
        // Menu titles in menu order, which is also tab order.
        return (0 until menu.size()).map { menu.getItem(it).title.toString() }
    }

    @Test
    fun theTabsFollowTheAgencyAndATabPicksItsPage() {
        session("jdoe", "Secret123", "agency-springfield")
        val screen = server.launch(MainActivity::class.java)
        // agency-springfield gets all five tabs.
        assertEquals(listOf("Home", "Register", "Calendar", "Facilities", "Messages"), titles(screen))
        // Selecting the third item turns the pager to page 2, because menu items and pager pages
        // share indices.
        screen.binding.bottomNav.selectedItemId = screen.binding.bottomNav.menu.getItem(2).itemId
        assertEquals(2, screen.binding.pager.currentItem)
        // the facilities tab opens for a member who skipped the center picker: its header offers the centers
        screen.binding.bottomNav.selectedItemId = screen.binding.bottomNav.menu.getItem(3).itemId
        waitLaidOut(screen) {
            screen.supportFragmentManager.fragments.any { it is FacilityFragment && it.isResumed }
        }
        val facilities = screen.supportFragmentManager.fragments.filterIsInstance<FacilityFragment>().first()
        // No center has been chosen for this member, which is why the header offers the center
        // picker.
        assertEquals(null, server.app.di.direct.instance<CenterRepo>().currentCenter())
        // The button is found by its text or content description; single throws unless exactly one
        // view matches.
        val change = ArrayList<View>().apply { facilities.requireView().findViewsWithText(this, "Change center", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        change.single().performClick()
        // Drains every started screen; the center list must be among them.
        assertTrue(CenterListActivity::class.java.name in generateSequence { server.nextScreen() }.map { it.component?.className }.toList())
    }

    @Test
    fun theHomePageListsTheUpcomingRegistrations_andItsBrowseButtonOpensTheRegisterTab() {
        session("jdoe", "Secret123", "agency-springfield")
        val screen = server.launch(MainActivity::class.java)
        // Assigned by the wait condition, so the code after the wait can use the resumed home
        // fragment.
        var home: HomeFragment? = null
        waitLaidOut(screen) {
            home = screen.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.isResumed }
            // Safe casts keep the check false, instead of throwing, while the fragment or its list
            // is not there yet.
            val list = home?.binding?.upcomingLayout?.binding?.recyclerView?.adapter as? RegistrationListAdapter
            list?.getDataList().orEmpty().filterIsInstance<RegistrationEntity>().any { it.name == "Morning Yoga" }
        }
        // the waitlist invitations and the challenge card head the list, with the member's challenges
        val head = home!!.binding.upcomingLayout.challengeView!!
        val card = head.requireViewById<ChallengeListView>(R.id.challenge_list_view)
        val waitlist = head.requireViewById<WaitlistInvitationListView>(R.id.waitlist_invitation_view)
        waitLaidOut(screen) {
            // Waits until the challenge card is attached and holds more than one item, and the
            // waitlist card is shown with two invitations.
            card.isAttachedToWindow && card.adapter.itemCount > 1 && waitlist.isShown && waitlist.invitations.size == 2
        }
        // an invitation opens the invitations' cards at it
        waitlist.binding.waitlistView.layOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val cards = server.nextScreen()!!
        assertEquals(WaitlistCardsActivity::class.java.name, cards.component!!.className)
        // the avatar opens My Account
        home!!.binding.topIcon.performClick()
        assertTrue(MyAccountActivity::class.java.name in generateSequence { server.nextScreen() }.map { it.component?.className }.toList())
        // browseRegistrations is called directly, not through a button, and turns the pager to the
        // register tab at index 1.
        home!!.browseRegistrations()
        assertEquals(1, screen.binding.pager.currentItem)
    }

    /** The home page once its upcoming list holds the registrations, laid out. */
    private fun homeWithRegistrations(screen: MainActivity): HomeFragment {
        var home: HomeFragment? = null
        // Four registration rows mark the list as fully loaded.
        waitLaidOut(screen) {
            home = screen.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.isResumed }
            rows(home).size == 4
        }
        // Laid out once more after the wait, so row holders exist for the callers.
        home!!.binding.upcomingLayout.binding.recyclerView.layOut()
        return home!!
    }

    /**
     * Only RegistrationEntity items count, so other entries in getDataList are dropped; a missing
     * home or adapter gives an empty list.
     */
    private fun rows(home: HomeFragment?) =
        (home?.binding?.upcomingLayout?.binding?.recyclerView?.adapter as? RegistrationListAdapter)?.getDataList().orEmpty().filterIsInstance<RegistrationEntity>()

    @Test
    fun aRegistrationOpensItsDetailOverTheHome_anOnlineOneWithItsMeeting() {
        // the online session takes place at an online location (the stand-in's location 43)
        server.backend.store.list("registrations").map { it.asJsonObject }.first { it["uuid"].asString == "reg-art-1" }
            .add("location", Backend.GSON.toJsonTree(mapOf("id" to 43, "name" to "Online Yoga")))
        session("jdoe", "Secret123", "agency-springfield")
        val screen = server.launch(MainActivity::class.java)
        val home = homeWithRegistrations(screen)
        val list = home.binding.upcomingLayout.binding.recyclerView
        fun open(registration: RegistrationEntity): RegistrationDetailFragment {
            // Adapter positions run one ahead of getDataList indices: the item at index 0 is at
            // position 1.
            val row = list.layOut().findViewHolderForAdapterPosition((list.adapter as RegistrationListAdapter).getDataList().indexOf(registration) + 1) as RegistrationItemViewHolder
            row.binding.cardView.performClick()
            // The detail is found by its fragment tag and is ready once resumed.
            waitUntil { screen.supportFragmentManager.findFragmentByTag("RegistrationDetailFragment")?.isResumed == true }
            return screen.supportFragmentManager.findFragmentByTag("RegistrationDetailFragment") as RegistrationDetailFragment
        }
        val detail = open(rows(home).first { it.uuid == "reg-art-1" })
        val meeting = detail.binding!!.onlineEventView.binding
        // The meeting link appears once the online location has loaded.
        waitUntil { meeting.urlValue.text.toString() == "meet.example.org/yoga" }
        // its add-ons
        detail.requireView().requireViewById<View>(anc.feature.registration.R.id.registration_addons_button).performClick()
        val addons = server.nextScreen()!!
        assertEquals(RegistrationMerchandiseActivity::class.java.name, addons.component!!.className)
        assertEquals("reg-art-1", addons.getStringExtra(RegistrationMerchandiseActivity.KEY_REGISTRATION_UUID))

        // Back closes the detail, not the home; another row then opens its own
        screen.onBackPressedDispatcher.onBackPressed()
        // Back removes the detail fragment and leaves MainActivity running.
        waitUntil { screen.supportFragmentManager.findFragmentByTag("RegistrationDetailFragment") == null }
        assertFalse(screen.isFinishing)
        val other = rows(home).first { it.uuid != "reg-art-1" }
        @Suppress("DEPRECATION")
        assertEquals(other.uuid, open(other).requireArguments().getParcelable<RegistrationEntity>(RegistrationDetailFragment.KEY_REGISTRATION)!!.uuid)
    }

    @Test
    fun theScheduleFilterListsTheFamily_andConfirmReloadsTheListForThoseMembers() {
        session("jdoe", "Secret123", "agency-springfield")
        val home = homeWithRegistrations(server.launch(MainActivity::class.java))
        val upcoming = home.binding.upcomingLayout
        // Family members load separately from the rows, so the wait comes before opening the
        // filter.
        waitUntil { upcoming.familyMembers.isNotEmpty() }
        (upcoming.binding.recyclerView.layOut().findViewHolderForAdapterPosition(2) as SectionHeaderViewHolder).binding.titleView.binding.rowLayout.performClick()
        // The section header at position 2 opens the member filter as a child fragment of the home
        // page.
        waitUntil { home.childFragmentManager.findFragmentByTag("FamilyMemberFilterFragment")?.isResumed == true }
        val picker = home.childFragmentManager.findFragmentByTag("FamilyMemberFilterFragment") as FamilyMemberFilterFragment
        // The family is listed in this order.
        assertEquals(listOf("Jane", "Tom", "Sam"), picker.members.map { it.firstName })
        val card = DataBindingUtil.getBinding<RegistrationCardsBinding>(picker.requireView())!!
        // The row at position 1 is Tom's; tapping it selects him, and the action card confirms the
        // choice.
        val tom = card.recyclerView.layOut().findViewHolderForAdapterPosition(1)!!.itemView
        DataBindingUtil.getBinding<MultiSelectFamilyMemberListItemBinding>(tom)!!.rowLayout.performClick()
        card.actionCardView.performClick()
        // Confirming reloads the list with just these two registrations, in this order.
        waitUntil { rows(home).map { it.name } == listOf("Youth Swim Lessons", "Kids Art Camp") }
    }

    @Test
    fun theHomeSignsTheMemberInToChat_andItsMessagesTabListsTheConversations() {
        // Touching ChatServerTestBase's companion runs its init first, which sets the trust store;
        // this call then runs the start command again.
        ChatServerTestBase.prosody("start") // the chat server, its certificate trusted
        // Jane wrote to a new friend from her phone: the message is in the chat server's archive
        val pal = "pal${System.nanoTime()}"
        val friend = "$pal@localhost"
        // The backend lists the friend as chat user 90 with a display name, and pairs 1001 with
        // the friend in a private chat.
        server.backend.store.list("chatUsers").add(JsonObject().apply {
            addProperty("userId", 90); addProperty("userJid", friend); addProperty("firstName", "Pat"); addProperty("lastName", "Lee"); addProperty("accountType", 0)
        })
        server.backend.store.list("chatPrivate").add(JsonArray().apply { add("1001@localhost"); add(friend) })
        // Registering 1001 here lets the test send from that account before the app signs in as
        // it.
        ChatServerTestBase.prosody("register", "1001", "phone")
        ChatServerTestBase.prosody("register", pal, "pw")
        // Uses setHost with Smack's default security mode, unlike peer in ChatServerTestBase,
        // which requires TLS.
        fun connect(user: String, password: String) = XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setXmppDomain(ChatServerTestBase.DOMAIN)
            .setHost(ChatServerTestBase.HOST).setPort(ChatServerTestBase.PORT).setUsernameAndPassword(user, password).build()).apply { connect().login() }
        connect("1001", "phone").apply {
            // Sent from 1001 and then disconnected, so the app can get this message only from the
            // server's archive.
            sendStanza(StanzaBuilder.buildMessage("phone-1").to(JidCreate.entityBareFrom(friend)).ofType(Message.Type.chat).setBody("see you at the pool").build())
            disconnect()
        }
        // the friend answered while she was away: an offline message, newer than the archived one
        Thread.sleep(1100) // the server's time stamps count whole seconds
        val palConnection = connect(pal, "pw")
        palConnection.sendStanza(StanzaBuilder.buildMessage("pal-1").to(JidCreate.entityBareFrom("1001@localhost")).ofType(Message.Type.chat).setBody("sounds good").build())
        session("jdoe", "Secret123", "agency-springfield")
        val screen = server.launch(MainActivity::class.java)
        // The home screen starts the chat sign-in by itself; the test only waits for it.
        waitUntil { ChatManager.getInstance()?.loginStatus() == MessageUserLoginStatus.LOGGED_IN }
        assertEquals("1001@localhost", ChatManager.getInstance()!!.loginManager.getJabberId())
        // Item 4 is the Messages tab.
        screen.binding.bottomNav.selectedItemId = screen.binding.bottomNav.menu.getItem(4).itemId
        waitLaidOut(screen) {
            screen.supportFragmentManager.fragments.any { it is ChatFragment && it.isResumed }
        }
        // once signed in, the friend is a contact and the chat shows the answer; the archived message is kept too
        val list = screen.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().first()
        // The chat list shows a ChatUser whose recent message is the friend's offline answer.
        waitUntil { list.adapter.conversations.any { (it as? ChatUser)?.recentMessage == "sounds good" } }
        assertEquals("Pat Lee", runBlocking { ChatManager.getInstance()!!.contactRepo.getContactItem(friend).displayName })
        // The archived message is looked up by the stanza id phone-1 it was sent with.
        waitUntil { runBlocking { ChatManager.getInstance()!!.messageRepo.findMessageBy("phone-1") != null } }

        // the friend makes a group with Jane and invites her: the open list shows it
        val room = System.nanoTime().toString()
        // The room's numeric id equals its room name, and the friend is listed as admin and Jane's
        // JID as a plain member.
        server.backend.store.list("chatRooms").add(Backend.GSON.toJsonTree(mapOf("id" to room.toLong(), "type" to 1, "openfireRoomJid" to room,
            "subject" to "Pool friends", "dismissed" to false, "mutedBy" to emptyList<String>(), "members" to listOf(
                mapOf("userJid" to friend, "admin" to true, "block" to false), mapOf("userJid" to "1001@localhost", "admin" to false, "block" to false)))))
        // The friend's connection creates or joins the room and invites 1001; the list must then
        // show a ChatRoom whose openfireRoomJid is the room name.
        MultiUserChatManager.getInstanceFor(palConnection).getMultiUserChat(JidCreate.entityBareFrom("$room@conference.localhost")).apply {
            createOrJoin(Resourcepart.from(friend))
            invite(JidCreate.entityBareFrom("1001@localhost"), "join us")
        }
        waitUntil { list.adapter.conversations.any { (it as? ChatRoom)?.openfireRoomJid == room } }
        palConnection.disconnect()
    }

    @Test
    fun signingOutWhileTheChatSignInWaitsForTheServersAddressLeavesNoChatSession() {
        ChatServerTestBase.prosody("start")
        session("jdoe", "Secret123", "agency-springfield")
        val address = java.util.concurrent.CountDownLatch(1)
        // A latch stored in held keeps the backend's answer to this request back until the latch
        // is counted down.
        server.backend.held["portal/chat/server"] = address // the backend names the chat server once the member signed out
        server.launch(MainActivity::class.java)
        waitUntil { ChatManager.getInstance() != null }
        val manager = ChatManager.getInstance()!!
        // Settings' button2 signs the member out while that request is still waiting.
        server.launch(SettingsActivity::class.java).binding.button2.performClick()
        // Releases the chat-server answer only after the sign-out.
        address.countDown()
        // the chat server's address comes after the sign-out: nobody is signed in to chat
        val end = System.currentTimeMillis() + 3000
        // For 3 s the looper runs, and ChatManager has to be null at every poll, not just at the
        // end.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(null, ChatManager.getInstance())
            Thread.sleep(50)
        }
        // The manager created before the sign-out must not have reached LOGGED_IN either.
        assertFalse(manager.loginStatus() == MessageUserLoginStatus.LOGGED_IN)
    }

    @Test
    fun anAgencyWithoutCalendarAndFacilitiesShowsFewerTabs_andItsPhotosOnceTurnedOn() {
        session("asmith", "Maple789", "agency-maplewood")
        // agency-maplewood shows only three tabs.
        assertEquals(listOf("Home", "Register", "Messages"), titles(server.launch(MainActivity::class.java)))

        // the agency turns photos on: the PHOTO tab comes before MESSAGES and hosts the album
        server.backend.store.list("features").map { it.asJsonObject }
            .first { it["agencyUuid"].asString == "agency-maplewood" && it["name"].asString == "photo_management" }
            .addProperty("enabled", true)
        // The switch is changed in the store and then fetched again, so the next MainActivity
        // reads the new value.
        runBlocking { server.app.di.direct.instance<FeatureRepo>().fetchFeatures() }
        val screen = server.launch(MainActivity::class.java)
        // Photos is inserted ahead of Messages.
        assertEquals(listOf("Home", "Register", "Photos", "Messages"), titles(screen))
        // Item 2 is now Photos, and its page hosts the album fragment.
        screen.binding.bottomNav.selectedItemId = screen.binding.bottomNav.menu.getItem(2).itemId
        waitLaidOut(screen) {
            screen.supportFragmentManager.fragments.any { it is DateGroupListAlbumFragment && it.isResumed }
        }
    }

    @Test
    fun openedFromANotificationTheLaunchIsReported() {
        session("jdoe", "Secret123", "agency-springfield")
        // The extras are those a notification tap would carry: the mission key and the link.
        server.launch(MainActivity::class.java,
            Intent(server.app, MainActivity::class.java).putExtra(LaunchResultHandler.KEY_MISSION, "cn-77")
                .putExtra(NotificationDetailActivity.KEY_URL, "https://agency.example/news"))
        // the notification's link opens in its detail
        val detail = generateSequence { server.nextScreen() }.first { it.component?.className == NotificationDetailActivity::class.java.name }
        // The notification detail receives the notification's uuid and its link.
        assertEquals("cn-77", detail.getStringExtra(NotificationDetailActivity.KEY_NOTIFICATION_UUID))
        assertEquals("https://agency.example/news", detail.getStringExtra(NotificationDetailActivity.KEY_URL))
        // Exactly one launch record reaches the backend, tied to the notification and to customer
        // 1001.
        waitUntil { server.backend.store.list("appLaunches").size() == 1 }
        val launch = server.backend.store.list("appLaunches")[0].asJsonObject
        assertEquals("cn-77", launch["customerNotificationUuid"].asString)
        assertEquals("1001", launch["customerId"].asString)
    }
}

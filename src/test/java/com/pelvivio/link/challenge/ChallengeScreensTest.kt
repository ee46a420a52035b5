/*
 * Robolectric tests of the challenge screens, each run against a fresh ChallengeBackend that is
 * built before the test and stopped after it. The home-card test hosts a ChallengeListView in a
 * bare AppCompatActivity, waits for its cards, reads the activities it started on its own and
 * collapses it. The popup test joins one invitation through the family-member dialog and declines
 * the next. The browser test walks the tabs, the detail screen (join, share, an unknown challenge)
 * and the award screen. Every wait goes through ChallengeBackend.waitFor with a description and a
 * condition.
 */
package com.pelvivio.link.challenge

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.challenge.ChallengeBackend
import app.challenge.ChallengeBackend.Companion.waitFor
import app.challenge.binding.ChallengeItemBindingBase
import app.challenge.ui.ChallengeMemberAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The challenge screens against the backend stand-in, signed in as Jane Doe, bound through the app's mapper chain. */
@RunWith(RobolectricTestRunner::class)
class ChallengeScreensTest {
    /**
     * Assigned in start before every test, so each test sees only its own backend state.
     */
    private lateinit var backend: ChallengeBackend

    @Before
    fun start() {
        backend = ChallengeBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun homeCardListsTheChallengesAndOpensTheInvitationsAndTheAward() {
        // setup drives the host to the resumed state, so the card can attach and start loading.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val card = ChallengeListView(host)
        host.setContentView(card)
        waitFor("the cards") { card.adapter.itemCount == 3 }
        // Two cards (on going and completed) and "view all"; the invitations and the award pop up.
        val started = generateSequence { shadowOf(host).nextStartedActivity }.map { it.component!!.className }.toList()
        // Calling nextStartedActivity until it returns null drains every activity started so far;
        // the card started the popup and the award without any tap.
        assertTrue(started.toString(), ChallengePopupActivity::class.java.name in started)
        assertTrue(started.toString(), ChallengeCompletedActivity::class.java.name in started)
        // A cast to the generated list binding; it throws if the card inflated a different layout.
        val binding = card.binding as app.challenge.binding.ChallengeListBinding
        assertTrue(binding.challengeList.isShown)
        // A tap on the expand icon collapses the card, and the test watches for
        // viewModel.showError turning true.
        binding.expandIcon.performClick()
        waitFor("collapsed") { card.viewModel.showError.value == true }
        // Collapsed, the footer hides the cards with it.
        binding.executePendingBindings()
        // Checked only after the pending bindings have run, because the collapse reaches the list
        // through its binding.
        assertFalse(binding.challengeList.isShown)
    }

    @Test
    fun popupJoinsWithTheFamilyAndDeclinesTheOther() {
        val activity = Robolectric.buildActivity(ChallengePopupActivity::class.java).setup().get()
        // The popup starts with two invitations, one per pager page.
        waitFor("the invitations") { activity.adapter.itemCount == 2 }
        // The pager's first child is its RecyclerView, and page holders are looked up there by
        // adapter position.
        val pager = activity.binding.pager.getChildAt(0) as RecyclerView
        waitFor("the first page") { pager.findViewHolderForAdapterPosition(0) != null }
        val page = (pager.findViewHolderForAdapterPosition(0) as com.pelvivio.link.challenge.adapter.ChallengePopupPagerAdapter.PageHolder).binding
        // The main button on the first page opens a dialog that asks which family members take
        // part.
        page.mainButton.performClick()
        waitFor("the family list") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
        val members = list.adapter as ChallengeMemberAdapter
        // The first member listed is the signed-in user, whose name starts with "Myself".
        assertTrue(members.members.first().name!!.startsWith("Myself"))
        // The row is checked directly, and the adapter's callback is then called with a count of
        // 1, instead of tapping the row.
        members.members.first().checked = true
        members.onSelectionChanged!!(1)
        // The positive button confirms the selection and sends the join.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The joined invitation leaves the pager, so one page remains, and the backend now records
        // member 1001 as an attendee.
        waitFor("joined") { activity.adapter.itemCount == 1 }
        assertTrue(backend.attendee("ch-distance-5k", 1001) != null)

        // The remaining invitation now sits at position 0; the wait lets the pager rebind it.
        waitFor("the relay's page") { pager.findViewHolderForAdapterPosition(0) != null }
        ((pager.findViewHolderForAdapterPosition(0) as com.pelvivio.link.challenge.adapter.ChallengePopupPagerAdapter.PageHolder).binding as ChallengeItemBindingBase)
            .notInterestedText.performClick()
        // Declining the last invitation finishes the popup with RESULT_OK.
        waitFor("closed") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun browserTabsDetailAndAward() {
        val browser = Robolectric.buildActivity(ViewAllChallengesActivity::class.java).setup().get()
        // The browser has exactly two tabs.
        assertEquals(2, browser.binding.tabLayout.tabCount)
        // The first ChallengeFragment found is taken as the active tab, and it counts as loaded
        // once its adapter holds three items.
        waitFor("the active tab") {
            val tab = browser.supportFragmentManager.fragments.filterIsInstance<ChallengeFragment>().firstOrNull()
            tab != null && tab.adapter.itemCount == 3
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), ChallengeDetailActivity::class.java)
            .putExtra(ChallengeDetailActivity.KEY_CHALLENGE_ID, "ch-distance-5k")
        val detail = Robolectric.buildActivity(ChallengeDetailActivity::class.java, intent).setup().get()
        // The title is the sign that the challenge has loaded.
        waitFor("the detail") { detail.binding.titleText!!.text.toString() == "5K a Week" }
        detail.binding.joinButton!!.performClick()
        // Waits for the view model's challenge status to become 2 after the join button is tapped.
        waitFor("joined") { detail.viewModel.challenge.value?.status == 2 }
        detail.binding.shareButton!!.performClick()
        // Share goes through the system chooser, not straight to an app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).nextStartedActivity.action)

        // a challenge the backend no longer lists: the page says so once loaded
        val gone = Robolectric.buildActivity(ChallengeDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChallengeDetailActivity::class.java)
            .putExtra(ChallengeDetailActivity.KEY_CHALLENGE_ID, "ch-withdrawn")).setup().get()
        // An id the backend does not list ends with the empty text shown.
        waitFor("the empty page") { gone.binding.emptyText!!.visibility == android.view.View.VISIBLE }

        // The award screen needs a complete challenge object, so the test fetches all challenges
        // through the real repository, blocking on the coroutine, and picks ch-calories-winter.
        // The cast throws if the fetch returned something other than success.
        val winter = backend.let {
            val all = kotlinx.coroutines.runBlocking { app.challenge.ChallengeRepositoryImpl().fetchAllChallenges() }
            (all as app.util2.ApiResult.Success).data.first { it.uuid == "ch-calories-winter" }
        }
        val award = Robolectric.buildActivity(ChallengeCompletedActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ChallengeCompletedActivity::class.java).putExtra(ChallengeCompletedActivity.KEY_CHALLENGE, winter)).setup().get()
        // Claiming flips the card and sets RESULT_OK.
        award.binding.claimButton.performClick()
        waitFor("claimed") { award.cardFlipped }
        assertEquals(Activity.RESULT_OK, shadowOf(award).resultCode)
        // A tap on the award turns the card back (NavigationClickHandler kind 1).
        award.binding.backCard.performClick()
        // Read right after the click, so the turn back must take place inside the click handler,
        // with no looper run in between.
        assertFalse(award.cardFlipped)
        assertEquals(android.view.View.VISIBLE, award.binding.frontCard.visibility)
    }
}

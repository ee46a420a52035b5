/*
 * Opens MembershipActivity for a signed-in user of a selected agency and inspects the fragment
 * inside its navigation host. On the single-cards screen, checking the other-member radio fills a
 * nested ViewPager2, which is found by a depth-first search under the outer pager. With the
 * show-all extra, the host's primary navigation fragment becomes the all-cards screen instead.
 */
package com.pelvivio.link.my.account.view.membership

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.family.MemberAdapter
import com.pelvivio.link.login.LoginTestBackend
import com.pelvivio.link.login.LoginTestBackend.Companion.waitUntil
import com.pelvivio.link.my.account.R
import com.pelvivio.link.my.account.view.membership.activity.MembershipActivity
import com.pelvivio.link.my.account.view.membership.multiple.AllMembershipCardsFragment
import com.pelvivio.link.my.account.view.membership.single.ViewQrcodeAndMembershipCardsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MembershipCardsPagerTest {
    private val server = LoginTestBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun theMembersCardsTabPagesThroughTheirMembershipCards() {
        server.selectAgency("agency-springfield")
        server.signIn("jdoe", "Secret123", "agency-springfield")
        val activity = server.launch(MembershipActivity::class.java)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_membership) as NavHostFragment
        val screen = host.childFragmentManager.fragments.single() as ViewQrcodeAndMembershipCardsFragment
        // The radio is checked only after the selection view model has a selected member.
        waitUntil { screen.getSelectionViewModel().selectedMember.value != null }
        screen.binding.radioOther.isChecked = true
        var cards: ViewPager2? = null
        // The nested pager may not be laid out yet, so each poll searches again and keeps the
        // latest result. Polling stops once that pager's adapter is a MemberAdapter.
        waitUntil {
            cards = innerPager(screen.binding.pager, screen.binding.pager)
            cards?.adapter is MemberAdapter
        }
        // Jane's one card, the pager on it
        assertEquals(listOf(501), (cards!!.adapter as MemberAdapter).items.map { it.membership.membershipId })
        assertEquals(0, cards!!.currentItem)
    }

    @Test
    fun showAllOpensOnAllTheFamilysCards() {
        server.selectAgency("agency-springfield")
        server.signIn("jdoe", "Secret123", "agency-springfield")
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MembershipActivity::class.java)
            .putExtra(MembershipActivity.KEY_SHOW_ALL, true)
        val activity = server.launch(MembershipActivity::class.java, intent)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_membership) as NavHostFragment
        waitUntil { host.childFragmentManager.primaryNavigationFragment is AllMembershipCardsFragment }
    }

    /**
     * Depth-first search that returns the first ViewPager2 under view that is not outer itself, or
     * null if there is none. Passing the outer pager as both arguments skips it and finds the
     * first nested pager.
     */
    private fun innerPager(view: View, outer: ViewPager2): ViewPager2? =
        if (view is ViewPager2 && view !== outer) view else (view as? ViewGroup)?.children?.firstNotNullOfOrNull { innerPager(it, outer) }
}

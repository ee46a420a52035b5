/*
 * Turns pagerItems into ViewPager2 pages. Every page is the same inflated layout, bound to its
 * item's challenge, with the adapter's timezone and date format passed through binding variables.
 * The owner changes pagerItems directly and must notify the adapter, whereas the showLeaderBoard
 * setter notifies on its own. The main button hands the item to onJoin and the binding's click
 * listener hands it to onDecline, and pages in leaderboard mode ask bindLeaderBoard to fill their
 * card.
 */
package com.pelvivio.link.challenge.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.challenge.binding.ChallengeItemBindingBase
import com.pelvivio.link.challenge.R
import com.pelvivio.link.challenge.repo.domain.Challenge
import com.pelvivio.link.challenge.repo.domain.ChallengeFamilyMember

/**
 * The invitation popup's pages, one challenge card each, showing its details or its leaderboard.
 * The card's main button joins, its "not interested" declines.
 */
class ChallengePopupPagerAdapter(
    private val timezone: String,
    private val dateFormat: String,
    private val onJoin: (PagerChallengeItem) -> Unit,
    private val onDecline: (PagerChallengeItem) -> Unit,
    private val bindLeaderBoard: (ChallengeItemBindingBase, PagerChallengeItem) -> Unit,
) : RecyclerView.Adapter<ChallengePopupPagerAdapter.PageHolder>() {

    /** A page: the challenge and the family members already in it. */
    class PagerChallengeItem(val challenge: Challenge, private val joinedMembers: List<ChallengeFamilyMember> = emptyList()) {
        /**
         * Only the getter is public, so a page's joined members are fixed when the item is built.
         */
        fun getJoinedMembers(): List<ChallengeFamilyMember> = joinedMembers
    }

    /**
     * The list is exposed as a field so the activity can edit it in place.
     */
    @JvmField val pagerItems = ArrayList<PagerChallengeItem>()

    /** Pages show the leaderboard instead of the details while true. */
    var showLeaderBoard = false
        set(value) {
            field = value
            // Rebinding every page makes pages already on screen switch between details and
            // leaderboard at once.
            notifyDataSetChanged()
        }

    class PageHolder(val binding: ChallengeItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = pagerItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.challenge_layout_pager_challenge, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = pagerItems[position]
        val binding = holder.binding
        binding.setChallenge(item.challenge)
        // The binding's title variable receives the timezone id and the timeText variable receives
        // the date pattern.
        binding.setTitle(timezone)
        binding.setTimeText(dateFormat)
        binding.setPagerItem(item)
        binding.setClickListener { onDecline(item) }
        binding.btnMainText.setText(R.string.challenge_accept)
        binding.mainButton.setOnClickListener { onJoin(item) }
        // The progress block stays hidden on every popup page, whichever mode is shown.
        binding.progressInfo.visibility = View.GONE
        binding.detailCardView.visibility = if (showLeaderBoard) View.GONE else View.VISIBLE
        binding.leaderBoardCardView.visibility = if (showLeaderBoard) View.VISIBLE else View.GONE
        // The leaderboard card is filled only while it is visible, so detail pages do no
        // leaderboard work.
        if (showLeaderBoard) bindLeaderBoard(binding, item)
        binding.executePendingBindings()
    }
}

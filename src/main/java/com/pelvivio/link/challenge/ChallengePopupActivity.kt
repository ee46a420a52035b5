/*
 * Drives the invitation pager from ChallengePopupViewModel. The view model's LiveData fill and
 * prune the adapter's pagerItems. The adapter's join and decline callbacks, and the code dialog,
 * send requests back to the view model. Every page change goes through select, which records
 * selectedItem, tells the view model which challenge is current and writes the "n/total" title.
 * Join and decline results clear the loading state, set RESULT_OK on success and drop the matching
 * page through removeItem, which finishes the activity once the last page is gone. The adapter is
 * built before the observers are registered because every observer writes into it.
 */
package com.pelvivio.link.challenge

import app.factory.DeferredProvider
import androidx.lifecycle.ViewModelProvider
import agency.AgencyCache
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.lambda.UiActionLambda
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsTracker
import app.challenge.binding.ChallengeBannerBinding
import app.challenge.binding.ChallengeLayoutInvitationCodeDialogBinding
import app.challenge.health.ChallengePopupViewModel
import app.util2.ApiResult
import base.BaseActivity
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.link.challenge.adapter.ChallengePopupPagerAdapter
import errors.ErrorDialog
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import settings.DateFormatPattern

/**
 * "You have been challenged!": the challenges the user is invited to, a card each, with their
 * details or leaderboard. Accepting asks which family members join (the user first); "not
 * interested" declines; the badge icon joins another challenge with an invitation code. The
 * screen closes with RESULT_OK once something changed and no invitation is left.
 */
class ChallengePopupActivity : BaseActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: ChallengeBannerBinding
    lateinit var adapter: ChallengePopupPagerAdapter
    var selectedItem: ChallengePopupPagerAdapter.PagerChallengeItem? = null
    /** A joined or declined challenge leaves the pages. */
    @JvmField
    var removeOnStatusChange = true
    val viewModel: ChallengePopupViewModel by viewModels { DeferredProvider(2, this).invoke() as ViewModelProvider.Factory }
    private val dateFormatPattern: DateFormatPattern by instance()
    private val agencyCache: AgencyCache by instance()
    val analyticsTracker: AnalyticsTracker by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.challenge_activity_pupup)
        binding.lifecycleOwner = this
        // When agencyCache has no time zone id, the device's default zone id is passed instead.
        adapter = ChallengePopupPagerAdapter(
            timezone = agencyCache.timeZoneId() ?: java.util.TimeZone.getDefault().id,
            dateFormat = dateFormatPattern.pattern(),
            onJoin = { viewModel.requestJoin(it.challenge) },
            onDecline = { viewModel.decline(it.challenge) },
            bindLeaderBoard = { page, item -> page.leaderBoardCardView.show(item.challenge.uuid, this, dateFormatPattern) },
        )
        binding.pager.adapter = adapter
        // Each swipe runs select again, so the title and the view model's selected challenge
        // follow the visible page.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
        binding.setEmpty(false)
        // One tap switches every page between details and leaderboard, because the showLeaderBoard
        // setter rebinds all pages; setEmpty receives the same flag.
        binding.pageIndicator.setOnClickListener {
            adapter.showLeaderBoard = !adapter.showLeaderBoard
            binding.setEmpty(adapter.showLeaderBoard)
        }
        binding.imageView.setOnClickListener { showCodeDialog() }

        viewModel.loading.observe(this) { setLoading(it) }
        // A new list replaces all pages. select then runs again at the pager's current position so
        // the title matches; on an empty list getOrNull makes select return without doing
        // anything.
        viewModel.invitations.observe(this) { list ->
            adapter.pagerItems.clear()
            adapter.pagerItems.addAll(list.map { ChallengePopupPagerAdapter.PagerChallengeItem(it) })
            adapter.notifyDataSetChanged()
            select(binding.pager.currentItem)
        }
        // The family pick list (the user first, as "Myself"; joining needs one member picked at least).
        viewModel.familyMembers.observe(this) { UiActionLambda(3, this).invoke(it) }
        viewModel.joinResults.observe(this) { state ->
            setLoading(false)
            when (val result = state.result) {
                is ApiResult.Success -> {
                    setResult(Activity.RESULT_OK)
                    // A challenge joined without a page of its own, such as one joined by code,
                    // only gets the confirmation message. A challenge that has a page takes the
                    // returned status and leaves the pager.
                    val item = adapter.pagerItems.firstOrNull { it.challenge.uuid == result.data.uuid }
                    if (item != null) {
                        item.challenge.status = result.data.status
                        removeItem(item)
                    } else {
                        showMessage(R.string.challenge_joined)
                    }
                }
                is ApiResult.Failure -> ErrorDialog(this, result.error).show(null)
            }
        }
        viewModel.declineResults.observe(this) { (challenge, error) ->
            setLoading(false)
            if (error == null) {
                setResult(Activity.RESULT_OK)
                // If no page carries the declined uuid, the result is still set but nothing is
                // removed.
                adapter.pagerItems.firstOrNull { it.challenge.uuid == challenge.uuid }?.let { removeItem(it) }
            } else {
                ErrorDialog(this, error).show(null)
            }
        }
        // Only a fresh start requests data. After recreation, the view model from viewModels()
        // still holds its LiveData, and the observers above receive it again.
        if (savedInstanceState == null) viewModel.initializeRequest()
    }

    fun setLoading(loading: Boolean) = binding.setLoading(loading)

    private fun select(position: Int) {
        val item = adapter.pagerItems.getOrNull(position) ?: return
        selectedItem = item
        viewModel.selectChallenge(item.challenge)
        // Position 1 of three pages gives the title "2/3".
        binding.setTitle("${position + 1}/${adapter.pagerItems.size}")
    }

    private fun removeItem(item: ChallengePopupPagerAdapter.PagerChallengeItem) {
        // With the flag off, pages stay in the pager and keep their updated status.
        if (!removeOnStatusChange) return
        // The index is read before removal because notifyItemRemoved needs the page's old
        // position.
        val position = adapter.pagerItems.indexOf(item)
        adapter.pagerItems.remove(item)
        adapter.notifyItemRemoved(position)
        if (adapter.pagerItems.isEmpty()) {
            finish()
        } else {
            // Example: removing the page at index 2 of three leaves two pages, so the current item
            // is clamped to 1 before selecting.
            select(binding.pager.currentItem.coerceAtMost(adapter.pagerItems.size - 1))
        }
    }

    /** "Join with a code": the code the user got with an invitation. */
    fun showCodeDialog(): AlertDialog {
        val code: ChallengeLayoutInvitationCodeDialogBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.challenge_layout_invitation_code_dialog, null, false)
        return AlertDialog.Builder(this)
            .setTitle(getString(R.string.challenge_join_by_code).unify())
            .setView(code.root)
            .setPositiveButton(R.string.challenge_join) { _, _ ->
                val text = code.codeInput.text.toString()
                // A blank code does nothing, and the dialog still closes.
                if (text.isNotBlank()) viewModel.joinByCode(text)
            }
            .setNegativeButton(R.string.theme_cancel, null)
            .show()
    }

    private fun showMessage(message: Int) {
        AlertDialog.Builder(this)
            .setMessage(getString(message).unify())
            .setPositiveButton(R.string.theme_ok, null)
            .show()
    }

    companion object {
        /**
         * Callers match this request code in onActivityResult to see the RESULT_OK this screen
         * sets.
         */
        const val REQUEST_CHALLENGES = 0x43

        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, ChallengePopupActivity::class.java), REQUEST_CHALLENGES)
        }
    }
}

/*
 * Lists challenges in a two-column grid for one tab, chosen by the TYPE argument. Each resume and
 * each pull to refresh fetches all challenges again. The fragment keeps those whose status belongs
 * to the tab, sorts them by status and hands them to the adapter; a failure shows an error dialog.
 * A tap or long press opens a screen picked by the challenge's status.
 */
package com.pelvivio.link.challenge

import agency.AgencyCache
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.challenge.ChallengeRepositoryImpl
import app.challenge.binding.ChallengeFragmentViewAllTabBinding
import app.challenge.ui.ChallengeListAdapter
import app.util2.ApiResult
import com.pelvivio.link.challenge.repo.domain.Challenge
import display.DensityUtils
import errors.ErrorDialog
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import settings.DateFormatPattern

/**
 * A tab of the challenge browser: TYPE 0 the challenges going on or to come (invitations first),
 * TYPE 1 the past ones (completed, claimed or ended). A tap opens the challenge.
 */
class ChallengeFragment : Fragment(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: ChallengeFragmentViewAllTabBinding
    lateinit var adapter: ChallengeListAdapter<Any>
    private val repository = ChallengeRepositoryImpl()
    /**
     * The tab is read from the arguments each time; a missing bundle or key means tab 0.
     */
    private val type get() = arguments?.getInt("TYPE") ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.challenge_fragment_view_all_tab, container, false)
        // These are resolved through Kodein and used only for the adapter's time zone and date
        // pattern.
        val agencyCache: AgencyCache by instance()
        val dateFormatPattern: DateFormatPattern by instance()
        adapter = object : ChallengeListAdapter<Any>(
            DensityUtils.dpToPx(CARD_WIDTH_DP), emptyList(), SPAN_COUNT, inflater,
            onViewMore = {},
            onChallengeClick = { challenge, _ -> open(challenge) },
            onChallengeLongClick = { challenge, _ -> open(challenge) },
            timezone = agencyCache.timeZoneId() ?: java.util.TimeZone.getDefault().id,
            dateTimeFormat = dateFormatPattern.pattern(),
        ) {}
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { load() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    fun load() {
        // The spinner shows only when the load was not started by a pull, so two loading
        // indicators never show at once.
        binding.loadingBar.visibility = if (binding.refreshLayout.isRefreshing) View.GONE else View.VISIBLE
        // The coroutine is cancelled with the view's lifecycle, so the binding is not touched
        // after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = repository.fetchAllChallenges()
            binding.loadingBar.visibility = View.GONE
            binding.refreshLayout.isRefreshing = false
            when (result) {
                is ApiResult.Success -> {
                    // Example: statuses [5, 0, 2, 4] give [0, 2] on tab 0 and [4, 5] on tab 1. A
                    // status of 3, or any outside both sets, shows on no tab.
                    val listed = result.data.filter { if (type == 0) it.status in ACTIVE else it.status in PAST }
                        .sortedBy { it.status }
                    adapter.showChallenges(listed)
                    binding.emptyText.visibility = if (listed.isEmpty()) View.VISIBLE else View.GONE
                }
                is ApiResult.Failure -> ErrorDialog(requireActivity(), result.error).show(null)
            }
        }
    }

    private fun open(challenge: Challenge) {
        val activity = requireActivity() as Activity
        // Status 0 opens the invitation popup, 4 opens the award screen, and any other opens the
        // challenge's page.
        when (challenge.status) {
            0 -> ChallengePopupActivity.start(activity)
            4 -> ChallengeCompletedActivity.start(activity, challenge)
            else -> ChallengeDetailActivity.start(activity, challenge)
        }
    }

    companion object {
        private const val CARD_WIDTH_DP = 160
        /**
         * The same count sets the grid's columns and the adapter's span, so the two stay in step.
         */
        private const val SPAN_COUNT = 2
        private val ACTIVE = setOf(0, 1, 2)
        private val PAST = setOf(4, 5, 6)
    }
}

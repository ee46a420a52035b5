package com.pelvivio.link.challenge

import agency.AgencyCache
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.challenge.binding.ChallengeListBaseBinding
import app.analytics.AnalyticsTracker
import app.challenge.health.ChallengeListVM
import app.challenge.health.ChallengeProgressSync
import app.logging.LogRepository
import app.provider.HealthLogger
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.challenge.ui.ExpandableChallengeAdapter
import app.util2.ApiResult
import com.pelvivio.link.challenge.repo.domain.Challenge
import display.DensityUtils
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import settings.DateFormatPattern

/**
 * The home page's challenge card: the user's challenges side by side (expand and collapse), a tap
 * opening one, "view all", the invitation popup when the user is invited, and the award popup of a
 * completed challenge. Its activity keeps the model.
 */
class ChallengeListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), DIAware {
    override val di: DI by closestDI()

    private val activity get() = context as ComponentActivity
    val viewModel: ChallengeListVM by lazy {
        ViewModelProvider(activity, ChallengeListVM.Factory(di)).get(ChallengeListVM::class.java)
    }
    val binding: ChallengeListBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.challenge_challenge_list_view, this, true)
    lateinit var adapter: ExpandableChallengeAdapter<Any>
        private set
    /** The invitations and awards already shown, so that a reload does not show them again. */
    private val shown = HashSet<String>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (::adapter.isInitialized) return
        val agencyCache: AgencyCache by instance()
        val dateFormatPattern: DateFormatPattern by instance()
        adapter = ExpandableChallengeAdapter(
            itemWidth = DensityUtils.dpToPx(CARD_WIDTH_DP),
            inflater = LayoutInflater.from(context),
            onViewMore = { ViewAllChallengesActivity.start(context) },
            onChallengeClick = { challenge, _ -> handleChallenge(challenge) },
            onChallengeLongClick = { challenge, _ -> handleChallenge(challenge) },
            timezone = agencyCache.timeZoneId() ?: java.util.TimeZone.getDefault().id,
            dateFormat = dateFormatPattern.pattern(),
        )
        // A card grown taller makes the others take its height.
        adapter.expandState = { binding.challengeList.post { adapter.notifyDataSetChanged() } }
        binding.challengeList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.challengeList.adapter = adapter
        binding.lifecycleOwner = activity
        binding.setViewModel(viewModel)
        binding.setShowAllButton(false)
        binding.setExpandClickListener { viewModel.showError.value = viewModel.showError.value != true }
        binding.setViewAllClickListener { ViewAllChallengesActivity.start(context) }
        viewModel.myChallengesEventResult.observe(activity) { handleResult(this, it) }
        viewModel.challengeCompletedResult.observe(activity) { challenge ->
            if (shown.add("award:" + challenge.uuid)) ChallengeCompletedActivity.start(context as Activity, challenge)
        }
        load()
    }

    /** Loads the user's challenges again. */
    fun load() {
        viewModel.isLoading.value = true
    }

    /** Opens a challenge: its invitation, its award to claim, or the challenge browser. */
    fun handleChallenge(challenge: Challenge) {
        when (challenge.status) {
            STATUS_INVITED -> ChallengePopupActivity.start(context as Activity)
            STATUS_COMPLETED -> ChallengeCompletedActivity.start(context as Activity, challenge)
            else -> ViewAllChallengesActivity.start(context)
        }
    }

    private fun show(challenges: List<Challenge>) {
        val mine = challenges.filter { it.status in LISTED }
        adapter.showChallenges(mine)
        binding.setShowAllButton(mine.isEmpty())
        if (challenges.any { it.status == STATUS_INVITED } && shown.add("invitations")) {
            ChallengePopupActivity.start(context as Activity)
        }
        viewModel.getCompletedChallenges().firstOrNull()?.let { viewModel.challengeCompletedEvents.value = it }
        if (ChallengeProgressSync.syncable(challenges).isNotEmpty()) syncProgress(challenges)
    }

    /**
     * Posts what Health Connect read for the challenges going on; the list loads again when some
     * progress was posted, and the sync's log goes to the agency's remote log.
     */
    private fun syncProgress(challenges: List<Challenge>) {
        val analytics: AnalyticsTracker by instance()
        val agencyCache: AgencyCache by instance()
        val logger = HealthLogger(LogRepository(analytics.userId()))
        activity.lifecycleScope.launch {
            var posted = false
            ChallengeProgressSync.run(challenges, logger, context, viewModel) { result, _ -> posted = posted || result is ApiResult.Success }
            agencyCache.agency?.let { logger.report(it) }
            if (posted) load()
        }
    }

    companion object {
        private const val CARD_WIDTH_DP = 160
        private const val STATUS_INVITED = 0
        private const val STATUS_COMPLETED = 4
        /** The cards of the home list: not started, on going, and completed with the award to claim. */
        private val LISTED = setOf(1, 2, 4)

        /** Shows the challenges loaded, or only "view all" when they could not be loaded. */
        @JvmStatic
        fun handleResult(view: ChallengeListView, result: ApiResult<*>) {
            @Suppress("UNCHECKED_CAST")
            when (result) {
                is ApiResult.Success -> view.show(result.data as List<Challenge>)
                is ApiResult.Failure -> {
                    view.adapter.showChallenges(emptyList())
                    view.binding.setShowAllButton(true)
                }
            }
        }
    }
}

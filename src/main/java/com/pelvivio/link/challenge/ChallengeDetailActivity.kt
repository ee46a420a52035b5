/*
 * Shows one challenge, whose uuid comes from the intent and goes to ChallengeDetailVM. The model's
 * challenge LiveData drives the subtitle, the join and share buttons, and the leaderboard below.
 * The observer formats the start and end dates in the agency's time zone, or in the device's zone
 * when none is cached. It also watches for status 0 changing to another status, and then reports
 * RESULT_OK and reloads the board. The first request starts only on a fresh launch; after a
 * configuration change the kept model already holds its state.
 */
package com.pelvivio.link.challenge

import agency.AgencyCache
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.challenge.binding.ChallengeDetailBinding
import app.util2.formatDate
import base.BaseActivity
import challengedetail.ChallengeDetailVM
import com.pelvivio.link.challenge.repo.domain.Challenge
import errors.ErrorDialog
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import settings.DateFormatPattern
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A challenge's page: its details, joining it, sharing it (with its invitation code), its leaderboard. */
class ChallengeDetailActivity : BaseActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: ChallengeDetailBinding
    val viewModel: ChallengeDetailVM by viewModels {
        // The factory passes the activity's DI to the model, which has no no-argument constructor.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ChallengeDetailVM(di) as T
        }
    }
    private val dateFormatPattern: DateFormatPattern by instance()
    private val agencyCache: AgencyCache by instance()
    /**
     * -1 matches no status, so the first value observed never counts as a join. For example,
     * statuses 0 then 1 trigger the join branch; a first value of 1 does not.
     */
    private var lastStatus = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChallengeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        // A missing extra gives an empty id rather than null.
        viewModel.challengeId = intent.getStringExtra(KEY_CHALLENGE_ID).orEmpty()
        binding.setDetailViewModel(viewModel)
        binding.setOnJoinClickListener { viewModel.join() }
        binding.setOnShareClickListener { viewModel.challenge.value?.let { share(it) } }
        viewModel.challenge.observe(this) { challenge ->
            val zone = agencyCache.timeZoneId() ?: java.util.TimeZone.getDefault().id
            val pattern = dateFormatPattern.pattern()
            binding.setSubtitle(formatDate(challenge.startTime, zone, pattern) + " - " + formatDate(challenge.endTime, zone, pattern))
            if (challenge.status != 0 && lastStatus == 0) {
                // Just joined: the user is on the board now.
                setResult(Activity.RESULT_OK)
                binding.leaderBoardView?.viewModel?.initializeRequest()
            }
            lastStatus = challenge.status
        }
        viewModel.foregroundError.observe(this) { error -> error?.let { ErrorDialog(this, it).show(null) } }
        // This runs after challengeId is set, so the board loads the same challenge. Its model is
        // kept in this activity's ViewModelStore under a key holding that id.
        binding.leaderBoardView!!.show(viewModel.challengeId, this, dateFormatPattern)
        if (savedInstanceState == null) viewModel.initializeRequest()
    }

    /** Shares the challenge's name and its invitation code through the share sheet. */
    fun share(challenge: Challenge) {
        // A null invitation code is shared as an empty string.
        val text = getString(R.string.challenge_share_format, challenge.name, challenge.invitationCode.orEmpty())
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, getString(R.string.challenge_share)))
    }

    companion object {
        const val KEY_CHALLENGE_ID = "KEY_CHALLENGE_ID"

        @JvmStatic
        fun start(activity: Activity, challenge: Challenge) {
            activity.startActivity(Intent(activity, ChallengeDetailActivity::class.java).putExtra(KEY_CHALLENGE_ID, challenge.uuid))
        }
    }
}

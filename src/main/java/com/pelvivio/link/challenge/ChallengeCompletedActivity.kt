/*
 * Shows a completed challenge and lets the user claim its award. The challenge comes from the
 * intent. A claim goes through the repository in the activity's lifecycle scope; on success the
 * result becomes RESULT_OK and the card flips. The flip uses the two ObjectAnimators built in
 * onCreate: the front turns from 0 to 90 degrees, then the back turns from -90 to 0, so the whole
 * flip takes twice FLIP_MILLIS. Both animators are lateinit, so flip must not run before onCreate.
 */
package com.pelvivio.link.challenge

import app.bootstrap.NavigationClickHandler
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.challenge.ChallengeRepositoryImpl
import app.challenge.binding.ChallengeCompletedActivityBinding
import app.util2.ApiResult
import base.BaseActivity
import com.pelvivio.link.challenge.repo.domain.Challenge
import errors.ErrorDialog
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

/**
 * The award of a completed challenge: the card congratulates the user; claiming the award turns it
 * over to the badge and the reward. Closes with RESULT_OK once the award is claimed.
 */
class ChallengeCompletedActivity : BaseActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: ChallengeCompletedActivityBinding
    lateinit var frontAnim: Animator
    lateinit var backAnim: Animator
    private val repository = ChallengeRepositoryImpl()
    var cardFlipped = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.challenge_completed_activity)
        // getParcelableExtra with only a key is deprecated on newer API levels. It returns null
        // when the extra is missing, and then a tap on the claim button does nothing.
        @Suppress("DEPRECATION")
        val challenge = intent.getParcelableExtra<Challenge>(KEY_CHALLENGE)
        binding.setChallenge(challenge)
        frontAnim = ObjectAnimator.ofFloat(binding.frontCard, View.ROTATION_Y, 0f, 90f).setDuration(FLIP_MILLIS)
        // The start delay equals the front's duration, so the back starts turning in only once the
        // front is edge-on: 300 ms for the front, then 300 ms for the back, 600 ms in all.
        backAnim = ObjectAnimator.ofFloat(binding.backCard, View.ROTATION_Y, -90f, 0f).setDuration(FLIP_MILLIS)
            .apply { startDelay = FLIP_MILLIS }
        binding.claimButton.setOnClickListener { challenge?.let { claim(it) } }
        binding.closeButton.setOnClickListener { finish() }
        binding.backCard.setOnClickListener(NavigationClickHandler(1, this))
    }

    private fun claim(challenge: Challenge) {
        // The button is disabled before the request, so a second tap cannot send a second claim.
        // Only a failure enables it again.
        binding.claimButton.isEnabled = false
        lifecycleScope.launch {
            when (val result = repository.claimAward(challenge.uuid)) {
                is ApiResult.Success -> {
                    // The result is set at once, so after a successful claim the caller gets
                    // RESULT_OK however the user later leaves the screen.
                    setResult(Activity.RESULT_OK)
                    flip()
                }
                is ApiResult.Failure -> {
                    binding.claimButton.isEnabled = true
                    ErrorDialog(this@ChallengeCompletedActivity, result.error).show(null)
                }
            }
        }
    }

    /** Turns the card over to the award. */
    fun flip() {
        // Clearing the old listeners first keeps repeated flips from stacking several
        // AnimationEndListeners on the same animator.
        frontAnim.removeAllListeners()
        frontAnim.addListener(AnimationEndListener(this))
        binding.backCard.visibility = View.VISIBLE
        frontAnim.start()
        backAnim.start()
        setCardFlipped(true)
    }

    /**
     * cardFlipped has a private setter, so this method is the way other classes change it.
     */
    fun setCardFlipped(flipped: Boolean) {
        cardFlipped = flipped
    }

    /** Hides the front of the card once it has turned away. */
    class AnimationEndListener(private val activity: ChallengeCompletedActivity) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            activity.binding.frontCard.visibility = View.GONE
        }
    }

    /** Turning the card back (NavigationClickHandler kind 1): the front shows again as it turns in. */
    class FlipAnimationListener(private val activity: ChallengeCompletedActivity) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            activity.binding.frontCard.visibility = View.VISIBLE
        }
    }

    companion object {
        const val KEY_CHALLENGE = "KEY_CHALLENGE"
        private const val FLIP_MILLIS = 300L

        @JvmStatic
        fun start(activity: Activity, challenge: Challenge) {
            activity.startActivity(Intent(activity, ChallengeCompletedActivity::class.java).putExtra(KEY_CHALLENGE, challenge))
        }
    }
}

package com.pelvivio.link.challenge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.challenge.binding.ChallengeProgressBinding
import com.pelvivio.link.challenge.repo.domain.Challenge

/** A challenge's progress: the bar, how far the user is (in percent) and of what goal. */
class ChallengeProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding: ChallengeProgressBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.challenge_progress_info_layout, this, true)

    /** Shows the challenge's progress and its goal. */
    fun showProgress(challenge: Challenge) {
        binding.setChallenge(challenge)
        binding.percentText.text = challenge.goalWithType(context)
        binding.executePendingBindings()
    }
}

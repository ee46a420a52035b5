/*
 * Shows a challenge's leaderboard. show gets or makes a ChallengeLeaderBoardVM in the owner's
 * store, observes its attendees and starts a request. Each answer splits the ranked list: the
 * first three go to the podium item views and the rest to the RecyclerView's adapter, with the
 * signed-in attendee's id marked in both. viewModel stays null until show has run.
 */
package com.pelvivio.link.challenge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.challenge.binding.ChallengeLeaderBoardBinding
import app.challenge.health.ChallengeLeaderBoardVM
import com.pelvivio.link.challenge.adapter.ChallengeAttendeeAdapter
import com.pelvivio.link.challenge.repo.domain.ChallengeAttendee
import settings.DateFormatPattern

/**
 * A challenge's leaderboard: the first three on the podium, the others below (the user's own row
 * last when the user is not among the first ten), with loading, empty and retry states.
 */
class ChallengeLeaderBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding: ChallengeLeaderBoardBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.challenge_layout_leader_board_view, this, true)
    private val adapter = ChallengeAttendeeAdapter()
    var viewModel: ChallengeLeaderBoardVM? = null
        private set

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    /** Loads and shows the board of [challengeId], with a model kept by [owner]. */
    fun <T> show(challengeId: String, owner: T, dateFormatPattern: DateFormatPattern) where T : ViewModelStoreOwner, T : LifecycleOwner {
        // Keying by challenge id gives each challenge its own model in the owner's store, so
        // boards of different challenges do not share state.
        val vm = ViewModelProvider(owner, ChallengeLeaderBoardVM.Factory(dateFormatPattern))
            .get("leaderboard:$challengeId", ChallengeLeaderBoardVM::class.java)
        viewModel = vm
        vm.challengeId = challengeId
        binding.lifecycleOwner = owner
        binding.setViewModel(vm)
        vm.requestAttendees.observe(owner) { board ->
            @Suppress("UNCHECKED_CAST")
            (board as? Pair<Long, List<ChallengeAttendee>>)?.let { showBoard(it.first, it.second) }
        }
        // ChallengeDetailActivity calls initializeRequest again after a join, through the
        // viewModel property.
        vm.initializeRequest()
    }

    private fun showBoard(currentId: Long, attendees: List<ChallengeAttendee>) {
        // Example: with five attendees, places 1 to 3 fill the podium and the list shows places 4
        // and 5. With two attendees, the third place gets null and stays invisible.
        val podium = attendees.take(3)
        binding.firstItemView.bind(podium.getOrNull(0), true, podium.getOrNull(0)?.id == currentId)
        binding.secondItemView.bind(podium.getOrNull(1), false, podium.getOrNull(1)?.id == currentId)
        binding.thirdItemView.bind(podium.getOrNull(2), false, podium.getOrNull(2)?.id == currentId)
        adapter.currentAttendeeId = currentId
        adapter.attendees = attendees.drop(3)
        // The adapter's rows are replaced as a whole, so the whole list is redrawn.
        adapter.notifyDataSetChanged()
    }
}

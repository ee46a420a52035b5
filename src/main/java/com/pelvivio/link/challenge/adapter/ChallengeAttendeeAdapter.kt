/*
 * Binds each ChallengeAttendee in attendees to a leaderboard row inflated through data binding.
 * The row whose id equals currentAttendeeId is flagged through setCompleted, and every row gets a
 * content description of rank followed by name.
 */
package com.pelvivio.link.challenge.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.challenge.binding.AttendeeItemBinding
import com.pelvivio.link.challenge.ChallengeViewHolder
import com.pelvivio.link.challenge.R
import com.pelvivio.link.challenge.repo.domain.ChallengeAttendee

/** The leaderboard's rows after the podium; the signed-in user's row is marked. */
class ChallengeAttendeeAdapter : RecyclerView.Adapter<ChallengeViewHolder>() {
    /**
     * Assigning a new list does not refresh the rows by itself; the owner must notify the adapter.
     */
    var attendees: List<ChallengeAttendee> = emptyList()
    /**
     * -1 marks no row unless an attendee actually has id -1.
     */
    var currentAttendeeId: Long = -1L

    override fun getItemCount(): Int = attendees.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
        val binding: AttendeeItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.challenge_list_cell_leader_board_attendee, parent, false)
        return ChallengeViewHolder(binding, viewType, 0, null)
    }

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        val attendee = attendees[position]
        holder.binding.setAttendee(attendee)
        holder.binding.setCompleted(attendee.id == currentAttendeeId)
        // name() joins only the names that are present, so rank 3 with both names null gives "3 ".
        holder.binding.setContentDescription("${attendee.rank} ${attendee.name()}")
        // Applying the bindings immediately means the row's values are in place before
        // RecyclerView measures it.
        holder.binding.executePendingBindings()
    }
}

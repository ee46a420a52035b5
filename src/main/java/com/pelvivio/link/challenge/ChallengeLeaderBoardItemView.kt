/*
 * Binds one podium place of the leaderboard. bind pushes the attendee, its size, whether it is the
 * signed-in user and the current theme's colours into the data-binding layout, then runs the
 * bindings at once. An absent attendee leaves the place INVISIBLE, so it still takes up its room
 * and the podium keeps its shape.
 */
package com.pelvivio.link.challenge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.challenge.binding.ChallengeLeaderBoardItemBinding
import com.pelvivio.link.challenge.repo.domain.ChallengeAttendee
import theme.ThemeHolder

/** One place of the leaderboard's podium: the attendee's rank and initials, larger for the first. */
class ChallengeLeaderBoardItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child.
     */
    val binding: ChallengeLeaderBoardItemBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.challenge_layout_leader_board_iterm, this, true)

    /** Shows [attendee] (or an empty place); [highlighted] marks the signed-in user. */
    fun bind(attendee: ChallengeAttendee?, large: Boolean, highlighted: Boolean) {
        visibility = if (attendee == null) INVISIBLE else VISIBLE
        val theme = ThemeHolder.colorTheme
        binding.setAttendee(attendee)
        binding.setLarge(large)
        binding.setHighlighted(highlighted)
        // The card colour is the only binding that depends on highlighted, besides the flag
        // itself.
        binding.setCardColor(if (highlighted) theme.accentColor else theme.backgroundColor)
        binding.setStrokeColor(theme.primaryColor)
        binding.setTextColorValue(theme.textColor)
        binding.setIconColor(theme.accentColor)
        binding.setStatusLabel(resources.getString(R.string.challenge_completed))
        // This is the text for accessibility services, the rank followed by the name; it is null
        // for an empty place.
        binding.setContentDescription(attendee?.let { "${it.rank} ${it.name()}" })
        binding.executePendingBindings()
    }
}

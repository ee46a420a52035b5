package com.pelvivio.link.challenge.repo.domain

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import com.pelvivio.link.challenge.R
import kotlinx.parcelize.Parcelize

/**
 * A challenge as the backend sends it, with the user's own progress in it.
 * goalType: 0 steps, 1 distance, 2 stairs, 3 calories, 4 days, 5 instances.
 * goalTypeUnit: the distance unit of goal and progress (1 km, 2 mi).
 * status: 1 not started, 2 on going, 4 completed (award to claim), 5 award claimed, 6 failed.
 * endWay: 0 ends at endTime, 1 ends once needMeetGoalNumber attendees met the goal.
 */
@Parcelize
data class Challenge(
    val uuid: String = "",
    val name: String? = null,
    val description: String? = null,
    val type: Int = 0,
    var status: Int = 0,
    val endWay: Int = 0,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val acceptTime: Long = 0,
    val goalType: Int = 0,
    val goal: Double = 0.0,
    val goalTypeUnit: Int = 1,
    val progress: Float = 0f,
    val needMeetGoalNumber: Int? = null,
    val currentMeetGoalNumber: Int? = null,
    val activityName: String? = null,
    val rewardDetails: String? = null,
    val badgeUrl: String? = null,
    val acceptedByName: String? = null,
    val hideMainButton: Boolean = false,
    val hideNotInterested: Boolean = false,
    val showIndividualGoalType: Boolean = false,
    val invitationCode: String? = null,
    var regCustFirstName: String? = null,
    var regCustLastName: String? = null,
) : Parcelable {
    fun acceptedBy(): String? = acceptedByName

    /** The title over the popup's big card: the challenge's name. */
    fun bigCardTitle(context: Context): String = name ?: context.getString(R.string.challenge_you_have_been_challenged)

    /** White on the coloured card; black on the gray card of a failed challenge. */
    fun getTextColor(): Int = if (status == 6) Color.BLACK else Color.WHITE

    fun getProgressPercentDisplay(): Int =
        if (goal <= 0.0) 0 else (progress / goal * 100).toInt().coerceIn(0, 100)

    fun getProgressStringDisplay(): String = "${getProgressPercentDisplay()}%"

    /** The goal with its unit, e.g. "10,000 steps" or "5 km". */
    fun goalWithType(context: Context): String {
        val value = java.text.DecimalFormat("#,###.##").format(goal)
        val unit = when (goalType) {
            1 -> context.getString(if (goalTypeUnit == 2) R.string.common_mi else R.string.common_km)
            2 -> context.getString(if (goal > 1) R.string.challenge_stairs else R.string.challenge_stair)
            3 -> context.getString(R.string.challenge_kcal)
            4 -> context.getString(if (goal > 1) R.string.challenge_days else R.string.challenge_day)
            5 -> context.getString(if (goal > 1) R.string.challenge_instances else R.string.challenge_instance)
            else -> context.getString(if (goal > 1) R.string.challenge_steps else R.string.challenge_step)
        }
        return "$value $unit"
    }
}

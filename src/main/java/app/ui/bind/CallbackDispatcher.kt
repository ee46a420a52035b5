/*
 * Routes one callback argument to one of nine handlers chosen by the integer kind given at
 * construction, casting both target and the argument to the types that handler expects. Each
 * instance is bound to one kind and one target, so its invoke can be passed wherever a
 * one-argument function is needed. A mismatched kind and target only shows up as a
 * ClassCastException when the callback fires. Most branches return Unit, but kind 3 returns the
 * liveResult value and kind 1 returns whatever showError returns.
 */
package app.ui.bind

import anc.feature.registration.repo.domain.CheckInId
import anc.feature.registration.view.WaitlistCardsActivity
import badge.showBadge
import checkin.CheckInViewModel
import com.pelvivio.lib.arch.page.ContentPageActivity
import com.pelvivio.lib.biz.chat.BaseChatActivity
import com.pelvivio.lib.chat.model.Conversation
import com.pelvivio.lib.chat.transfer.ActiveMessage
import com.pelvivio.link.challenge.ChallengeCompletedActivity
import com.pelvivio.link.challenge.repo.domain.Challenge
import com.pelvivio.link.my.account.view.BadgeListActivity
import com.pelvivio.link.my.account.view.BadgeListCellData
import com.pelvivio.link.notification.NotificationFragment
import errors.ErrorDialog
import com.pelvivio.link.home.HomeFragment
import app.feature.Feature as FeatureType
import health.HealthFragment
import app.health.HealthRecord
import lifecycle.liveResult
import app.util2.ApiResult
import state.StateHolder

// Single-argument callbacks; [kind] selects which handler runs for [target].
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any?> {
    /**
     * Kinds 0 through 7 are matched explicitly, and every other value, negatives included, falls
     * to the notification branch, so it casts target to NotificationFragment.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as HomeFragment
            when (val result = p1 as ApiResult<*>) {
                is ApiResult.Success<*> -> {
                    // The loading state is finished on both success and failure, so the indicator
                    // stops whatever the outcome.
                    fragment.binding.upcomingLayout.finishLoading()
                    fragment.onLoaded()
                }
                is ApiResult.Failure -> {
                    fragment.binding.upcomingLayout.finishLoading()
                    ErrorDialog(fragment.requireActivity(), result.error).show(null)
                }
            }
            Unit
        }
        1 -> (target as ContentPageActivity).showError(p1 as Throwable)
        2 -> {
            (target as WaitlistCardsActivity).binding.pager.setCurrentItem(p1 as Int, false)
            Unit
        }
        3 -> {
            val viewModel = target as CheckInViewModel
            val id = p1 as CheckInId
            // Returns the liveResult value instead of Unit, so a kind 3 caller receives the
            // wrapper around fetchCheckIn for this id.
            liveResult { viewModel.fetchCheckIn(id) }
        }
        4 -> {
            val activity = target as BaseChatActivity
            val message = p1 as ActiveMessage?
            when (activity.chatViewModel.conversation.type) {
                // A null message throws here for user conversations.
                Conversation.ConversationType.USER -> activity.chatViewModel.send(message!!)
                Conversation.ConversationType.GROUP -> {
                    // In a dismissed group room the message is dropped without error, and a null
                    // message is never dereferenced.
                    if (!activity.chatViewModel.chatRoom.dismissed) {
                        activity.chatViewModel.send(message!!)
                    }
                }
            }
            Unit
        }
        5 -> {
            (target as StateHolder).liveData.postValue(p1 as Boolean?)
            Unit
        }
        6 -> {
            val fragment = target as HealthFragment
            when (val result = p1 as ApiResult<*>) {
                is ApiResult.Success<*> -> {
                    val record = result.data as HealthRecord
                    // For example, results "A" and completeTime "B" display as "Results:A,
                    // CompleteTime:B".
                    fragment.binding.resultText.text = "Results:${record.results}, CompleteTime:${record.completeTime}"
                }
                is ApiResult.Failure -> ErrorDialog(fragment.requireActivity(), result.error).show(null)
            }
            Unit
        }
        7 -> {
            val activity = target as BadgeListActivity
            val data = p1 as BadgeListCellData
            // The cell's value must be a Challenge, or this cast throws before the activity
            // starts.
            ChallengeCompletedActivity.start(activity, data.value as Challenge)
            Unit
        }
        else -> {
            val fragment = target as NotificationFragment
            val result = p1 as ApiResult<*>
            // Failures are ignored here, with no dialog and no badge update.
            if (result is ApiResult.Success<*>) {
                showBadge(
                    fragment.requireContext(),
                    result.data as Int?,
                    chatSetting = fragment.viewModel.settings.value.settingFor(FeatureType.CHAT),
                )
            }
            Unit
        }
    }
}

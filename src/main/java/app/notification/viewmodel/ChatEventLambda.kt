/*
 * Packs several unrelated one-argument callbacks into one Function1, with the constructor's kind
 * choosing which callback runs. The target holds the object the callback acts on, and p1 is the
 * value passed at invoke time. Each branch casts both to the types it expects, so pairing a kind
 * with the wrong target or argument fails with ClassCastException. A branch either starts a
 * coroutine task through CoroutineHelper.create, forwards to a static helper, or updates UI state
 * and returns Unit.
 */
package app.notification.viewmodel

import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.AnalyticsEvents
import app.challenge.health.ChallengePopupViewModel as LazyInitializer
import app.lambda.ServiceModule as HealthBinding
import com.pelvivio.link.home.HomeFragment as HomeTabFragment
import centerselect.CenterSelectViewModel
import chattasks.ChatTaskRunnable
import com.pelvivio.lib.biz.chat.BaseChatActivity
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.vm.ChatViewModel
import com.pelvivio.lib.biz.chat.vm.ConversationListVM
import com.pelvivio.lib.chat.database.daos.MessageEntityDao_Impl
import com.pelvivio.link.home.MainActivity
import coroutine.CoroutineHelper
import androidx.sqlite.SQLiteConnection as DbConnection

class ChatEventLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val initializer = target as LazyInitializer
                val text = p1 as String
                // Loading is switched on before the join-by-code task is created, so the loading
                // state is already set when the task starts.
                initializer.setLoading(true)
                CoroutineHelper.create(LazyInitializer.JoinByCodeTask(initializer, text, null))
            }
            1 -> {
                val activity = target as MainActivity
                val enabled = p1 as Boolean
                // The home notice is hidden only when the toggle is turned on. Turning it off
                // leaves the notice as it is, but the toggle is recorded in both cases.
                if (enabled) {
                    val fragments = activity.supportFragmentManager.fragments
                    val homeFragment = fragments.filterIsInstance(HomeTabFragment::class.java).firstOrNull()
                    // firstOrNull gives null when no HomeTabFragment is attached, and then nothing
                    // is hidden.
                    if (homeFragment != null && homeFragment.isShowing) {
                        homeFragment.binding.setShowNotice(false)
                    }
                }
                AnalyticsEvents.Toggle.RECEIVE_NOTIFICATION.record(enabled)
                Unit
            }
            2 -> ConversationListVM.openRoom(target as ConversationListVM, p1 as ChatRoom)
            3 -> MessageEntityDao_Impl.runKeyQuery(target as String, p1 as DbConnection)
            4 -> CoroutineHelper.create(HealthBinding.FetchHealthPair(target as HealthBinding, p1 as Pair<*, *>, null))
            5 -> {
                val activity = target as BaseChatActivity
                val result = p1 as ChatViewModel.LoadMessageResult
                activity.messagesAdapter?.addToEnd(result.messages, false)
                // This is skipped only when the batch is empty and the adapter still holds items.
                // If messagesAdapter is null, the comparison with true is false, so only a
                // non-empty batch triggers the group-visit call.
                if (result.messages.isNotEmpty() || activity.messagesAdapter?.isEmpty() == true) {
                    if (activity.chatViewModel.isGroupChat) {
                        activity.chatViewModel.hasVisitedThisGroupChat(activity)
                    }
                }
                if (result.scrollToBottom) {
                    val manager = activity.binding.messagesList.layoutManager as LinearLayoutManager
                    manager.scrollToPosition(0)
                    // The last visible position is read right after scrolling to position 0. For
                    // example, with messageCount 50 and lastPosition 9, the unread count is 50 - 9
                    // - 1 = 40. If nothing is visible, findLastVisibleItemPosition returns -1 and
                    // the count equals messageCount.
                    val lastPosition = manager.findLastVisibleItemPosition()
                    activity.binding.setUnreadCount(activity.messageCount - lastPosition - 1)
                } else if (result.scrollToTop) {
                    activity.binding.messagesList.post(ChatTaskRunnable(2, activity))
                }
                Unit
            }
            else -> CoroutineHelper.create(CenterSelectViewModel.SearchByText(target as CenterSelectViewModel, p1 as String, null))
        }
    }
}

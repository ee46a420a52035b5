/*
 * A click listener whose caseIndex picks the action for arg. It can re-filter and reload the
 * product list, play the card-flip animation on the completed-challenge screen, or jump to or load
 * the unread chat messages. For any other index it re-runs a view model's initializeRequest. Each
 * case throws ClassCastException when arg has another type.
 */
package app.callbacks

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvivio.lib.biz.chat.BaseChatActivity
import com.pelvivio.lib.biz.chat.vm.ChatViewModel
import com.pelvivio.lib.product.view.ActivityProductListActivity
import com.pelvivio.link.challenge.ChallengeCompletedActivity
import app.workdb.ViewModelHolder

// Shared click listener; caseIndex selects which body runs.
class ViewClickHandler(val caseIndex: Int, val arg: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when(caseIndex) {
            0 -> {
                val activity = arg as ActivityProductListActivity

                activity.applyFilter()
                val adapter = activity.productAdapter
                adapter.emptyMessage = null
                // Only the last adapter position is refreshed after emptyMessage is cleared. With
                // an empty adapter the position passed is -1.
                adapter.notifyItemChanged(adapter.itemCount - 1)
                activity.viewModel.reload()
            }

            1 -> {
                val activity = arg as ChallengeCompletedActivity

                // Old listeners are removed first, so repeated clicks do not stack several
                // AnimationEndListener instances on frontAnim.
                activity.frontAnim.removeAllListeners()
                activity.frontAnim.addListener(ChallengeCompletedActivity.AnimationEndListener(activity))
                activity.frontAnim.start()
                activity.backAnim.start()
                activity.binding.animationView.playAnimation()
                // The flipped state is recorded after both animations and the animation view have
                // started.
                activity.setCardFlipped(true)
            }

            2 -> {
                val activity = arg as BaseChatActivity

                val unreadCount = activity.unreadCount
                val adapter = activity.messagesAdapter
                // A null adapter counts as 0 loaded. For example, 3 unread with 20 loaded scrolls
                // to position 2. With 25 unread and 20 loaded, the else branch computes 5 missing
                // messages. With 20 unread and 20 loaded, it goes to the else branch with 0.
                if (unreadCount < (adapter?.getMessagesCount() ?: 0)) {
                    // All unread messages are loaded: scroll to the first one.
                    activity.binding.messagesList.smoothScrollToPosition(activity.unreadCount - 1)
                } else {
                    // This cast throws ClassCastException if the message list's layout manager is
                    // not a LinearLayoutManager.
                    val manager = activity.binding.messagesList.layoutManager as LinearLayoutManager
                    val messagesCount = activity.messagesAdapter?.getMessagesCount() ?: 0
                    val newUnreadCount = activity.unreadCount - messagesCount
                    Log.d(
                        "ChatPageData",
                        "unreadCount:${activity.unreadCount},loadedCount:$messagesCount,newUnreadCount:$newUnreadCount"
                    )
                    val model: ChatViewModel = activity.viewModel
                    // The loaded count is read again from the adapter and passed along with the
                    // missing count and true to loadHistoryMessage.
                    model.loadHistoryMessage(activity.messagesAdapter?.getMessagesCount() ?: 0, newUnreadCount, true)
                }
            }

            else -> {
                val holder = arg as ViewModelHolder

                holder.viewModel.initializeRequest()
            }
        }
    }
}

/*
 * Dispatches one callback argument to one of two screens chosen by caseIndex. For case 0 it hands
 * a loaded list to a date-grouped album's adapter and turns grid scrolling back on. In every other
 * case it treats the argument as a chat room and either starts an enter-room task on the IO
 * dispatcher or shows a no-permission dialog. receiver and extra are cast on each call, so their
 * types must match the case the instance was built for.
 */
package app.callback

import androidx.lifecycle.viewModelScope
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.lib.biz.chat.BaseConversationListFragment
import com.pelvivio.lib.biz.chat.R
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.link.photo.DateGroupAlbumActivity
import com.pelvivio.link.photo.view.ScrollControlGridLayoutManager
import handlers.DialogActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One-argument callback that also carries an [extra] value; [caseIndex] selects the screen
 * held in [receiver].
 */
class ChatRoomEventHandler(
    val caseIndex: Int,
    val receiver: Any?,
    val extra: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val activity = receiver as DateGroupAlbumActivity
                val manager = extra as ScrollControlGridLayoutManager
                // Case 0 needs extra to be the grid layout manager. Both flags are set before
                // setDataList, so a null list still sets them and then throws NullPointerException
                // at the !! before the adapter is touched.
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Nothing>?
                activity.binding.recyclerView.isLoadingMore = true
                manager.isScrollEnabled = true
                activity.adapter.setDataList(list!!)
                Unit
            }

            else -> {
                val fragment = receiver as BaseConversationListFragment
                val pair = extra as Pair<*, *>?
                val room = p1 as ChatRoom
                // The access check uses the view model's current user JID. Only when it passes
                // does the enter-room task run, launched in viewModelScope so it is cancelled with
                // the view model, with the optional pair from extra passed through unchanged.
                if (room.isAccessibleForUser(fragment.conversationVM.userJId())) {
                    fragment.conversationVM.viewModelScope.launch(
                        Dispatchers.IO,
                        block = BaseConversationListFragment.EnterRoomTask(pair, room, fragment, null)
                    )
                } else {
                    ActiveAlertDialog.show(
                        context = fragment.requireContext(),
                        message = fragment.getString(R.string.chat_no_permission_to_chat_room)
                            .unify(),
                        positiveText = fragment.getString(com.pelvivio.lib.chat.R.string.ok)
                            .unify(),
                        positiveAction = DialogActionHandler(3, fragment),
                    )
                }
                Unit
            }
        }
    }
}

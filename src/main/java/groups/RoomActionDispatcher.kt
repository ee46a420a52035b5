/*
 * Clicking a group settings control opens an alert that asks whether to dismiss the chat group.
 * Confirming calls the fragment's view model with a please-wait text. Cancel has no action
 * attached.
 */
package groups

import android.view.View
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.lib.biz.chat.GroupSettingsFragment
import com.pelvivio.lib.biz.chat.R
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom

/** Kind 1: Dismiss this chat group, once the owner confirms. */
class RoomActionDispatcher(private val kind: Int, private val fragment: GroupSettingsFragment, private val room: ChatRoom) : View.OnClickListener {
    override fun onClick(view: View) {
        // No branch tests kind, so every instance, whatever its kind, opens this same alert.
        when (kind) {
            else -> ActiveAlertDialog.show(
                fragment.requireContext(),
                message = fragment.getString(R.string.chat_dismiss_this_chat_group).unify(),
                positiveText = fragment.getString(R.string.chat_dismiss).unify(),
                negativeText = fragment.getString(R.string.chat_biz_cancel).unify(),
                positiveAction = { fragment.viewModel.dismissChatRoom(fragment.getString(R.string.chat_please_wait)) },
            )
        }
    }
}

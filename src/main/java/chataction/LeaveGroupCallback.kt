package chataction

import android.app.Activity
import android.content.Intent
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.lib.biz.chat.BaseChatActivity
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.common.Callback
import com.pelvivio.lib.chat.error.ACError
import com.pelvivio.lib.chat.utils.RoomUpdatedBroadcastSender

/**
 * The user left the group: the chat closes, telling the list which room went (KEY_CHAT_ROOM_JID);
 * a failure is shown and the chat stays.
 */
class LeaveGroupCallback(private val activity: BaseChatActivity) : Callback {
    override fun <T> completion(result: T, error: ACError?) {
        activity.runOnUiThread {
            activity.chatViewModel.hideForegroundMessageLoading()
            if (error == null) {
                RoomUpdatedBroadcastSender.send(activity)
                activity.setResult(Activity.RESULT_OK, Intent().putExtra(ChatManager.KEY_CHAT_ROOM_JID, result as String?))
                activity.finish()
            } else {
                ActiveAlertDialog.show(activity, message = error.message.unify(), positiveText = activity.getString(com.pelvivio.lib.biz.chat.R.string.ok).unify())
            }
        }
    }
}

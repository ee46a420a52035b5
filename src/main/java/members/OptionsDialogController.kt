package members

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.chat.binding.ChatMemberBinding
import chatui.MemberActions
import com.pelvivio.lib.biz.chat.repo.model.RoomMember

/**
 * The open options dialog of a group member (block, unblock); its binding and dialog are set by
 * whoever builds it (daos.MemberOptionsDialogHandler, kind 1). Block and unblock go to [listener].
 */
class OptionsDialogController(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val member: RoomMember,
    val listener: OptionsActionListener
) : MemberActions {
    lateinit var dialogBinding: ChatMemberBinding
    lateinit var dialog: Dialog

    override fun dismiss() = dialog.dismiss()
}

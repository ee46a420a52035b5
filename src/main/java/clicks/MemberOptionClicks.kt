package clicks

import android.view.View
import members.OptionsDialogController

/** Kind 5: the member options dialog's Block: the progress shows while the backend blocks the member. */
class BlockClickAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val controller: OptionsDialogController) : View.OnClickListener {
    override fun onClick(view: View) {
        controller.dialogBinding.progressBar.visibility = View.VISIBLE
        controller.listener.setBlocked(true)
    }
}

/** Kind 2: the member options dialog's Unblock. */
class UnblockClickAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val controller: OptionsDialogController) : View.OnClickListener {
    override fun onClick(view: View) {
        controller.dialogBinding.progressBar.visibility = View.VISIBLE
        controller.listener.setBlocked(false)
    }
}

/** Kind 1: the member's avatar in the options dialog closes it. */
class AvatarClickAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val controller: OptionsDialogController) : View.OnClickListener {
    override fun onClick(view: View) {
        controller.dismiss()
    }
}

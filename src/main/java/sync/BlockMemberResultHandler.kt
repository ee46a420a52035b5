/*
 * Handles the block or unblock reply by reading the pending request from the view model's
 * blockMemberEvent; when there is none, it returns at once. Every kind runs the same branch.
 */
package sync

import app.util2.ApiResult
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.weidgets.ActiveToast
import com.pelvivio.lib.arch.weidgets.ErrorHelper
import com.pelvivio.lib.biz.chat.GroupSettingsFragment
import com.pelvivio.lib.biz.chat.R

/**
 * Kind 4: the block answer: the member's row shows the new state and the options dialog closes,
 * or the failure shows.
 */
class BlockMemberResultHandler(private val kind: Int, private val fragment: GroupSettingsFragment) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                val request = fragment.viewModel.blockMemberEvent.value ?: return Unit
                // Values that are neither a Success nor a Failure are ignored.
                when (value) {
                    is ApiResult.Success<*> -> {
                        fragment.memberActions?.dismiss()
                        // A member without a userJid is toggled under the empty string.
                        fragment.adapter.toggleBlock(request.member.userJid ?: "")
                        // The toast text follows the request's block flag: blocked for true,
                        // unblocked for false.
                        val message = if (request.block) R.string.chat_user_blocked else R.string.chat_user_unblocked
                        ActiveToast.showSuccess(fragment.requireActivity(), fragment.getString(message).unify())
                    }
                    is ApiResult.Failure -> ErrorHelper(fragment.requireActivity(), value.error).showError()
                }
            }
        }
        return Unit
    }
}

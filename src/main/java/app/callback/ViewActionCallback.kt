/*
 * Uses the same kind-dispatch pattern as UiActionCallback, with kinds 0 to 6 plus a default,
 * casting the receiver and argument per branch. Kinds 1, 3 and 5 return the receiver's or helper's
 * result, and the rest return Unit. Kind 6 handles a nickname change: it takes a pair of change
 * parameters and an API result, then either refreshes one row and shows a success toast or shows
 * the error.
 */
package app.callback

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.room.s_2
import app.action.ActionRunnable
import coroutine.CoroutineHelper
import app.util2.ApiResult
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.weidgets.ActiveToast
import com.pelvivio.lib.arch.weidgets.ErrorHelper
import com.pelvivio.lib.biz.chat.GroupSettingsFragment
import com.pelvivio.lib.biz.chat.R
import com.pelvivio.lib.biz.chat.vm.GroupSettingsVM
import com.pelvivio.link.agency.AgencyFragment
import com.pelvivio.link.category.webview.ActiveWebViewFragment
import com.pelvivio.link.challenge.ChallengeListView
import com.pelvivio.link.challenge.repo.domain.Challenge
import com.pelvivio.link.photo.DateGroupListAlbumFragment
import com.quarolor.center.PreferredSiteListActivity
import q1.c_2

// Holds several callbacks; kind selects which one runs.
class ViewActionCallback(
    val kind: Int,
    val receiver: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = receiver as DateGroupListAlbumFragment
                val data = p1 as List<Any?>
                // New items are appended to the album adapter, not swapped in.
                fragment.adapter.addMore(data)
                return Unit
            }
            1 -> {
                val fragment = receiver as AgencyFragment
                val agencyId = p1 as String
                // The suspend load runs through CoroutineHelper.runSuspend, and its return value
                // is passed back to the caller.
                return CoroutineHelper.runSuspend {
                    loadAgency(fragment, agencyId)
                }
            }
            2 -> {
                val fragment = receiver as ActiveWebViewFragment
                val passed = p1 as Boolean
                val companion = ActiveWebViewFragment.Companion
                // The broadcast is sent only when the argument is true, and setPackage limits
                // delivery to receivers in this app's own package.
                if (passed) {
                    val context = fragment.requireContext()
                    val intent = Intent()
                    intent.setAction("ON_REGISTRATION_CONFIRMATION_PAGE")
                    intent.setPackage(context.packageName)
                    context.sendBroadcast(intent)
                }
                return Unit
            }
            3 -> {
                val view = receiver as ChallengeListView
                val challenge = p1 as Challenge
                return view.handleChallenge(challenge)
            }
            4 -> {
                val dbRef = receiver as s_2
                val dbParam = p1 as c_2
                // The argument is stored in the receiver's g field, replacing any earlier value.
                dbRef.g = dbParam
                return Unit
            }
            5 -> {
                val viewModel = receiver as GroupSettingsVM
                val chatId = p1 as String
                return viewModel.switchToDismissChatRoom(chatId)
            }
            6 -> {
                val fragment = receiver as GroupSettingsFragment
                // The pair's first element is the change parameter and its second is the API
                // result; the first is cast only on success.
                val payload = p1 as Pair<*, *>
                val result = payload.second as ApiResult<*>
                if (result is ApiResult.Success) {
                    val adapter = fragment.adapter
                    val change = payload.first as GroupSettingsVM.ChangeNickNameParam
                    // Only the row at the changed position is rebound.
                    adapter.notifyItemChanged(change.position)
                    val companion = ActiveToast.Companion
                    val context = fragment.requireActivity()
                    val msg = fragment.getString(R.string.chat_updated_successfully).unify()
                    companion.showSuccess(context, msg)
                } else if (result is ApiResult.Failure) {
                    val context = fragment.requireActivity()
                    val failure = result.error
                    ErrorHelper(context, failure).showError()
                }
                return Unit
            }
            else -> {
                val adapter = receiver as ActionRunnable
                val callback = p1 as OnBackPressedCallback
                val companion = PreferredSiteListActivity.Companion
                // Handling the back press delegates entirely to the stored ActionRunnable.
                adapter.invoke()
                return Unit
            }
        }
    }
}

/*
 * Works the same way as its sibling dispatcher: a fixed `caseId` selects one branch of `invoke`,
 * which casts `capturedValue` to its receiver and `p` to the value it was handed. Cases 1, 2, 8
 * and 11 return a `LiveData` that runs a task through `CoroutineHelper`. Cases 4, 5, 6 and 7
 * return a computed value, and every other case returns `Unit`. Branches that pass an API result
 * show errors through `ErrorHelper` or only react to success.
 */
package app.lambda

import coroutine.CoroutineHelper
import anc.feature.registration.view.UpcomingRegistrationsView
import android.app.Activity
import app.challenge.join.ChallengeJoinState
import app.challenge.health.ChallengePopupViewModel
import app.factory.DateGroupPhotoViewerActivityVM as ImageFactory
import app.text.TextCombiner
import app.util2.ApiResult
import app.view.ViewVisibility
import com.pelvivio.lib.arch.page.ContentPageFragment
import com.pelvivio.lib.arch.weidgets.ErrorHelper
import com.pelvivio.lib.arch.weidgets.ex.hideProgress
import com.pelvivio.lib.biz.chat.BaseChatActivity
import com.pelvivio.lib.biz.chat.BaseConversationListFragment as CreateChatFragment
import com.pelvivio.lib.biz.chat.vm.ConversationListVM
import com.pelvivio.link.agency.AgencyViewModel
import com.pelvivio.link.challenge.ChallengePopupActivity
import com.pelvivio.link.challenge.adapter.ChallengePopupPagerAdapter
import com.pelvivio.link.login.passport.PassportViewModel
import com.quarolor.center.CenterTheme as CenterListFragment
import com.quarolor.facility.repo.model.FacilityOpenStatus
import com.quarolor.facility.repo.model.FacilityProduct

/**
 * `capturedValue` must match what the branch for `caseId` casts it to; any `caseId` outside 0 to
 * 11 expects a `CenterTheme` fragment.
 */
class UiResultLambda(
    val caseId: Int,
    val capturedValue: Any?,
) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        when (caseId) {
            0 -> {
                val products = capturedValue as List<FacilityProduct>
                val statusList = p as List<FacilityOpenStatus>
                // Each product takes the first status whose `productId` equals its `id`. A product
                // with no match keeps its old `openStatus`, and extra statuses are ignored.
                for (product in products) {
                    val status = statusList.firstOrNull { it.productId == product.id }
                    if (status != null) {
                        product.openStatus = status
                    }
                }
            }

            1 -> {
                val handler = capturedValue as ImageFactory
                val url = p as String
                return CoroutineHelper.liveData(ImageFactory.LoadImageTask(handler, url, null))
            }

            2 -> {
                val viewModel = capturedValue as AgencyViewModel
                // `p` is ignored; each call starts a fresh agency load.
                return CoroutineHelper.liveData(AgencyViewModel.LoadAgencyTask(viewModel, null))
            }

            3 -> {
                val activity = capturedValue as ChallengePopupActivity
                val state = p as ChallengeJoinState
                // Only a successful join marks the activity's result as OK; other outcomes leave
                // the result untouched.
                if (state.result is ApiResult.Success) {
                    activity.setResult(Activity.RESULT_OK)
                }
            }

            4 -> {
                return ContentPageFragment.onRefreshingChanged(capturedValue as ContentPageFragment, p as Boolean)
            }

            5 -> {
                return ConversationListVM.onUnreadCountChanged(capturedValue as ConversationListVM, p as Int)
            }

            6 -> {
                return UpcomingRegistrationsView.onRegistrationsLoaded(capturedValue as UpcomingRegistrationsView, p as List<*>)
            }

            7 -> {
                // Blank input replaces the text only when it is at least as long as the current
                // text, so "ab" with "   " gives "   " while "ab" with "" stays "ab". Non-blank
                // input is merged through `TextCombiner.combine`.
                var current = capturedValue as String
                val next = p as String
                if (next.isBlank()) {
                    if (next.length >= current.length) {
                        current = next
                    }
                } else {
                    current = TextCombiner.combine(current, next)
                }
                return current
            }

            8 -> {
                val vm = capturedValue as ChallengePopupViewModel
                val item = p as ChallengePopupPagerAdapter.PagerChallengeItem
                // Loading is switched on before the challenge load task is created.
                vm.setLoading(true)
                return CoroutineHelper.liveData(ChallengePopupViewModel.LoadChallengeTask(vm, item, null))
            }

            9 -> {
                val activity = capturedValue as BaseChatActivity
                activity.chatViewModel.reloadGroupConversation()
                // The title is read after the group conversation is reloaded, so it reflects the
                // reloaded state; `p` is ignored.
                activity.binding.titleView.setText(activity.chatViewModel.title())
            }

            10 -> {
                val fragment = capturedValue as CreateChatFragment
                val pair = p as Pair<*, *>
                // The fragment's binding must exist here, because `!!` throws when it is null.
                val progressBar = fragment.binding!!.progressBar
                // The progress bar is hidden before the result is checked, so it disappears on
                // both success and failure.
                progressBar.hideProgress(fragment.requireActivity())
                val result = pair.second as ApiResult<*>
                // On success the whole pair, not just the result, is passed to
                // `handleChatCreated`.
                result.onSuccess { fragment.handleChatCreated(pair) }
                if (result is ApiResult.Failure) {
                    ErrorHelper(fragment.requireActivity(), result.error).showError()
                }
            }

            11 -> {
                val vm = capturedValue as PassportViewModel
                val value = p as String
                return CoroutineHelper.liveData(PassportViewModel.PassportRequestTask(vm, value, null))
            }

            else -> {
                val fragment = capturedValue as CenterListFragment
                val loading = p as Boolean
                // `true` shows the loading container and `false` hides it.
                if (loading) {
                    ViewVisibility.show(fragment.binding.loadingContainer)
                } else {
                    ViewVisibility.hide(fragment.binding.loadingContainer)
                }
            }
        }
        return Unit
    }
}

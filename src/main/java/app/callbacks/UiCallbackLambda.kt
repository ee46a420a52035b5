/*
 * A Function1 whose caseIndex picks one of nine UI reactions to a value, with arg holding the
 * screen or view model it acts on. Most cases work through side effects and return Unit. Cases 2,
 * 5 and 7 return their own result: a cold flow that runs the splash startup, the group-settings
 * sync result, and the chat user selection result. Each cast throws ClassCastException when arg or
 * value has another type.
 */
package app.callbacks

import anc.feature.registration.view.UpcomingRegistrationsView

import android.content.Context
import android.util.Log

import com.pelvivio.lib.arch.weidgets.ErrorHelper
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.biz.chat.vm.GroupSettingsVM
import com.pelvivio.link.category.webview.ActiveWebViewFragment
import com.pelvivio.link.schedule.schedule.web.WebScheduleActivity
import com.pelvivio.link.splash.SplashVM as SplashViewModel
import com.quarolor.center.PreferredSiteListActivity
import com.pelvivio.lib.product.view.SeasonListFragment
import com.pelvivio.link.challenge.ChallengeDetailActivity
import com.pelvivio.lib.biz.chat.CreateChatActivity
import app.util2.ApiResult
import app.runnables.PostRunnable
import kotlinx.coroutines.flow.flow

// Shared one-argument UI callback; caseIndex selects which body runs.
class UiCallbackLambda(val caseIndex: Int, val arg: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when(caseIndex) {
            0 -> {
                val fragment = arg as SeasonListFragment

                val e = value as Throwable

                // ErrorHelper displays the error on the host activity. requireActivity throws
                // IllegalStateException if the fragment is not attached.
                ErrorHelper(fragment.requireActivity(), e).showError()
            }

            1 -> {
                val activity = arg as WebScheduleActivity

                val s = value as String

                activity.handleUrl(s)
            }

            2 -> {
                val splash = arg as SplashViewModel
                val context = value as Context

                // The flow is cold, so loadStartup runs with this collector only when the returned
                // flow is collected, once per collection.
                return flow<Any?> { splash.loadStartup(this, context) }
            }

            3 -> {
                val fragment = arg as ActiveWebViewFragment

                val result = value as ApiResult<*>

                Log.d(ActiveWebViewFragment::class.java.simpleName, "get url:$result")
                // A result that matches neither branch leaves the page untouched, and the method
                // returns Unit.
                when (result) {
                    is ApiResult.Success -> {
                        // Custom pages keep their own content.
                        if (fragment.args.kind == ActiveWebViewFragment.WebViewArgs.CUSTOM) {
                            return Unit
                        }
                        // The success data is cast to String, so a payload of any other type
                        // throws ClassCastException.
                        fragment.loadUrl(result.data as String)
                    }
                    is ApiResult.Failure -> fragment.showError(true)
                }
            }

            4 -> {
                val fragment = arg as ChallengeDetailActivity

                val loading = value as Boolean

                // The loading bar follows the Boolean: true shows it, false hides it.
                if (loading) {
                    fragment.binding.loadingBar.show()
                } else {
                    fragment.binding.loadingBar.hide()
                }
            }

            5 -> {
                return GroupSettingsVM.switchToSyncMemberResult(
                    arg as GroupSettingsVM,
                    value as ChatRoom
                )
            }

            6 -> {
                val view = arg as UpcomingRegistrationsView

                val loaded = value as Boolean

                if (loaded) {
                    // Only a true value schedules work. PostRunnable case 2 then runs later on the
                    // UI thread through the view's message queue.
                    view.post(PostRunnable(2, view))
                }
            }

            7 -> {
                val activity = arg as CreateChatActivity

                val user = value as ChatUser

                // The view model's return value is passed back to the caller instead of Unit.
                return activity.viewModel.selectUser(user)
            }

            else -> {
                // Any index outside 0 to 7, including negative ones, reaches this branch.
                val activity = arg as PreferredSiteListActivity

                val state = value as LoadMoreRecyclerView.LoadMoreState

                activity.binding.siteList.setLoadMoreState(state)
            }
        }
        return Unit
    }
}

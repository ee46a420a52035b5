/*
 * Holds a second set of one-argument callbacks chosen by kind, each casting the captured target
 * and the invoke argument to its own types. Most branches return Unit after changing UI or
 * view-model state. Kind 10 instead returns a Boolean, and the delegating branches return whatever
 * their helper or CoroutineHelper.create returns. Several branches branch on an ApiResult,
 * treating Success and Failure differently.
 */
package app.notification.viewmodel

import anc.feature.registration.view.UpcomingRegistrationsView
import app.challenge.health.ChallengePopupViewModel as LazyInitializer
import app.lambda.ServiceModule as HealthBinding
import app.util2.ApiResult
import app.util2.ResultError
import centerselect.CenterSelectFragment
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.page.ContentPageFragment
import com.pelvivio.lib.arch.vm.PageLoadingType
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.lib.arch.weidgets.ex.showProgress
import com.pelvivio.lib.biz.chat.BaseChatActivity
import com.pelvivio.lib.biz.chat.BaseConversationListFragment
import com.pelvivio.lib.biz.chat.ChatSearchView
import com.pelvivio.lib.biz.chat.R
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.biz.chat.repo.model.chatUserToContact
import com.pelvivio.lib.biz.chat.vm.ConversationListVM
import com.pelvivio.lib.chat.R as ChatR
import com.pelvivio.lib.chat.database.daos.MessageEntityDao_Impl
import com.pelvivio.lib.chat.model.Conversation
import com.pelvivio.lib.chat.model.Conversationable
import com.pelvivio.lib.chat.utils.RoomUpdatedBroadcastSender
import com.pelvivio.link.agency.api.domain.AgencyEntity
import com.pelvivio.link.login.passport.PassportViewModel
import com.quarolor.center.repo.model.CenterEntity
import coroutine.CoroutineHelper
import androidx.sqlite.SQLiteConnection as DbConnection
import app.runnables.PostRunnable as RegistrationTaskRunnable

class ChatFlowLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> CoroutineHelper.create(LazyInitializer.JoinTask(target as LazyInitializer, p1 as Pair<*, *>, null))
            1 -> ContentPageFragment.handleError(target as ContentPageFragment, p1 as Throwable)
            2 -> ConversationListVM.onLoadingTypeChanged(target as ConversationListVM, p1 as PageLoadingType)
            3 -> MessageEntityDao_Impl.runKeyStatement(target as String, p1 as DbConnection)
            4 -> {
                val view = target as UpcomingRegistrationsView
                // The registration runnable is queued on the view rather than run at once, so it
                // runs on a later main-thread turn.
                view.post(RegistrationTaskRunnable(2, view))
                Unit
            }
            5 -> CoroutineHelper.create(HealthBinding.FetchHealthData(target as HealthBinding, p1 as String, null))
            6 -> {
                val activity = target as BaseChatActivity
                val pair = p1 as Pair<*, *>
                // Only the pair's second element, an ApiResult, is used. The first element is
                // ignored here.
                when (val result = pair.second as ApiResult<*>) {
                    is ApiResult.Success<*> -> {
                        // On success the chat user is flagged related before the typed message is
                        // sent, and a room-updated broadcast follows.
                        activity.chatViewModel.chatUser.isRelated = true
                        activity.binding.messageInput.sendMessage()
                        RoomUpdatedBroadcastSender.send(activity)
                    }
                    is ApiResult.Failure -> {
                        // Every failure shows the same generic dialog; the failure's error is not
                        // inspected.
                        val message = activity.getString(R.string.chat_opps_something_wrong).unify()
                        ActiveAlertDialog.show(
                            activity,
                            message = message,
                            positiveText = activity.getString(ChatR.string.ok).unify()
                        )
                    }
                }
                Unit
            }
            7 -> {
                val fragment = target as BaseConversationListFragment
                val conversationable = p1 as Conversationable
                // A room is not opened directly. A progress bar is shown, and the room JID is
                // posted to checkRoomAccessibleEvent for an observer to act on. A ChatUser opens a
                // conversation immediately, and any other Conversationable does nothing.
                if (conversationable is ChatRoom) {
                    // binding!! throws if the fragment's view binding is null.
                    val progressBar = fragment.binding!!.progressBar
                    progressBar.showProgress(fragment.requireActivity())
                    fragment.viewModel.checkRoomAccessibleEvent.postValue(conversationable.openfireRoomJid)
                } else if (conversationable is ChatUser) {
                    val conversation = Conversation.fromUser(chatUserToContact(conversationable))
                    fragment.openConversation(fragment.launcher, conversation, null)
                }
                Unit
            }
            8 -> {
                val view = target as ChatSearchView
                val user = p1 as ChatUser
                // The search view is hidden before the chosen user is handed to its parent.
                view.hide()
                view.parent.selectUser(user)
                Unit
            }
            9 -> CoroutineHelper.create(PassportViewModel.SelectAgency(target as PassportViewModel, p1 as AgencyEntity, null))
            10 -> {
                val entity = target as CenterEntity
                val other = p1 as CenterEntity
                // The result is a Boolean: two centers match when their ids are equal.
                other.id == entity.id
            }
            else -> {
                val fragment = target as CenterSelectFragment
                when (val result = p1 as ApiResult<*>) {
                    is ApiResult.Success<*> -> {
                        val center = result.data as CenterEntity
                        // null counts as allowed here: showOnApp null still passes, and
                        // hideOnInternetFacility null is not treated as hidden. For example,
                        // showOnApp = null with hideOnInternetFacility = false selects the center,
                        // while showOnApp = false reports it unavailable.
                        if (center.showOnApp != false && center.hideOnInternetFacility != true) {
                            // trySend does not suspend, and its result is not checked.
                            fragment.viewModel.centerSelected.trySend(center)
                        } else {
                            fragment.onCenterUnavailable()
                        }
                    }
                    is ApiResult.Failure -> {
                        val error = result.error
                        // Only a ResultError with this exact code maps to the unavailable state.
                        // Any other failure produces no response in this branch.
                        if (error is ResultError && error.code == "030800") {
                            fragment.onCenterUnavailable()
                        }
                    }
                }
                Unit
            }
        }
    }
}

/*
 * A single-argument callback dispatched by index, casting action and value to what each branch
 * expects. Any unknown index falls to the PreferredSiteListActivity search branch. Indexes 1, 3, 8
 * and 11 start tasks through CoroutineHelper.resultOf and return its result. Most other branches
 * update LiveData, views or fragments and return Unit.
 */
package app.callbacks

import challengedetail.ChallengeDetailVM
import com.pelvivio.lib.arch.page.ContentPageFragment
import com.pelvivio.lib.arch.weidgets.ErrorHelper
import com.pelvivio.lib.arch.weidgets.ex.showProgress
import com.pelvivio.lib.biz.chat.BaseConversationListFragment as ChatListFragment
import com.pelvivio.lib.biz.chat.ChatSearchView
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.vm.ConversationListVM
import com.pelvivio.lib.product.view.CategoryProductFragment
import com.pelvivio.link.challenge.repo.domain.Challenge
import com.pelvivio.link.login.passport.PassportViewModel
import com.pelvivio.link.photo.repo.domain.ReqPhotoUpdate
import com.quarolor.center.PreferredSiteListActivity
import anc.feature.registration.view.UpcomingRegistrationsView
import app.location.detail.LocationDetailViewModel
import coroutine.CoroutineHelper
import app.factory.ReportInAppropriateVM

/**
 * 按索引分派的单参数回调；索引 7 包装一个无参 lambda。
 */
class ResultHandler(
  val index: Int,
  val action: Any,
) : (Any?) -> Any? {

  /**
   * Lets a () -> Any? stand where a one-argument function is needed; index 7 discards the value
   * passed at call time.
   */
  constructor(action: () -> Any?) : this(7, action)

  override fun invoke(value: Any?): Any? {
    return when (index) {
      0 -> {
        val fragment = action as CategoryProductFragment
        val throwable = value as Throwable
        ErrorHelper(fragment.requireActivity(), throwable).showError()
        Unit
      }

      1 -> {
        val owner = action as ReportInAppropriateVM
        val update = value as ReqPhotoUpdate
        // The task is given the owner, the update and a trailing null, and the caller receives
        // resultOf's return value.
        CoroutineHelper.resultOf(ReportInAppropriateVM.PhotoUpdateTask(owner, update, null))
      }

      2 -> {
        // Only MutableLiveData itself is checked, so any value is accepted. setValue must run on
        // the main thread or LiveData throws.
        val liveData = action as androidx.lifecycle.MutableLiveData<Any?>
        liveData.setValue(value)
        Unit
      }

      3 -> {
        val owner = action as LocationDetailViewModel
        // A null value is allowed here and passed on as the location id.
        val locationId = value as Long?
        CoroutineHelper.resultOf(LocationDetailViewModel.FetchTask(owner, locationId, null))
      }

      4 -> {
        val fragment = action as ContentPageFragment
        ContentPageFragment.handlePageResult(fragment, value as Pair<*, *>)
      }

      5 -> {
        val vm = action as ConversationListVM
        ConversationListVM.onSearchKeyword(vm, value as String)
      }

      6 -> {
        val view = action as UpcomingRegistrationsView
        val context = view.context
        // The value is ignored, and setPackage keeps this extra-free broadcast within the app's
        // own package.
        context.sendBroadcast(
          android.content.Intent("RegistrationFilterTitleViewUpdated").apply {
            setPackage(context.packageName)
          }
        )
        Unit
      }

      7 -> {
        (action as () -> Any?)()
      }

      8 -> {
        val owner = action as ChallengeDetailVM
        val challenge = value as Challenge
        CoroutineHelper.resultOf(ChallengeDetailVM.LoadTask(challenge, owner, null))
      }

      9 -> {
        val fragment = action as ChatListFragment
        // showContent and onContentShown run only when the loading flag is exactly true, so null
        // or false skips them. The refresh time update and onRefreshed always run.
        if (fragment.viewModel().contentLoading.value == true) {
          fragment.viewModel().showContent(true)
          fragment.onContentShown()
        }
        fragment.viewModel().updateRefreshDateTime()
        fragment.onRefreshed()
        Unit
      }

      10 -> {
        val view = action as ChatSearchView
        val room = value as ChatRoom
        // The search view collapses first. The parent fragment then shows progress, which requires
        // its binding to be non-null. Finally the room's jid is posted through postValue, which
        // also works off the main thread.
        view.collapse()
        val parentFragment = view.parent
        val roomJId = room.openfireRoomJid
        val binding = parentFragment.binding!!
        binding.progressBar.showProgress(parentFragment.requireActivity())
        parentFragment.viewModel().checkRoomAccessibleEvent.postValue(roomJId)
        Unit
      }

      11 -> {
        val vm = action as PassportViewModel
        val pair = value as Pair<*, *>
        CoroutineHelper.resultOf(PassportViewModel.LoginTask(vm, pair, null))
      }

      else -> {
        val activity = action as PreferredSiteListActivity
        val keyword = value as String
        val vm = activity.viewModel
        // The string value is assigned before requestFirstPageData is called.
        vm.locationId = keyword
        vm.requestFirstPageData()
        Unit
      }
    }
  }
}

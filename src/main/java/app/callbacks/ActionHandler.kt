/*
 * A single-argument callback that picks one of seven behaviours by kind. Each branch casts target
 * and value to the types it expects, so a wrong pairing fails with ClassCastException when the
 * callback runs. The branches set a filter view's visibility, fill the injector's root builder and
 * bind the application, enable a toggle's content, forward a tab result, finish chat creation, and
 * show error dialogs. Every branch except kind 3 returns Unit. Kind 3 returns whatever
 * ChallengeListView.handleResult yields.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import appcore.AppCoreModule
import appcore.AppCoreProvider
import base.BaseModule
import booking.BookingModule
import catalog.CatalogModule
import com.pelvivio.lib.arch.weidgets.ErrorHelper
import com.pelvivio.lib.biz.chat.CreateChatActivity
import com.pelvivio.lib.biz.chat.repo.model.ChatType
import com.pelvivio.lib.biz.chat.repo.model.CreateChatResp
import com.pelvivio.lib.product.view.ProductFilterView
import com.pelvivio.link.ActiveLinkApplication
import com.pelvivio.link.challenge.ChallengeListView
import com.quarolor.center.SearchCenterActivity
import errors.ErrorDialog
import community.CommunityModule
import content.ContentFragment
import inject.Injector
import injectandroid.AndroidModuleInit
import injectbinding.SingletonBinding
import injecttype.TypeHandle
import injecttype.TypeHandles
import location.LocationModule
import media.MediaModule
import messaging.MessagingModule
import network.NetworkModule
import preferences.PreferencesModule
import profile.ProfileModule
import app.util2.ApiResult
import session.SessionModule
import storage.StorageModule
import toggle.ToggleController
import tracking.TrackingModule

/**
 * 按索引分派的单参数回调。
 */
class ActionHandler(
  val kind: Int,
  val target: Any,
) : (Any?) -> Any? {

  /**
   * The when ends in else, so any kind outside 0 to 5, negatives included, is treated as the
   * SearchCenterActivity error case.
   */
  override fun invoke(value: Any?): Any? {
    // Covers the generic casts in kinds 1 and 4, where only the raw Pair and TypeHandle types can
    // be checked at runtime, not their type arguments.
    @Suppress("UNCHECKED_CAST")
    return when (kind) {
      0 -> {
        val view = target as ProductFilterView
        val visible = value as Boolean
        view.state().visible = visible
        Unit
      }

      1 -> {
        // 注册依赖模块并绑定应用级实例
        val appRef = target as ActiveLinkApplication
        // Kind 1 takes the root builder as value and the application as target. It imports fifteen
        // modules, the first built from the application itself, before any binding is made.
        val builder = value as Injector.RootBuilder
        builder.importModule(Injector.Module("\u2063androidXModule", AndroidModuleInit(0, appRef)))
        builder.importModule(BaseModule.module)
        builder.importModule(NetworkModule.module)
        builder.importModule(AppCoreModule.module)
        builder.importModule(StorageModule.module)
        builder.importModule(SessionModule.module)
        builder.importModule(PreferencesModule.module)
        builder.importModule(MediaModule.module)
        builder.importModule(LocationModule.module)
        builder.importModule(TrackingModule.module)
        builder.importModule(CatalogModule.module)
        builder.importModule(MessagingModule.module)
        builder.importModule(CommunityModule.module)
        builder.importModule(ProfileModule.module)
        builder.importModule(BookingModule.module)
        val binder = builder.binder()
        val creator = AppCoreProvider(0)
        val scope = builder.scope()
        val contextType = builder.contextType()
        // The unchecked cast lets the application's binding type be passed to SingletonBinding
        // together with the builder's own scope and context type. AppCoreProvider(0) is the
        // creator and the fourth argument is null.
        val createdType = TypeHandles.of(ActiveLinkApplication.BindingTypeReference().type) as TypeHandle<Any>
        binder.bind(SingletonBinding(scope, contextType, createdType, null, creator))
        Unit
      }

      2 -> {
        val view = target as ToggleController
        val shouldCancel = value as Boolean
        // The flag is inverted, so true disables the content and false enables it.
        view.binding.content.setEnabledState(!shouldCancel)
        Unit
      }

      3 -> {
        val listView = target as ChallengeListView
        val tabResult = value as ApiResult<*>
        ChallengeListView.handleResult(listView, tabResult)
      }

      4 -> {
        val activity = target as CreateChatActivity
        // Value must be a Pair of a room name and an API result.
        val (roomName, state) = value as Pair<String, ApiResult<CreateChatResp?>>
        when (state) {
          is ApiResult.Success -> {
            // Success builds its own response from the room name, marked true with the custom chat
            // type. It returns this under KEY_CREATE_CHAT_RESULT with RESULT_OK and then finishes;
            // the success payload is not read.
            val result = CreateChatResp(
              roomName,
              true,
              ChatType.CUSTOM.type
            )
            val intent = Intent().apply {
              putExtra("KEY_CREATE_CHAT_RESULT", result)
            }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
          }

          is ApiResult.Failure -> {
            // Failure leaves the activity open and reports the error through ErrorHelper.
            val helper = ErrorHelper(activity, state.throwable)
            helper.showError()
          }
        }
        Unit
      }

      5 -> {
        val fragment = target as ContentFragment
        val throwable = value as Throwable
        // The dialog is given the fragment's host activity, and requireActivity throws if the
        // fragment is not attached.
        ErrorDialog(fragment.requireActivity(), throwable).show(null)
        Unit
      }

      else -> {
        val activity = target as SearchCenterActivity
        val throwable = value as Throwable
        ErrorDialog(activity, throwable).show(null)
        Unit
      }
    }
  }
}

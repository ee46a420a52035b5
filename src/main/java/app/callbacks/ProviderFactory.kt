/*
 * A no-argument callback whose result depends on index, casting the lifecycle owner to the type
 * each branch needs. Indexes 0, 1, 2, 5 and the fallback return a factory, coroutine scope or
 * client. Indexes 3, 4 and 6 perform an action and return Unit. Any index above 6 or below 0
 * builds a view-model factory for a FeatureFragment.
 */
package app.callbacks

import android.content.Intent
import chataction.LeaveGroupCallback
import com.pelvivio.lib.biz.chat.BaseChatActivity
import com.pelvivio.lib.product.repo.domain.Category
import com.pelvivio.lib.product.view.CategoryProductFragment
import com.pelvivio.link.login.passport.PassportActivity
import com.pelvivio.link.my.account.view.MyAccountActivity
import com.quarolor.facility.view.facility.FavorFacilityActivity
import com.beltarix.basic.fitness.FitnessActivity
import common.LambdaViewModelFactory
import creators.ViewModelCreator
import org.kodein.di.DIAware
import feature.FeatureFragment
import androidx.health.connect.client.HealthConnectClient
import app.passport.PassportHelper
import productlist.CategoryProductsFactory
import app.factory.DiViewModelFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * 按索引分派的无参回调。
 */
class ProviderFactory(
  val action: LifecycleOwner,
  val index: Int,
) : () -> Any {

  override fun invoke(): Any {
    return when (index) {
      0 -> {
        val fragment = action as CategoryProductFragment
        // A missing arguments bundle or category falls back to id 0L, so a factory is still built.
        val id = fragment.arguments?.getParcelable<Category>("KEY_ASSIGNMENT")?.id ?: 0L
        CategoryProductsFactory(id)
      }

      1 -> {
        // Needs no cast, because lifecycleScope is available on any LifecycleOwner.
        action.lifecycleScope
      }

      2 -> {
        val diAware = action as DIAware
        DiViewModelFactory(diAware.di)
      }

      3 -> {
        val activity = action as BaseChatActivity
        // The foreground loading message is shown before leaving, and the callback is given the
        // activity.
        activity.chatViewModel().showForegroundMessageLoading()
        activity.chatViewModel().leaveGroup(LeaveGroupCallback(activity))
        Unit
      }

      4 -> {
        val activity = action as PassportActivity
        PassportHelper.proceed(activity)
        Unit
      }

      5 -> {
        val context = action as FitnessActivity
        // The client is obtained with the application context rather than the activity, together
        // with a fixed provider package name.
        HealthConnectClient.getOrCreate(context.applicationContext, "com.google.android.apps.healthdata")
      }

      6 -> {
        val context = action as MyAccountActivity
        context.startActivity(Intent(context, FavorFacilityActivity::class.java))
        Unit
      }

      else -> {
        val diAware = action as FeatureFragment
        // Wraps a ViewModelCreator built from the fragment in a LambdaViewModelFactory.
        LambdaViewModelFactory(ViewModelCreator(2, diAware))
      }
    }
  }
}

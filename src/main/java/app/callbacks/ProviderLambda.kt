/*
 * A Function0 whose caseIndex picks what to do with the stored arg. It can clear the product
 * list's error message, build an AgencyViewModelFactory from the activity's DI container,
 * initialise a ChatViewModel, or close the passport activity through PassportHelper. For any other
 * index it builds a CenterRepo from two instances resolved from the holder's DI. Each case throws
 * ClassCastException when arg has another type.
 */
package app.callbacks

import com.pelvivio.lib.biz.chat.vm.ChatViewModel
import com.pelvivio.lib.product.view.ActivityProductListActivity
import com.pelvivio.link.agency.SelectAgencyActivity
import com.pelvivio.link.agency.viewmodel.AgencyViewModelFactory
import com.pelvivio.link.login.passport.PassportActivity
import com.quarolor.center.repo.CenterRepo

import app.passport.PassportHelper
import app.preferences.PreferenceStore
import session.key.CacheKeyProvider
import org.kodein.di.DIAware
import org.kodein.di.instance

// Shared no-argument lambda; caseIndex selects which body runs.
class ProviderLambda(val caseIndex: Int, val arg: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(caseIndex) {
            0 -> {
                val activity = arg as ActivityProductListActivity


                // Setting the error message to null clears any error the screen is showing.
                activity.viewModel.errorMessage.postValue(null)
                Unit
            }

            1 -> {
                val activity = arg as SelectAgencyActivity

                AgencyViewModelFactory(activity.di)
            }

            2 -> ChatViewModel.initValue(arg as ChatViewModel)

            3 -> {
                val activity = arg as PassportActivity

                PassportHelper.close(activity)
                Unit
            }

            else -> {
                val holder = arg as DIAware

                // Both values are delegated properties, so each lookup happens when it is first
                // read as a CenterRepo constructor argument on the next line.
                val remoteService: PreferenceStore by holder.di.instance()
                val localStore: CacheKeyProvider by holder.di.instance()
                CenterRepo(remoteService, localStore)
            }
        }
    }
}

/*
 * Produces objects or runs side effects for a fixed set of screens and view models, chosen by an
 * integer kind. Kinds 0 and 2 both build a CenterRepo from the target's injected PreferenceStore
 * and CacheKeyProvider, imported under two aliases. Other kinds clear a private LiveData field,
 * show a leave-group dialog, create view models or factories, or read the agency time zone. Any
 * kind above 5 falls to the EquipmentFragment branch.
 */
package handlers

import app.callbacks.ProviderFactory
import agency.AgencyCache
import com.quarolor.center.repo.CenterRepo as WaitlistCardsCache
import anc.feature.registration.view.WaitlistInvitationListView
import center.CenterViewModel
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.lib.biz.chat.BaseChatActivity
import com.pelvivio.lib.biz.chat.R
import com.pelvivio.link.category.webview.WebViewViewModel
import com.pelvivio.link.my.account.view.membership.multiple.AllMembershipCardsFragment
import com.quarolor.center.CenterTheme
import com.quarolor.facility.view.equipment.EquipmentFragment
import com.quarolor.facility.view.equipment.EquipmentViewModel
import com.quarolor.center.repo.CenterRepo as WebViewDeps
import dialog.DialogAction
import org.kodein.di.instance
import app.preferences.PreferenceStore
import session.key.CacheKeyProvider as DataRepository

/**
 * Takes kind before target, the reverse of DispatchAction.
 */
class ResolverAction(val kind: Int, val target: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {

            0 -> {
                val c = target as WebViewViewModel
                val preferenceStore: PreferenceStore by c.di.instance()
                val dataRepository: DataRepository by c.di.instance()
                // Each call builds a new repository; nothing is cached here.
                WebViewDeps(preferenceStore, dataRepository)
            }

            1 -> {
                // CoroutineLiveData's block-done callback ({ blockRunner = null }): the field is private, set by reflection
                val componentRegistry = target as androidx.lifecycle.LiveData<*>
                // getDeclaredField searches only the runtime class itself, so the target must be
                // exactly the class that declares blockRunner or NoSuchFieldException is thrown.
                val blockRunner = componentRegistry.javaClass.getDeclaredField("blockRunner")
                blockRunner.isAccessible = true
                blockRunner.set(componentRegistry, null)
                Unit
            }

            2 -> {
                val c = target as (WaitlistInvitationListView)
                val preferenceStore: PreferenceStore by c.di.instance()
                val dataRepository: DataRepository by c.di.instance()
                WaitlistCardsCache(
                        preferenceStore,
                        dataRepository
                )
            }

            // Asks for confirmation before leaving the group
            3 -> {
                val c = target as BaseChatActivity
                val title = c.getString(R.string.leave_group_confirm_title).unify()
                val message = c.getString(R.string.leave_group_confirm_message).unify()
                val cancel = c.getString(com.pelvivio.lib.arch.R.string.cancel).unify()
                ActiveAlertDialog.show(
                        c,
                        title,
                        message,
                        positiveText = c.getString(R.string.leave).unify(),
                        positiveAction = { ProviderFactory(c, 3).invoke() },
                        negativeText = cancel,
                        negativeAction = DialogAction(4)
                )
                Unit
            }

            4 -> {
                val c = target as (CenterTheme)
                // A fresh CenterViewModel is created per call, not taken from a ViewModelStore.
                val lMainViewModel = CenterViewModel(c.di)
                lMainViewModel
            }

            // Time zone of the current agency
            5 -> {
                val c = target as (AllMembershipCardsFragment)
                val agencyCache: AgencyCache by c.di.instance()
                agencyCache.timeZoneId()
            }

            else -> {
                val c = target as (EquipmentFragment)
                // Returns the factory itself; the caller creates the view model from it.
                EquipmentViewModel.Factory(c.di)
            }
        }
    }
}

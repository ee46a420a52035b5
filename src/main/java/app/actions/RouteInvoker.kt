/*
 * Acts as a zero-argument callback whose result depends on the tag. Tag 0 reloads a registration
 * detail fragment and returns Unit. Tag 1 builds a cancel-reservation view model factory from the
 * activity's intent. Tag 2 returns a ViewModelProvider.Factory for login. Any other tag returns
 * whatever the injected ValueProvider provides for notification details. The payload must have the
 * type that the chosen branch casts to.
 */
package app.actions

import anc.feature.registration.repo.domain.RegistrationEntity
import anc.feature.registration.view.cancel.CancelReservationActivity
import com.pelvivio.link.login.native_.LoginActivity
import com.pelvivio.link.notification.NotificationDetailActivity
import core.ValueProvider
import org.kodein.di.direct
import org.kodein.di.instance
import viewmodel.CancelReservationVM

// The tag picks which of the shared callbacks this instance runs.
class RouteInvoker(@JvmField val tag: Int, @JvmField val payload: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (tag) {
        0 -> {
            (payload as RegistrationDetailFragment).reload()
            Unit
        }
        1 -> {
            val activity = payload as CancelReservationActivity
            // The !! throws if the intent has no registration under KEY_REGISTRATION; a missing
            // date id becomes 0L and a missing date uuid becomes an empty string.
            val entity = activity.intent.getParcelableExtra<RegistrationEntity>("KEY_REGISTRATION")!!
            CancelReservationVM.CancelReservationVMFactory(
                entity.uuid,
                entity.registrationDateId ?: 0L,
                entity.registrationDateUuid ?: ""
            )
        }
        2 -> (payload as LoginActivity).di.direct.instance<androidx.lifecycle.ViewModelProvider.Factory>()
        else -> {
            val provider: ValueProvider by (payload as NotificationDetailActivity).di.instance()
            provider.provide()
        }
    }
}

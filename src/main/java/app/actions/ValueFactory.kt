/*
 * Returns a value chosen by the tag, casting the payload to the type each branch needs. Tag 0
 * reloads a registration detail fragment and yields Unit. Tag 1 builds a message date format for
 * chat. Other tags build view model factories for equipment lists or notification details.
 */
package app.actions

import com.pelvivio.lib.biz.chat.weidgets.MessageDateFormat
import com.pelvivio.link.notification.NotificationDetailActivity
import com.quarolor.chat.ChatActivity
import com.quarolor.facility.view.equipment.EquipmentListActivity
import com.quarolor.facility.view.equipment.EquipmentListViewModel
import core.FormatSettings
import notification.NotificationViewModelFactory
import org.kodein.di.instance

// The tag picks which of the shared factories this instance runs.
class ValueFactory(@JvmField val tag: Int, @JvmField val payload: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (tag) {
        0 -> {
            (payload as RegistrationDetailFragment).reload()
            // An explicit Unit gives this branch a value for the Any? result.
            Unit
        }
        1 -> {
            // The injected FormatSettings supplies the locale and time zone that the formatter is
            // built with.
            val settings: FormatSettings by (payload as ChatActivity).di.instance()
            MessageDateFormat(settings.locale(), "EEE", settings.timeZone())
        }
        2 -> EquipmentListViewModel.EquipmentViewModelFactory((payload as EquipmentListActivity).di)
        else -> NotificationViewModelFactory((payload as NotificationDetailActivity).di)
    }
}

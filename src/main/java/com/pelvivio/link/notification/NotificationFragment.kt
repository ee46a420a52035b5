package com.pelvivio.link.notification

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.feature.Feature
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The notifications page; its unread count goes to the Messages tab's badge as the member's
 * notification settings allow (CallbackDispatcher's last kind).
 */
class NotificationFragment : Fragment() {
    val viewModel: SettingsViewModel by viewModels()

    class SettingsViewModel : ViewModel() {
        val settings = MutableStateFlow(NotificationSettings())
    }

    /** Which features' notifications the member keeps on (all of them unless turned off). */
    class NotificationSettings(private val off: Set<Feature> = emptySet()) {
        fun settingFor(feature: Feature): Boolean = feature !in off
    }
}

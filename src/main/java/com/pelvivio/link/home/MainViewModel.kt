package com.pelvivio.link.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.feature.FeatureGateway
import app.ui.bind.MerchandiseBaseBinding
import kotlinx.coroutines.launch
import notification.track.NotificationRepo

/**
 * The home screen's model: its tabs, and the agency's feature switches, fetched when the screen
 * opens ([state] gives the gateway once fetched; a failure keeps the ones fetched at sign-in).
 */
class MainViewModel(private val featureGateway: FeatureGateway) : ViewModel() {

    private var tabs: List<MerchandiseBaseBinding.Entry> = emptyList()

    val state: LiveData<FeatureGateway> = liveData {
        (featureGateway as? com.pelvivio.link.common.features.FeatureRepo)?.fetchFeatures()
        emit(featureGateway)
    }

    /** Reports that the app was opened from one of the customer's notifications (its uuid); its result is not shown. */
    fun reportLaunch(customerNotificationUuid: String) {
        viewModelScope.launch { NotificationRepo().notifyAppLaunch(customerNotificationUuid) }
    }

    fun tabItems(): List<MerchandiseBaseBinding.Entry> = tabs

    fun setTabItems(items: List<MerchandiseBaseBinding.Entry>) {
        tabs = items
    }
}

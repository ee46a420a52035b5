package com.pelvivio.link.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.feature.FeatureGateway
import app.ui.bind.MerchandiseBaseBinding
import app.util2.ApiResult
import kotlinx.coroutines.launch
import notification.track.NotificationRepo

/**
 * The home screen's model: its tabs, and the agency's feature switches, fetched when the screen
 * opens ([state] gives the gateway once fetched; a failure keeps the ones fetched at sign-in).
 */
class MainViewModel(private val featureGateway: FeatureGateway, private val analytics: AnalyticsTracker) : ViewModel() {

    private var tabs: List<MerchandiseBaseBinding.Entry> = emptyList()

    val state: LiveData<FeatureGateway> = liveData {
        (featureGateway as? com.pelvivio.link.common.features.FeatureRepo)?.fetchFeatures()
        emit(featureGateway)
    }

    /**
     * The signed-in customer's id once the feature switches are in (app/schedule/web DispatchingFunction
     * kind 1 starts the session with it); a failure when no customer is signed in.
     */
    val customer: LiveData<ApiResult<Int>> = Transformations.map(state) {
        analytics.getUser()?.id?.takeIf { it != 0 }?.let { ApiResult.Success(it) }
            ?: ApiResult.Failure(IllegalStateException("no customer signed in"))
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

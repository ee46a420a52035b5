package com.pelvivio.link.splash

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import agency.AgencyCache
import app.agency.repository.AgencyRepository
import app.splash.updateAgencyBranding
import config.ConfigRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.callbacks.UiCallbackLambda

/**
 * The splash's model. Once the root checks pass, SplashLaunchTask posts [activityReady]; then the
 * agency and its branding are refreshed from the backend and [launchResult] says where to go.
 */
class SplashVM(
    val agencyCache: AgencyCache,
    private val tokens: ConfigRepo,
) : ViewModel() {

    val agencyRepository = AgencyRepository(agencyCache)

    val activityReady = MutableLiveData<SplashActivity>()

    val launchResult: LiveData<LaunchResult> = activityReady.switchMap { activity ->
        liveData {
            (UiCallbackLambda(2, this@SplashVM)(activity.applicationContext) as Flow<*>)
                .collect { emit(it as LaunchResult) }
        }
    }

    /**
     * Refreshes the selected agency and its branding (a failure keeps the cached ones), then
     * emits where to go.
     */
    suspend fun loadStartup(collector: FlowCollector<Any?>, context: Context) {
        if (agencyCache.agency != null) {
            updateAgencyBranding(this)
            agencyRepository.syncBranding()
            agencyCache.applyBranding()
        }
        collector.emit(
            when {
                agencyCache.agency == null -> LaunchResult.SELECT_AGENCY
                tokens.getAccessToken().isBlank() -> LaunchResult.LOGIN
                else -> LaunchResult.HOME
            }
        )
    }

    class Factory(private val agencyCache: AgencyCache, private val tokens: ConfigRepo) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SplashVM(agencyCache, tokens) as T
    }
}

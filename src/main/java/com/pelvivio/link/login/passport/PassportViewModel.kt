package com.pelvivio.link.login.passport

import app.notification.viewmodel.ChatFlowLambda
import agency.AgencyCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.callbacks.ResultHandler
import app.network2.AuthTokenProvider
import app.util2.ApiResult
import auth.AgencySwitch
import com.pelvivio.lib.arch.lang.LocalizationManager
import com.pelvivio.link.agency.api.domain.AgencyEntity
import kotlin.coroutines.Continuation

/**
 * The passport sign-in (agencies of login type "CCM"): the agency's passport page (its address
 * for the app's language, [pageUrl]), then the sign-in with the token the page hands back
 * ([loginResult]). [agencySelected] switches to another agency of the same passport. The tasks
 * are those app/lambda UiResultLambda kind 11, app/callbacks ResultHandler kind 11 and
 * app/notification/viewmodel ChatFlowLambda kind 9 run.
 */
class PassportViewModel(
    val agencyCache: AgencyCache,
    private val agencySwitch: AgencySwitch,
) : ViewModel() {

    enum class State { SIGN_IN, SIGNING_IN, SIGNED_IN }

    val currentState = MutableLiveData(State.SIGN_IN)

    /** The language of the page to open (as LocalizationManager names it). */
    val pageTrigger = MutableLiveData<String>()

    val pageUrl: LiveData<String> = pageTrigger.switchMap { liveData { PassportRequestTask(this@PassportViewModel, it, null).invoke(this) } }

    /** The page's token and the agency key to sign in with. */
    val loginTrigger = MutableLiveData<Pair<String, String>>()

    @Suppress("UNCHECKED_CAST")
    val loginResult: LiveData<ApiResult<*>> = loginTrigger.switchMap { ResultHandler(11, this)(it) as LiveData<ApiResult<*>> }

    val agencyTrigger = MutableLiveData<AgencyEntity>()

    val agencySelected: LiveData<ApiResult<AgencyEntity>> = agencyTrigger.switchMap { @Suppress("UNCHECKED_CAST") (ChatFlowLambda(9, this)(it) as LiveData<ApiResult<AgencyEntity>>) }

    fun currentAgency(): AgencyEntity? = agencyCache.agency

    /** Emits the agency's passport page: "<web>/passport/<agency uuid>/signin" with locale, channel and local redirect. */
    class PassportRequestTask(
        private val viewModel: PassportViewModel,
        private val locale: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<String>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<String>) {
            val agency = viewModel.currentAgency() ?: return
            val web = (AuthTokenProvider.activeClient.webUrl ?: AuthTokenProvider.activeClient.baseUrl).trimEnd('/')
            scope.emit("$web/passport/${agency.uuid}/signin?locale=$locale&channel=mobilecui&enable_local_redirect=true")
        }
    }

    /** Signs in with the page's token (pair: token, agency key). */
    class LoginTask(
        private val viewModel: PassportViewModel,
        private val pair: Pair<*, *>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<ApiResult<*>>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<ApiResult<*>>) {
            viewModel.currentState.postValue(State.SIGNING_IN)
            val result = viewModel.agencySwitch.loginWithSso(pair.first as String, pair.second as String)
            viewModel.currentState.postValue(if (result is ApiResult.Success) State.SIGNED_IN else State.SIGN_IN)
            scope.emit(result)
        }
    }

    /** Makes the agency the selected one, in its server region. */
    class SelectAgency(
        private val viewModel: PassportViewModel,
        private val agency: AgencyEntity,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<ApiResult<AgencyEntity>>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<ApiResult<AgencyEntity>>) {
            AuthTokenProvider.serverRegion = agency.isCa
            viewModel.agencyCache.saveAgency(agency)
            scope.emit(ApiResult.Success(agency))
        }
    }

    companion object {
        fun locale(): String = LocalizationManager.currentLangAndCountry()
    }
}

package app.login.viewmodel

import android.content.Context
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.agency.repository.AgencyRepository
import agency.AgencyCache
import settings.DateFormatPattern
import app.login.repo2.LoginRepo
import app.util2.ApiResult
import app.version.VersionHelper
import com.pelvivio.link.agency.api.domain.AgencyEntity
import com.pelvivio.link.common.R
import com.pelvivio.link.login.native_.vm.sso.SsoAuthParameter
import com.pelvivio.link.login.native_.vm.sso.SsoUrlCache
import kotlin.coroutines.Continuation

class LoginViewModel(
    val loginRepo: LoginRepo,
    val agencyCache: AgencyCache,
    val versionHelper: VersionHelper,
    val systemSettingsRepo: DateFormatPattern
) : ViewModel() {
    val ssoUrlCache = SsoUrlCache()

    // Repository used for the agency and SSO requests
    val agencyApi = AgencyRepository(agencyCache)

    // Exposed to the view for binding to the input and button event
    val username = MutableLiveData<String>("") // Initialize state with empty value.
    val password = MutableLiveData<String>("") // Initialize state with empty value.

    // Tells whether both username and password are filled in
    val credentials = MediatorLiveData<Boolean>()

    init {
        // Both sources recompute the same check so typing in either field updates it. Sources are
        // only observed while credentials itself has an active observer.
        credentials.addSource(username) {
            credentials.value = !username.value.isNullOrBlank() && !password.value.isNullOrBlank()
        }
        credentials.addSource(password) {
            credentials.value = !username.value.isNullOrBlank() && !password.value.isNullOrBlank()
        }
    }

    val loginTrigger = MutableLiveData<Boolean>()
    val ssoLoginTrigger = MutableLiveData<SsoAuthParameter>()
    val orgCheckTrigger = MutableLiveData<Pair<AgencyInformation, Context>>()
    val systemSettingsTrigger = MutableLiveData<String>()
    val ssoTokenTrigger = MutableLiveData<String>()

    // Exposed to the view as a result of login event
    val loginResult = loginTrigger.switchMap { promotedLogin ->
        liveData { LoginResultCollector(promotedLogin, this@LoginViewModel, null).invoke(this) }
    }

    val ssoLoginResult = ssoLoginTrigger.switchMap { ssoLogin ->
        liveData {
            emit(loginRepo.loginWithSso(ssoLogin.token, ssoLogin.netid))
        }
    }

    val checkOrgResult = orgCheckTrigger.switchMap { orgArgs ->
        liveData<ApiResult<out Any>> {
            val cachedAgency = agencyCache.cachedAgency()
            // With a cached agency the resource reads and the server call are skipped, and the
            // passed AgencyInformation is emitted as is.
            if (cachedAgency != null) {
                emit(ApiResult.Success(orgArgs.first))
                return@liveData
            }
            // Get all the key parameters for the call to update the org
            val context = orgArgs.second
            val agencyId = context.resources.getInteger(R.integer.AgencyId)
            val agencyUuid = context.resources.getString(R.string.AgencyUuid)
            // Exact, case-sensitive match, so "ca" counts as not CA.
            val isCa = context.resources.getString(R.string.AgencyLocation) == "CA"
            val source = context.resources.getString(R.string.Source)
            val agencyCode = context.getString(R.string.AgencyCode)
            val isVirtual = context.resources.getBoolean(R.bool.IsVirtual)

            // Get the CA agency information from the server
            val caResult = agencyApi.updateAgencyCa(agencyId, agencyUuid, isCa, source, isVirtual)
            // On success the server value is dropped and the caller's AgencyInformation is
            // re-emitted.
            when (caResult) {
                is ApiResult.Success -> emit(ApiResult.Success(orgArgs.first))
                is ApiResult.Failure -> emit(ApiResult.Failure(caResult.error))
            }
        }
    }

    val fetchSsoSettingsResult = systemSettingsTrigger
        .switchMap { location ->
            liveData { SsoSettingsFetcher(this@LoginViewModel, location, null).invoke(this) }
        }

    val fetchSsoTokenResult = ssoTokenTrigger
        .switchMap { location ->
            liveData { SsoTokenFetcher(this@LoginViewModel, location, null).invoke(this) }
        }

    /**
     * Runs only once this LiveData is first observed.
     */
    val checkVersionResult = liveData {
        emit(versionHelper.checkVersion())
    }

    /*
     * The three triggers' bodies, as classes: app/lambda LambdaDispatcher kind 12 (the sign-in),
     * app/schedule/web DispatchingFunction kind 7 (the agency's SSO settings) and app/lambda
     * UiActionLambda kind 8 (the one-time SSO token) build them.
     */

    /** The sign-in: a true trigger logs in with stored credentials and ignores the typed fields. */
    class LoginResultCollector(
        private val promotedLogin: Boolean,
        private val viewModel: LoginViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<ApiResult<*>>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<ApiResult<*>>) = with(viewModel) {
            if (promotedLogin) {
                scope.emit(loginRepo.loginDefault())
            } else {
                // The !! relies on the fields never being set to null; they start as "", so empty
                // input reaches the repository unchanged.
                scope.emit(loginRepo.loginWithCredentials(username.value!!, password.value!!, 0))
            }
        }
    }

    /** The agency's detail, whose public (SSO) address is cached before it is emitted. */
    class SsoSettingsFetcher(
        private val viewModel: LoginViewModel,
        private val location: String?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<ApiResult<AgencyEntity?>>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<ApiResult<AgencyEntity?>>) {
            // Throws if the trigger is set to null.
            val result = viewModel.agencyApi.fetchAgencyDetail(location!!)
            if (result is ApiResult.Success) {
                // The URL is cached before emitting, so observers of the result already see it
                // in ssoUrlCache.
                viewModel.ssoUrlCache.publicUrl = result.value?.publicUrl
            }
            scope.emit(result)
        }
    }

    /** The agency by its key, with the one-time token its SSO page takes (cached before it is emitted). */
    class SsoTokenFetcher(
        private val viewModel: LoginViewModel,
        private val location: String?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<ApiResult<AgencyEntity?>>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<ApiResult<AgencyEntity?>>) {
            val result = viewModel.agencyApi.fetchAgencyByKey(location!!)
            if (result is ApiResult.Success) {
                viewModel.ssoUrlCache.token = result.value?.token
            }
            scope.emit(result)
        }
    }
}

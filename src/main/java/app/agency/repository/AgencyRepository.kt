/*
 * Fetches agency records, agency details and branding from remote endpoints, and writes the agency
 * and branding into the given AgencyCache. Every remote call goes through request, which reports
 * the raw response to DrawableLoader.resultListener and turns that response, or any error thrown,
 * into an ApiResult. Three lazily built AgencyApi instances are kept: a primary one, a fallback
 * one used in production and for CA agencies, and a general one for the other calls. syncBranding
 * and refreshAgency need an agency already in the cache, which refreshAgency or updateAgencyCa can
 * store.
 */
package app.agency.repository

import app.api.AgencyApi
import agency.AgencyCache
import app.loader.DrawableLoader
import app.network2.AuthTokenProvider
import app.network2.Environment
import app.util2.ApiResult
import app.util2.EndpointConfig
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.agency.api.domain.AgencyEntity
import network.ResultMapper

/**
 * Agency repository for fetching agency records and branding.
 * Handles dual-endpoint logic for Prod/non-Prod environments.
 */
class AgencyRepository(private val cache: AgencyCache) {
    
    // Factory-based API access
    private val primaryApi: Lazy<AgencyApi> = lazy(PrimaryApiFactory())
    private val fallbackApi: Lazy<AgencyApi> = lazy(FallbackApiFactory())
    /**
     * Each of the three clients is built once, on the first access to value, and reused for later
     * calls.
     */
    private val api: Lazy<AgencyApi> = lazy(ApiFactory(0))

    // Runs an API call, passes the raw response to the registered listener and maps it to an ApiResult
    private inline fun <T> request(call: () -> ResultEntity<T>): ApiResult<T> =
        try {
            // Inline, so the lambda can call suspend API methods, and anything thrown by the call,
            // the listener or the mapper becomes a Failure, except cancellation, which the mapper throws on.
            val entity = call()
            DrawableLoader.resultListener?.onResult(entity)
            ResultMapper.mapResult(entity)
        } catch (e: Throwable) {
            ResultMapper.mapException(e)
        }
    
    /**
     * Primary records are added first, and distinctBy keeps the first copy of a duplicate
     * appAgencyUuid, so the primary copy wins. For example, primary A, B and fallback B, C give A,
     * B from primary, and C.
     */
    suspend fun fetchAllRecords(): ApiResult<List<AgencyEntity>> {
        val allRecords = mutableListOf<AgencyEntity>()
        // Fetch from primary endpoint
        val primaryResult = request { primaryApi.value.getAllRecords() }
            .map { allRecords.addAll(it.records!!) }
        // A primary failure is returned at once, and the fallback endpoint is not called.
        if (primaryResult is ApiResult.Failure) return primaryResult
        // In production, also fetch from the fallback endpoint
        if (AuthTokenProvider.environment == Environment.PROD) {
            val fallbackResult = request { fallbackApi.value.getAllRecords() }
                .onSuccess { allRecords.addAll(it.records!!) }
            // A fallback failure discards the primary records already collected.
            if (fallbackResult is ApiResult.Failure) return fallbackResult
        }
        // Return unique records
        return ApiResult.Success(allRecords.distinctBy { it.appAgencyUuid() })
    }

    suspend fun fetchRecords(uuid: String, updateTime: String): ApiResult<List<AgencyEntity>> {
        return request { api.value.getRecords(uuid, updateTime) }
            .map { it.records!! }
    }

    suspend fun fetchAgencyDetail(uuid: String): ApiResult<AgencyEntity?> {
        return request { api.value.getAgencyDetail(uuid) }
    }
    
    suspend fun fetchAgencyByKey(appAgencyKey: String): ApiResult<AgencyEntity?> {
        return request { api.value.getAgencyByKey(appAgencyKey) }
    }

    suspend fun syncBranding(): ApiResult<Boolean> {
        val agency = cache.agency
        val lastBranding = cache.branding
        if (agency == null) return ApiResult.Failure(Throwable("Agency is null"))

        return request {
            val agencyUuid = agency.appAgencyUuid()
            // A missing branding or a timestamp of zero or less sends null instead. For example,
            // 0L becomes null, while 5L is passed through unchanged.
            val brandingTime = lastBranding?.updatedTime?.takeIf { it > 0L }
            api.value.getBranding(agencyUuid, brandingTime)
        }.map {
            // Invalid branding is not saved, yet the result is still Success(true).
            if (it.valid) cache.saveBranding(it)
            true
        }
    }

    suspend fun refreshAgency(): ApiResult<Boolean> {
        val agency = cache.agency
            ?: return ApiResult.Failure(Throwable("Agency is null"))

        return request { api.value.getAgency(agency.uuid) }.map { newAgency ->
            newAgency.isCa = agency.isCa
            cache.saveAgency(newAgency)
            true
        }
    }

    suspend fun updateAgencyCa(
        id: Int,
        appAgencyKey: String,
        isCa: Boolean,
        companyName: String,
        isReseller: Boolean
    ): ApiResult<Unit> {
        // True selects the fallback client and false the primary one. The same flag is stored on
        // whichever agency gets saved.
        val isAlternateClient = isCa
        val result = request {
            (if (isAlternateClient) fallbackApi else primaryApi).value
                .getAgency(appAgencyKey)
        }

        return when (result) {
            is ApiResult.Success -> {
                val agency = result.data
                agency.isCa = isAlternateClient
                cache.saveAgency(agency)
                ApiResult.Success(Unit)
            }
            is ApiResult.Failure -> {
                // On failure, a minimal agency built from the arguments is saved only when the
                // cache is empty, so an existing agency is never replaced. The failure is still
                // returned.
                if (cache.agency == null) {
                    cache.saveAgency(
                        AgencyEntity(
                            id = id,
                            uuid = appAgencyKey,
                            isCa = isAlternateClient,
                            isReseller = isReseller,
                            name = companyName
                        )
                    )
                }
                ApiResult.Failure(result.exception)
            }
        }
    }
    
    /**
     * Endpoint configuration read from AuthTokenProvider.testClient.
     */
    class DefaultEndpoints : EndpointConfig {
        /**
         * Read on every call rather than captured at construction, so changes to
         * AuthTokenProvider.testClient take effect at once.
         */
        override fun getApiUrl(): String = AuthTokenProvider.testClient.apiUrl
        override fun getWebUrl(): String? = AuthTokenProvider.testClient.webUrl
        override fun getProxyUrl(): String? = null
    }

    /**
     * Endpoint configuration read from AuthTokenProvider.prodClient.
     */
    class AlternateEndpoints : EndpointConfig {
        /**
         * Also read on each call, here from prodClient. Neither configuration sets a proxy.
         */
        override fun getApiUrl(): String = AuthTokenProvider.prodClient.apiUrl
        override fun getWebUrl(): String? = AuthTokenProvider.prodClient.webUrl
        override fun getProxyUrl(): String? = null
    }
}

package com.quarolor.center.repo

import app.network2.GsonHolder
import app.preferences.PreferenceStore
import app.util2.ApiResult
import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import com.quarolor.center.repo.model.CenterEntity
import com.quarolor.center.repo.model.ReservationGroupItem
import network.ResultMapper
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import providers.ServiceProvider
import session.key.CacheKeyProvider

/**
 * The customer's current (preferred) center and site, kept in preferences per agency and user, and
 * the agency's centers and sites from the backend, a page at a time.
 */
class CenterRepo(
    private val store: PreferenceStore,
    private val cacheKeyProvider: CacheKeyProvider,
) {
    constructor(di: DI) : this(di.direct.instance(), di.direct.instance())

    private val api: CenterApi by lazy { ServiceProvider(2)() as CenterApi }

    /** The current center, or null when none has been chosen. */
    fun currentCenter(): CenterEntity? = read(centerKey())

    fun getCurrentCenter(): CenterEntity? = currentCenter()

    /** Makes the center the current one. */
    fun save(center: CenterEntity) = store.put(centerKey(), center)

    /** The current site, or null when none has been chosen. */
    fun currentSite(): CenterEntity? = read(siteKey())

    fun saveSite(site: CenterEntity) = store.put(siteKey(), site)

    /** A page of the centers whose name holds the keyword, nearest first when a point is given. */
    suspend fun centers(page: Int, keyword: String?, latitude: Double? = null, longitude: Double? = null): ApiResult<RecordsEntity<CenterEntity>> =
        call { api.getCenters(page, PAGE_SIZE, keyword?.takeIf { it.isNotBlank() }, latitude, longitude) }

    /** A page of the sites whose name holds the keyword. */
    suspend fun sites(page: Int, keyword: String?): ApiResult<RecordsEntity<CenterEntity>> =
        call { api.getSites(page, PAGE_SIZE, keyword?.takeIf { it.isNotBlank() }) }

    /** The reservation groups of the center. */
    suspend fun reservationGroups(centerId: Long): ApiResult<List<ReservationGroupItem>> =
        call { api.getReservationGroups(centerId) }

    private fun read(key: String): CenterEntity? =
        store.getString(key)?.let { GsonHolder.gson.fromJson(it, CenterEntity::class.java) }

    private fun centerKey() = "current_center_${cacheKeyProvider.getUuidCacheKey()}"

    private fun siteKey() = "current_site_${cacheKeyProvider.getUuidCacheKey()}"

    private inline fun <T> call(request: () -> ResultEntity<T>): ApiResult<T> = try {
        ResultMapper.mapResult(request())
    } catch (e: Throwable) {
        ResultMapper.mapException(e)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

package com.pelvivio.link.agency

import agency.AgencyCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.agency.repository.AgencyRepository
import app.network2.AuthTokenProvider
import app.util2.ApiResult
import app.util2.map
import auth.AgencySwitch
import com.pelvivio.link.agency.api.domain.AgencyEntity
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The region selection's model. An agency can run in several server regions (the same code in
 * each region's directory); [regions] lists them for the agency id posted to [regionTrigger].
 * Picking one ([selectedRegionLiveData]) points AuthTokenProvider at that region, saves it as the
 * agency and signs in there with the agency's client credentials ([switchResult]).
 */
class AgencyFragment(
    private val repository: AgencyRepository,
    private val agencyCache: AgencyCache,
    private val agencySwitch: AgencySwitch,
) : ViewModel() {

    @JvmField
    var selectedRegion: AgencyEntity? = null

    @JvmField
    val selectedRegionLiveData = MutableLiveData<AgencyEntity>()

    val regionTrigger = MutableLiveData<String>()

    val regions: LiveData<ApiResult<List<AgencyEntity>>> = regionTrigger.switchMap { agencyId ->
        liveData { emit(loadAgency(agencyId)) }
    }

    val switchResult: LiveData<ApiResult<*>> = selectedRegionLiveData.switchMap { region ->
        liveData {
            AuthTokenProvider.serverRegion = region.isCa
            agencyCache.saveAgency(region)
            emit(agencySwitch.loginAndSwitchRegion(if (region.isCa) REGION_CA else REGION_US))
        }
    }

    /** The regions of the agency with that uuid: the directory's entries with its code. */
    suspend fun loadAgency(agencyId: String): ApiResult<List<AgencyEntity>> {
        val code = agencyCache.agency?.takeIf { it.uuid == agencyId }?.let { it.parentCode ?: it.code }
        return repository.fetchAllRecords().map { all ->
            val mine = all.firstOrNull { it.uuid == agencyId }
            val key = code ?: mine?.let { it.parentCode ?: it.code }
            all.filter { it.uuid == agencyId || (key != null && (it.parentCode ?: it.code) == key) }
        }
    }

    /** Builds the model from the region screen's DI. */
    class Factory(private val di: DI) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val cache: AgencyCache = di.direct.instance()
            return AgencyFragment(AgencyRepository(cache), cache, di.direct.instance()) as T
        }
    }

    companion object {
        const val REGION_US = "US"
        const val REGION_CA = "CA"
    }
}

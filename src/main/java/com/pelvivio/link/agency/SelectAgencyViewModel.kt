package com.pelvivio.link.agency

import agency.AgencyCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.agency.repository.AgencyRepository
import app.util2.ApiResult
import com.pelvivio.link.agency.api.domain.AgencyEntity
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The agency selection: the directory (AgencyViewModel), the agency picked (saved in AgencyCache
 * with its server region by ItemClickHandler kind 0), and the picked agency's branding, fetched
 * before the screen moves on to sign-in.
 */
class SelectAgencyViewModel(di: DI) : AgencyViewModel(AgencyRepository(di.direct.instance())) {

    @JvmField
    val agencyCache: Lazy<AgencyCache> = lazy { di.direct.instance<AgencyCache>() }

    @JvmField
    val selectedAgency = MutableLiveData<AgencyEntity>()

    /** The branding of each agency picked; a failure keeps the default colours. */
    val brandingResult: LiveData<ApiResult<Boolean>> = selectedAgency.switchMap {
        liveData { emit(agencyRepository.syncBranding()) }
    }

    /** Whether the agency is the one saved in AgencyCache. */
    fun isSelected(agency: AgencyEntity): Boolean = agencyCache.value.agency?.uuid == agency.uuid
}

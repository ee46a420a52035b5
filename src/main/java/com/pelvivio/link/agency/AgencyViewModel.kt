package com.pelvivio.link.agency

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.agency.repository.AgencyRepository
import app.util2.ApiResult
import com.pelvivio.link.agency.api.domain.AgencyEntity
import kotlin.coroutines.Continuation

/**
 * The agency directory: each post to [loadTrigger] loads every agency of the server regions
 * (AgencyRepository.fetchAllRecords) into [agencies].
 */
open class AgencyViewModel(val agencyRepository: AgencyRepository) : ViewModel() {

    val loadTrigger = MutableLiveData<Unit>()

    val agencies: LiveData<ApiResult<List<AgencyEntity>>> = loadTrigger.switchMap {
        liveData(block = LoadAgencyTask(this, null))
    }

    /** Loads the directory, sorted by name, into the LiveData it runs in. */
    class LoadAgencyTask(
        private val viewModel: AgencyViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<ApiResult<List<AgencyEntity>>>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<ApiResult<List<AgencyEntity>>>) {
            val result = viewModel.agencyRepository.fetchAllRecords()
            scope.emit(
                if (result is ApiResult.Success) ApiResult.Success(result.data.sortedBy { it.getDisplayName().lowercase() })
                else result
            )
        }
    }
}

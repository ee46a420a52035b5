/*
 * Turns each id posted to locationId into a LiveData of that location's detail. switchMap hands
 * the id to ResultHandler, and FetchTask emits fetchLocationDetailResult's liveData, which queries
 * the repository, as its scope's source.
 */
package app.location.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.callbacks.ResultHandler
import app.location.remote.LocationDataSource
import kotlin.coroutines.Continuation

/**
 * Loads the detail of each location id posted to [locationId].
 */
class LocationDetailViewModel(private val locationRepo: LocationDataSource) :
    ViewModel() {

    val locationId = MutableLiveData<Long>()
    /**
     * switchMap drops the previous id's LiveData when a new id arrives, so only the latest id's
     * detail reaches observers.
     */
    val locationDetail: LiveData<Any?> =
        @Suppress("UNCHECKED_CAST")
        locationId.switchMap { id -> ResultHandler(3, this)(id) as LiveData<Any?> }

    private fun fetchLocationDetailResult(locationId: Long?): LiveData<Any?> = liveData {
        // A null id throws here, inside the liveData block.
        val locationDetail = locationRepo.fetchDetail(locationId!!)
        emit(locationDetail)
    }

    /** The detail of one location id (ResultHandler kind 3 runs it through CoroutineHelper.resultOf). */
    class FetchTask(
        private val vm: LocationDetailViewModel,
        private val locationId: Long?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<Any?>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<Any?>) {
            scope.emitSource(vm.fetchLocationDetailResult(locationId))
        }
    }
}

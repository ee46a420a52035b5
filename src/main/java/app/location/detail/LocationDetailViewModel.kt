package app.location.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.location.remote.LocationDataSource

/**
 * Loads the detail of each location id posted to [locationId].
 */
class LocationDetailViewModel(private val locationRepo: LocationDataSource) :
    ViewModel() {

    val locationId = MutableLiveData<Long>()
    /**
     * Each new id replaces the previous source, so only the latest id's detail reaches observers.
     */
    val locationDetail: LiveData<Any?> =
        locationId.switchMap { id -> fetchLocationDetailResult(id) }

    /**
     * The fetch starts when this LiveData gets an active observer.
     */
    private fun fetchLocationDetailResult(locationId: Long?): LiveData<Any?> = liveData {
        val locationDetail = locationRepo.fetchDetail(locationId!!)
        emit(locationDetail)
    }
}

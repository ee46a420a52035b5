package app.facility.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.util2.ApiResult
import com.pelvivio.facility.R
import com.quarolor.center.repo.CenterRepo
import com.quarolor.center.repo.model.ReservationGroupItem
import geo.LocationOptions
import kotlinx.coroutines.launch
import location.LocationViewModel
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The facilities tab: the customer's current center ([centerRepository], also [centerStore]), the
 * center's reservation groups (loaded on each [loadTrigger]) and the device location. Once the tab
 * posts [CenterViewState.LocationChanged], the location is read and the header learns whether the
 * current center is the nearest one ([CenterViewState.LocationOrigin]); when it is not, or there is
 * none, the nearest center is offered ([CenterViewState.NearestCenter]).
 */
class FacilityViewModel(di: DI) : LocationViewModel() {
    private val context: Context = di.direct.instance()

    val centerRepository = CenterRepo(di)

    val centerStore: CenterRepo get() = centerRepository

    val viewState = MutableLiveData<CenterViewState>()

    val actionEvent = MutableLiveData<CenterAction>()

    val loadTrigger = MutableLiveData<Unit?>()

    /** Asks for the center's data again (a page was pulled to refresh): the same as [loadTrigger]. */
    val centerRefresh: MutableLiveData<Unit?> get() = loadTrigger

    /** The current center's reservation groups; none when they cannot be loaded. */
    val reservationGroups: LiveData<List<ReservationGroupItem>> = loadTrigger.switchMap {
        liveData {
            val center = centerRepository.currentCenter()
            val result = center?.let { centerRepository.reservationGroups(it.id) }
            emit(if (result is ApiResult.Success) result.data else emptyList())
        }
    }

    private val locationObserver = Observer<CenterViewState> { state ->
        if (state === CenterViewState.LocationChanged) locateOrigin()
    }

    init {
        viewState.observeForever(locationObserver)
    }

    /** Reads the device location and tells the header whether the current center is the nearest. */
    private fun locateOrigin() {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        val provider = LocationOptions(android.location.Criteria.ACCURACY_COARSE).provider(manager) ?: return
        val location = try {
            manager.getLastKnownLocation(provider)
        } catch (e: SecurityException) {
            null
        } ?: return
        coordinates.postValue(location.latitude to location.longitude)
        viewModelScope.launch {
            val current = centerRepository.currentCenter()
            val nearest = centerRepository.centers(1, null, location.latitude, location.longitude)
            if (nearest is ApiResult.Success) {
                val first = nearest.data.records?.firstOrNull()
                val isNearest = current != null && first?.uuid == current.uuid
                viewState.value =
                    CenterViewState.LocationOrigin(if (isNearest) R.drawable.facility_ic_home else R.drawable.facility_ic_location)
                if (first != null && !isNearest) viewState.value = CenterViewState.NearestCenter(first)
            }
        }
    }

    override fun onCleared() {
        viewState.removeObserver(locationObserver)
    }
}

/*
 * Each value posted to favorTrigger starts a new liveData block that fetches favorite facilities
 * from the facility service and emits them.
 */
package app.lambda

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import service.FacilityApi

class FavorFacilityVM: ViewModel() {

    /**
     * It is internal so the favorite extension functions in this package can use it.
     */
    internal val facilityService = lazy { FacilityApi() }

    val favorTrigger = MutableLiveData<Void>()
    val facilities = favorTrigger.switchMap {
        liveData {
            emit(facilityService.value.getFavorFacilities())
        }
    }
}

package viewmodel

import anc.feature.registration.repo.domain.CheckInEntity
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import org.kodein.di.DI
import app.reservation.cancel.CheckInRepository
import util.Buffer

class CheckInListVM(di: DI) : ViewModel() {
    private val checkInRepository = CheckInRepository(di)

    val checkInBuffer = Buffer<CheckInEntity>(null)
    /*Request that checks in the given entities.*/
    private val checkInListRequest = MutableLiveData<List<CheckInEntity>>()
    /**
     * Each posted list replaces the previous source and emits the repository result for it.
     */
    val checkIn = checkInListRequest.switchMap {
        liveData { checkInCoroutine(it!!) }
    }


    @JvmField
    val loading = MutableLiveData(true)

    /** True once the check-in's outcome was shown and the list closed (DeferredProvider kind 4, DeferredAction kind 1). */
    @JvmField
    val result = MutableLiveData<Boolean>()

    /**
     * All entities go to the repository in one call, even when the list is empty.
     */
    private suspend fun LiveDataScope<Boolean>.checkInCoroutine(remainingCheckIns: List<CheckInEntity>) {
        val mapped = remainingCheckIns.map { it.toCheckId() }
        emit(checkInRepository.checkIn(mapped))
    }
}

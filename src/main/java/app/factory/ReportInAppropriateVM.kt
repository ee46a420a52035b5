package app.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.pelvivio.link.photo.repo.PhotoRepository
import com.pelvivio.link.photo.repo.domain.ReqPhotoUpdate
import org.kodein.di.DI

class ReportInAppropriateVM(di: DI) : ViewModel() {
    /**
     * PhotoRepository is built on the first request, not together with the ViewModel.
     */
    val repository = lazy { PhotoRepository(di) }
    val updates = MutableLiveData<ReqPhotoUpdate>()
    /**
     * Each new update starts a fresh request, and only the latest update's result is forwarded.
     */
    val result = updates.switchMap { update ->
        liveData<LiveDataResult<EmptyEntity>> {
            UpdateRequestSender(this@ReportInAppropriateVM, update).send(this)
        }
    }
}

/*
 * Turns each ReqPhotoUpdate posted to updates into a fresh result LiveData through switchMap, so
 * result observers follow only the most recent request. The nested task hands each update to
 * UpdateRequestSender, which calls the repository and emits its response.
 */
package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.pelvivio.link.photo.repo.PhotoRepository
import com.pelvivio.link.photo.repo.domain.ReqPhotoUpdate
import app.callbacks.ResultHandler
import org.kodein.di.DI
import kotlin.coroutines.Continuation

class ReportInAppropriateVM(di: DI) : ViewModel() {
    /**
     * The repository is built from the DI container on the first read of value, which
     * UpdateRequestSender makes.
     */
    val repository = lazy { PhotoRepository(di) }
    val updates = MutableLiveData<ReqPhotoUpdate>()
    /**
     * The unchecked cast relies on ResultHandler kind 1 returning LiveData of this result type.
     */
    @Suppress("UNCHECKED_CAST")
    val result = updates.switchMap { update -> ResultHandler(1, this)(update) as LiveData<LiveDataResult<EmptyEntity>> }

    /** The request for one update (ResultHandler kind 1 runs it through CoroutineHelper.resultOf). */
    class PhotoUpdateTask(
        private val vm: ReportInAppropriateVM,
        private val update: ReqPhotoUpdate,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<LiveDataResult<EmptyEntity>>) -> Unit {
        /**
         * The completion passed to the constructor is ignored; each call builds a new sender for
         * the same view model and update.
         */
        override suspend fun invoke(scope: LiveDataScope<LiveDataResult<EmptyEntity>>) = UpdateRequestSender(vm, update).send(scope)
    }
}

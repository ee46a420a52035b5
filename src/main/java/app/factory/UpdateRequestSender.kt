/*
 * Sends one photo update (uuids, status, comment) through the view model's lazily built repository
 * and emits the repository's result unchanged into the LiveData scope.
 */
package app.factory

import androidx.lifecycle.LiveDataScope
import com.pelvivio.link.photo.repo.domain.ReqPhotoUpdate

class UpdateRequestSender(
    private val vm: ReportInAppropriateVM,
    private val update: ReqPhotoUpdate
) {
    /**
     * repository.updatePhotos(...) 결과를 emit
     */
    suspend fun send(scope: LiveDataScope<LiveDataResult<EmptyEntity>>) {
        scope.emit(vm.repository.value.updatePhotos(update.uuids, update.status, update.comment))
    }
}

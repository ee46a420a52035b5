/*
 * Fetches one photo's detail through the view model's lazily created detail repository and emits
 * it into the LiveData scope; a null photoId throws before any fetch.
 */
package app.factory

import androidx.lifecycle.LiveDataScope

class DetailResultLoader(
    private val vm: DateGroupPhotoViewerActivityVM,
    private val photoId: String?
) {
    suspend fun load(scope: LiveDataScope<PhotoDetailResult>) {
        // 실제 detailRepo.fetchDetail(...)를 호출해서 결과를 emit
        scope.emit(vm.detailRepo.value.fetchDetail(photoId!!))
    }
}

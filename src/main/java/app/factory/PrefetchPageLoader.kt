/*
 * Loads one page of a group's photos from the prefetch repository in pages of 50 and reconciles it
 * with the photos cached in groupRepo. Progress goes out through the view model's LiveData:
 * loadState, totalPages, itemsEvents and errorEvents. Only the append path emits real photos into
 * the scope; the first-page replace path publishes the whole list through itemsEvents and emits an
 * empty list.
 */
package app.factory

import androidx.lifecycle.LiveDataScope
import app.event.Event
import app.factory.DateGroupPhotoViewerActivityVM.LoadState
import app.util2.ApiResult

class PrefetchPageLoader(
    private val vm: DateGroupPhotoViewerActivityVM,
    private val pageNumber: Int?
) {
    suspend fun load(scope: LiveDataScope<List<CacheEntity>?>) {
        val empty = emptyList<CacheEntity>()
        // A null pageNumber throws here; a groupId or page of zero or less emits an empty list
        // without touching loadState.
        if (vm.groupId <= 0L || pageNumber!! <= 0) {
            return scope.emit(empty)
        }

        // 로딩 시작 알림
        vm.loadState.postValue(DateGroupPhotoViewerActivityVM.LoadState.LOADING)

        // 프리패치 호출
        when (val res = vm.prefetchRepo.fetchPage(vm.groupId, pageNumber!!, 50)) {
            is ApiResult.Success -> {
                val rec = res.data
                // totalPages가 null일 경우 0으로 대체
                val realPage = rec.current ?: pageNumber
                val totalPages = rec.pages ?: 0
                val totalItems = rec.total ?: 0
                val cachedSz = vm.groupRepo.getPhotos(vm.groupId).size

                // 서버 총 개수가 음수이거나 로컬 캐시 이상이면 페이지를 반영
                if (totalItems < 0 || totalItems >= cachedSz) {
                    vm.totalPages.postValue(totalItems)
                    // Replacement needs a stored page state whose currentPage is 0 and a request
                    // for page 1; a missing state gives null, which is not 0, so the page is
                    // appended.
                    val isFirstPageSaved = vm.groupRepo.getPageState(vm.groupId)?.currentPage == 0 && pageNumber == 1
                    if (isFirstPageSaved) {
                        vm.groupRepo.replacePhotos(vm.groupId, realPage, totalPages, totalItems, rec.records ?: emptyList())
                        val combined = vm.groupRepo.getPhotos(vm.groupId)
                        vm.itemsEvents.postValue(Event(combined))
                        // NO_MORE when 1 ≤ totalPages ≤ realPage, e.g. realPage 3 with totalPages
                        // 3; a missing page count (0) always leaves IDLE.
                        vm.loadState.postValue(
                            if ((1..realPage).contains(totalPages)) LoadState.NO_MORE else LoadState.IDLE
                        )
                        scope.emit(empty)
                        return
                    } else {
                        val merged = vm.groupRepo.appendPhotos(
                            groupId = vm.groupId,
                            page = realPage,
                            totalPages = totalPages,
                            totalItems = totalItems,
                            newPhotos = rec.records ?: emptyList()
                        )
                        vm.loadState.postValue(
                            if ((1..realPage).contains(totalPages)) LoadState.NO_MORE else LoadState.IDLE
                        )
                        // Emits the list returned by appendPhotos, not just the new records.
                        scope.emit(merged)
                        return
                    }
                } else {
                    // 서버 총 개수가 로컬보다 작으면
                    // → 더 이상 새로운 사진이 없다고 간주
                    vm.totalPages.postValue(cachedSz)
                    // A server total below the cache size is read as nothing new left, so the
                    // group is marked fully loaded.
                    vm.groupRepo.markAllLoaded(vm.groupId)
                    vm.loadState.postValue(LoadState.NO_MORE)
                    scope.emit(emptyList())
                }
            }

            is ApiResult.Failure -> {
                // 에러 발생 시 그룹 상태 기록 후 에러 알림
                vm.groupRepo.markLoadFailed(vm.groupId)
                vm.loadState.postValue(LoadState.ERROR)
                // ERROR is always posted, but the one-shot error event only when notifyOnError is
                // set.
                if (vm.notifyOnError) {
                    vm.errorEvents.postValue(Event(Unit))
                }
                scope.emit(empty)
            }
        }
    }
}

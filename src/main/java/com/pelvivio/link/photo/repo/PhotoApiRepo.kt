/*
 * Routes every PhotoApi endpoint through one helper, call, which runs the suspend request with the
 * api as receiver and turns its ResultEntity into an ApiResult with ResultMapper. Any Throwable
 * from the request, including network and parsing errors, is caught and mapped as well. Callers
 * therefore receive a result value instead of an exception.
 */
package com.pelvivio.link.photo.repo

import app.factory.CacheEntity
import app.factory.EmptyEntity
import app.factory.LiveDataResult
import app.factory.PhotoDetailResult
import app.photoapi.PhotoApi
import app.util2.ApiResult
import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.photo.repo.domain.DatePhotoGroup
import com.pelvivio.link.photo.repo.domain.ReqPhotoUpdate
import network.ResultMapper

/** The photo endpoints, their answers mapped to results. */
class PhotoApiRepo(private val api: PhotoApi) {

    private suspend fun <T> call(block: suspend PhotoApi.() -> ResultEntity<T>): ApiResult<T> =
        try {
            ResultMapper.mapResult(api.block())
        } catch (e: Throwable) {
            ResultMapper.mapException(e)
        }

    /**
     * dateMillis, page and size go to the endpoint unchanged; no paging range is checked here.
     */
    suspend fun fetchDateGroups(dateMillis: Long, page: Int, size: Int): ApiResult<RecordsEntity<DatePhotoGroup>> =
        call { getDateGroups(dateMillis, page, size) }

    suspend fun fetchPage(groupId: Long, page: Int, size: Int): ApiResult<RecordsEntity<CacheEntity>> =
        call { getGroupPhotos(groupId, page, size) }

    suspend fun fetchDetail(photoId: String): PhotoDetailResult = call { getDetail(photoId) }

    suspend fun updatePhotos(update: ReqPhotoUpdate): LiveDataResult<EmptyEntity> = call { updateStatus(update) }
}

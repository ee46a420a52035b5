package app.factory

import app.util2.ApiResult
import com.pelvivio.link.photo.repo.domain.MediaDetail
import com.pelvivio.link.photo.repo.domain.Photo

/** A photo of a group as the local page cache keeps it. */
typealias CacheEntity = Photo

/** The answer to a photo's detail (like status and count). */
typealias PhotoDetailResult = ApiResult<MediaDetail>

/** A backend answer handed to the screen through LiveData. */
typealias LiveDataResult<T> = ApiResult<T>

/** The data of an answer that carries none. */
class EmptyEntity

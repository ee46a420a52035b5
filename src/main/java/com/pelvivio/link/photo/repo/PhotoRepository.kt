package com.pelvivio.link.photo.repo

import app.factory.EmptyEntity
import app.factory.LiveDataResult
import app.factory.ServiceProvider
import com.pelvivio.link.photo.repo.domain.ReqPhotoUpdate
import org.kodein.di.DI
import org.kodein.di.DIAware

/** The photos of the signed-in user's agency; the service is built on first use. */
class PhotoRepository(override val di: DI) : DIAware {
    val apiRepo: PhotoApiRepo by lazy { ServiceProvider(0).invoke() as PhotoApiRepo }

    /** Sets the photos' status, e.g. 2 to report them as inappropriate, with the user's comment. */
    suspend fun updatePhotos(uuids: List<String>, status: Int, comment: String?): LiveDataResult<EmptyEntity> =
        apiRepo.updatePhotos(ReqPhotoUpdate(uuids, status, comment))
}

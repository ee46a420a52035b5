package com.pelvivio.link.photo.repo

import app.factory.EmptyEntity
import app.factory.LiveDataResult
import app.network2.AuthInterceptor
import app.network2.AuthTokenProvider
import app.network2.ClientBuilder
import app.network2.GsonHolder
import app.network2.HeadersInterceptor
import app.photoapi.PhotoApi
import app.util2.LoggingInterceptor
import builders.RetrofitBuilders
import com.pelvivio.link.photo.repo.domain.ReqPhotoUpdate
import org.kodein.di.DI
import services.ApiServices

/**
 * The photos of the signed-in user's agency, on the photo service given, or (from a DI) on one
 * built on first use at the active client's base URL.
 */
class PhotoRepository private constructor(private val api: Lazy<PhotoApi>) {
    constructor(api: PhotoApi) : this(lazyOf(api))

    @Suppress("UNUSED_PARAMETER")
    constructor(di: DI) : this(lazy {
        ApiServices.createApiService(
            GsonHolder.gson,
            RetrofitBuilders.forBaseUrl(AuthTokenProvider.activeClient.baseUrl)
                .client(ClientBuilder.build(listOf(HeadersInterceptor(), AuthInterceptor(), LoggingInterceptor()))),
            PhotoApi::class.java,
        )
    })

    val apiRepo: PhotoApiRepo by lazy { PhotoApiRepo(api.value) }

    /** Sets the photos' status, e.g. 2 to report them as inappropriate, with the user's comment. */
    suspend fun updatePhotos(uuids: List<String>, status: Int, comment: String?): LiveDataResult<EmptyEntity> =
        apiRepo.updatePhotos(ReqPhotoUpdate(uuids, status, comment))
}

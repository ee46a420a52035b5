/*
 * Serves two roles, picked by constructor. As a Retrofit Callback it resumes a waiting
 * continuation with the Response or the failure. As a holder of a lazily built EquipmentApi it
 * runs query and validate, which wrap any thrown error in ApiResult.failure. On success, they pass
 * the ResultEntity to DrawableLoader.resultListener before wrapping it in ApiResult.success.
 */
package Ad

import api.EquipmentApi
import com.pelvivio.lib.network.ResultEntity
import com.quarolor.facility.repo.model.EquipmentValidateReq
import app.loader.DrawableLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import providers.ServiceProvider
import app.util2.ApiResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class s_2 : Callback<Any?> {
    // Holds either the lazily created service or the continuation awaiting a response.
    @JvmField
    val a: Any

    /**
     * Objects built here serve only query and validate, which cast a to Lazy; the Callback methods need the
     * continuation constructor, or their cast throws ClassCastException.
     */
    constructor() {
        val provider = ServiceProvider(3)
        // The provider runs on the first query or validate; later calls reuse the same service.
        a = lazy(provider)
    }

    constructor(continuation: CancellableContinuation<*>) {
        a = continuation
    }

    /**
     * The response is passed on whatever its status, so callers see unsuccessful replies as
     * values.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (a as Continuation<Any?>).resume(response)
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (a as Continuation<Any?>).resumeWithException(t)
    }

    suspend fun query(
        first: Long,
        second: Long,
        third: Long,
        fourth: Long,
        option: Int
    ): Any? {
        // Failures while creating the service or making the call return at once, without notifying
        // the listener.
        val result = try {
            val value = (a as Lazy<*>).value as EquipmentApi
            value.query(first, second, third, fourth, option)
        } catch (e: Throwable) {
            return ApiResult.failure(e)
        }
        return try {
            // A result that is not a ResultEntity, or an exception from the listener, also ends as
            // failure.
            val entity = result as ResultEntity<*>
            DrawableLoader.resultListener?.onResult(entity)
            ApiResult.success(entity)
        } catch (e: Throwable) {
            ApiResult.failure(e)
        }
    }

    suspend fun validate(req: EquipmentValidateReq): Any? {
        val result = try {
            val value = (a as Lazy<*>).value as EquipmentApi
            value.validate(req)
        } catch (e: Throwable) {
            return ApiResult.failure(e)
        }
        return try {
            val entity = result as ResultEntity<*>
            DrawableLoader.resultListener?.onResult(entity)
            ApiResult.success(entity)
        } catch (e: Throwable) {
            ApiResult.failure(e)
        }
    }
}

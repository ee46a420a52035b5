package app.reservation.cancel

import app.util2.ApiResult
import app.loader.DrawableLoader
import network.ResultMapper

/** The hook that sees each raw answer before it is mapped. */
val listener: DrawableLoader.ResponseListener? get() = DrawableLoader.responseListener

/** Wraps one backend call: the raw answer goes to the response hook, then is mapped. */
suspend fun <T> call(request: suspend () -> com.pelvivio.lib.network.ResultEntity<T>): ApiResult<T?> =
    try {
        val resp = request()
        listener?.onResponse(resp)
        @Suppress("UNCHECKED_CAST")
        ResultMapper.mapResult(resp) as ApiResult<T?>
    } catch (th: Throwable) {
        th.toResultType()
    }

/** Any failure of a call as a result. */
fun Throwable.toResultType(): ApiResult.Failure = ResultMapper.mapException(this)

/** Reads a JSON text as T; throws when it isn't one. */
inline fun <reified T> String.toClassOrThrow(): T =
    app.network2.GsonHolder.get().fromJson(this, T::class.java) ?: throw IllegalArgumentException("Not a ${T::class.java.simpleName}: $this")

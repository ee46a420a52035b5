/*
 * Bridges Retrofit's callback-based Call to coroutines. await and awaitNullable enqueue the call
 * and cancel it if the coroutine is cancelled. They resume with the body on a successful response,
 * with HttpException on an unsuccessful one, and with the throwable passed to onFailure. They
 * differ only in whether a null body is accepted. suspendAndThrow delivers an exception after a
 * suspension instead of throwing it in place.
 */
package Ad

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

object KotlinExtensions {
    @JvmStatic
    suspend fun <T : Any> Call<T>.await(): T {
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { cancel() }
            enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Success means a status in 200..299; a 204 with no body therefore reaches the
                    // null branch below, where await fails while awaitNullable resumes with null.
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body == null) {
                            // The message names the service interface and method, read from the
                            // Invocation tag on the request.
                            val invocation = call.request().tag(Invocation::class.java)!!
                            val service = invocation.service()
                            val method = invocation.method()
                            cont.resumeWithException(
                                KotlinNullPointerException(
                                    "Response from " + service.name + "." + method.name +
                                            " was null but response body type was declared as non-null"
                                )
                            )
                        } else cont.resume(body)
                    } else cont.resumeWithException(HttpException(response))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    cont.resumeWithException(t)
                }
            })
        }
    }

    @JvmStatic
    suspend fun <T : Any> Call<T?>.awaitNullable(): T? {
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { cancel() }
            enqueue(object : Callback<T?> {
                override fun onResponse(call: Call<T?>, response: Response<T?>) {
                    if (response.isSuccessful)
                        cont.resume(response.body())
                    else cont.resumeWithException(HttpException(response))
                }

                override fun onFailure(call: Call<T?>, t: Throwable) {
                    cont.resumeWithException(t)
                }
            })
        }
    }

    // Suspends, then delivers the exception through a dispatcher instead of throwing it directly.
    @JvmStatic
    suspend fun suspendAndThrow(e: Throwable): Nothing {
        // The block returns COROUTINE_SUSPENDED, so the caller always suspends; the resumption is
        // posted to Dispatchers.Default and goes through the continuation's own interceptor.
        suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
            Dispatchers.Default.dispatch(continuation.context) {
                continuation.intercepted().resumeWithException(e)
            }
            COROUTINE_SUSPENDED
        }
    }
}

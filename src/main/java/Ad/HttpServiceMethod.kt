/*
 * Turns one call of a service method into its return value: invoke packs the request factory,
 * receiver, arguments, call factory and response converter into an OkHttpCall and hands it to a
 * subclass's adapt. CallAdapted returns whatever its call adapter produces. SuspendForResponse and
 * SuspendForBody adapt the call, run a suspend block against the caller's continuation, and return
 * either an immediate result or COROUTINE_SUSPENDED. Synchronous failures in the suspend variants
 * become a later resumption through KotlinExtensions.suspendAndThrow.
 */
package Ad

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.OkHttpCall
import retrofit2.RequestFactory
import retrofit2.Response
import retrofit2.ServiceMethod

abstract class HttpServiceMethod<ResponseT, ReturnT>(
    @JvmField val requestFactory: RequestFactory,
    @JvmField val callFactory: okhttp3.Call.Factory,
    @JvmField val responseConverter: Converter<ResponseBody, ResponseT>
) : ServiceMethod<ReturnT>() {
    /**
     * The cast is unchecked; for the suspend subclasses ReturnT is Any, so a COROUTINE_SUSPENDED
     * marker passes through unchanged.
     */
    override fun invoke(instance: Any?, args: Array<Any?>): ReturnT? {
        return adapt(
            OkHttpCall(
                requestFactory,
                instance,
                args,
                callFactory,
                responseConverter
            ), args
        ) as ReturnT
    }

    /**
     * Receives the raw argument array so suspend subclasses can reach the trailing continuation.
     */
    abstract fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any?
    class CallAdapted<ResponseT, ReturnT>(
        requestFactory: RequestFactory,
        callFactory: okhttp3.Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        @JvmField val callAdapter: CallAdapter<ResponseT, ReturnT>
    ) : HttpServiceMethod<ResponseT, ReturnT>(
        requestFactory,
        callFactory,
        responseConverter
    ) {
        // Ignores args; the adapter alone decides the return value.
        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            return callAdapter.adapt(call)
        }
    }

    class SuspendForResponse<ResponseT>(
        requestFactory: RequestFactory,
        callFactory: okhttp3.Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        @JvmField val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>
    ) : HttpServiceMethod<ResponseT, Any>(
        requestFactory,
        callFactory,
        responseConverter
    ) {
        /**
         * Resumes the caller with the whole Response, because s_2 resumes its continuation with
         * any response it gets, so a non-2xx status arrives as a value rather than as an
         * exception.
         */
        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            val call_ = callAdapter.adapt(call)
            // The last argument of a suspend service method is its continuation.
            val continuation = args[args.size - 1] as Continuation<Any?>
            // Only Exception is caught here, so an Error thrown while starting the block
            // propagates synchronously.
            return try {
                (suspend {
                    // invokeOnCancellation is registered before enqueue, so cancelling the
                    // coroutine cancels the adapted call.
                    suspendCancellableCoroutine<Response<ResponseT>> { cont ->
                        cont.invokeOnCancellation { call_.cancel() }
                        // An s_2 built on the continuation resumes it with the response, or with
                        // the failure's throwable.
                        call_.enqueue(s_2(cont) as Callback<ResponseT>)
                    }
                }).startCoroutineUninterceptedOrReturn(continuation)
            } catch (e: Exception) {
                (suspend { KotlinExtensions.suspendAndThrow(e) }).startCoroutineUninterceptedOrReturn(continuation)
                // suspendAndThrow always resumes the continuation later with the exception, so the method
                // reports suspension rather than throwing synchronously.
                COROUTINE_SUSPENDED
            }
        }
    }

    class SuspendForBody<ResponseT>(
        requestFactory: RequestFactory,
        callFactory: okhttp3.Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        @JvmField val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>,
        @JvmField val isNullable: Boolean
    ) : HttpServiceMethod<ResponseT, Any>(
        requestFactory,
        callFactory,
        responseConverter
    ) {
        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            val call_ = callAdapter.adapt(call)
            // A suspend method with one declared parameter gets args of size 2, so index 2 - 1 = 1
            // holds the continuation.
            val continuation = args[args.size - 1] as Continuation<Any?>
            return try {
                // When isNullable is true the nullable-body variant is used, which accepts a null body;
                // otherwise a null success body becomes an exception.
                if (isNullable) (suspend { with(KotlinExtensions) { (call_ as Call<Unit?>).awaitNullable() } }).startCoroutineUninterceptedOrReturn(continuation)
                else (suspend { with(KotlinExtensions) { (call_ as Call<Any>).await() } }).startCoroutineUninterceptedOrReturn(continuation)
            } catch (e1: VirtualMachineError) {
                // These fatal error types are rethrown at once; every other Throwable is delivered
                // later through suspendAndThrow.
                throw e1
            } catch (e1: ThreadDeath) {
                throw e1
            } catch (e1: LinkageError) {
                throw e1
            } catch (e1: Throwable) {
                (suspend { KotlinExtensions.suspendAndThrow(e1) }).startCoroutineUninterceptedOrReturn(continuation)
                COROUTINE_SUSPENDED
            }
        }
    }
}

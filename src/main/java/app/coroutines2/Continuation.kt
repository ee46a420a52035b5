package app.coroutines2

import kotlin.coroutines.CoroutineContext

/**
 * Callback through which a suspended coroutine is resumed with either a value or a failure.
 */
interface Continuation<T> {
    /**
     * The context of the coroutine that corresponds to this continuation.
     */
    public abstract val context: CoroutineContext

    /**
     * Resumes the execution of the corresponding coroutine passing a successful or failed [result] as the
     * return value of the last suspension point.
     */
    public abstract fun resumeWith(result: Result<T>)
}

/*
 * Resumes a coroutine continuation from a scheduler task, using state supplied by a subclass. run
 * installs the continuation's thread-context elements, reads the state once through takeState and
 * splits out an exception through extractException. In resume modes 1 and 2, a job that is no
 * longer active causes onCancellation to run and the continuation to resume with the job's
 * cancellation exception. Thread context is restored on both the normal and the failing path
 * unless an undispatched completion keeps it. Any throwable that escapes is reported through the
 * context's exception handler, not rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.support

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.scheduling.Task

abstract class ResumableTask<in T>(
    @JvmField var resumeMode: Int
) : Task() {
    final override fun run() {
        try {
            // If delegate is not a DispatchedContinuation, the cast fails and the outer catch
            // reports it as a fatal error.
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            // The returned old value is what restoreThreadContext later needs to put the thread
            // back.
            val oldValue = updateThreadContext(context, delegate.countOrElement)
            // An undispatched coroutine, if any, decides whether the thread context gets restored here
            val undispatched = if (oldValue != NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                // The state is taken exactly once per run, before any resume.
                val state = takeState()
                val exception = extractException(state)
                // Resume modes 1 and 2 are the cancellable ones
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) continuation.context[Job] else null
                // A cancelled job wins over a successful state, so the coroutine sees the
                // cancellation, not the value.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(unboxResult(state))
                    }
                }
            } catch (e: Throwable) {
                // The context is restored before rethrowing so the thread does not keep the
                // coroutine's elements; the outer catch then reports the error.
                if (undispatched == null || undispatched.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
                throw e
            }
            if (undispatched == null || undispatched.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            handleFatalException(e)
        }
    }
    abstract val delegate: Continuation<T>
    /**
     * Any state that is not CompletedExceptionally gives null and is treated as a success value.
     */
    open fun extractException(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause
    @Suppress("UNCHECKED_CAST")
    open fun <T> unboxResult(state: Any?): T = state as T
    abstract fun takeState(): Any?
    open fun onCancellation(cause: CancellationException?) { }
    fun handleFatalException(exception: Throwable) {
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            exception
        )
        // The failure goes to the delegate context's exception handler, wrapped with this task in
        // its message.
        handleCoroutineException(this.delegate.context, reason)
    }
}

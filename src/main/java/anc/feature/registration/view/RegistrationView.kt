package anc.feature.registration.view

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

/** A screen that submits a registration; [SubmitContinuation] runs the submit into a LiveData (CallbackDispatcher kind 7). */
interface RegistrationView {
    suspend fun submit(): Any?

    class SubmitContinuation(
        private val view: RegistrationView,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<Any?>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<Any?>) = scope.emit(view.submit())
    }
}

/*
 * Checks a customer's identity for password recovery: setting result makes mappedResult pass the
 * email, names and birth date to repo.verifyForgetPwd and emit the reply.
 * CustomerInfoRequestResult makes the same call as a suspend function over a LiveDataScope.
 */
package app.login.viewmodel

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.login.repo2.UserRepository
import com.pelvivio.link.login.native_.vm.VerificationData
import kotlin.coroutines.Continuation

class CustomerInfoInputViewModel(private val repo: UserRepository) : ViewModel() {
    val result = MutableLiveData<VerificationData>()
    /**
     * The call runs only while mappedResult is observed, and after a newer result value observers
     * see only the newest reply.
     */
    val mappedResult = result.switchMap { data ->
        liveData {
            emit(repo.verifyForgetPwd(data.email, data.firstName, data.lastName, data.dateOfBirth))
        }
    }

    /** One verification's request, as mappedResult runs it (app/callback ScreenEventHandler kind 7 builds it). */
    class CustomerInfoRequestResult(
        private val viewModel: CustomerInfoInputViewModel,
        private val data: VerificationData?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<Any?>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<Any?>) {
            // A request built with null data throws NullPointerException here, before any
            // repository call.
            val data = data!!
            scope.emit(viewModel.repo.verifyForgetPwd(data.email, data.firstName, data.lastName, data.dateOfBirth))
        }
    }
}

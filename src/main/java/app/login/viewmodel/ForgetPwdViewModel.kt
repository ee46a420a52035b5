/*
 * Starts or repeats a forgotten-password request: each string set on message goes to the
 * repository, and mappedMessage emits the reply.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.login.repo2.UserRepository

class ForgetPwdViewModel(private val repo: UserRepository,
                                  private val forgetType: ForgetType) : ViewModel() {
    val message = MutableLiveData<String>()
    val mappedMessage = message.switchMap { message ->
        liveData {
            // The forgetType fixed at construction picks the call: PASSWORD requests the
            // parameters, and any other type resends them.
            if (forgetType == ForgetType.PASSWORD)
                emit(repo.requestForgetPwdParameters(message))
            else
                emit(repo.resendForgetPwdParameters(message))
        }
    }
}

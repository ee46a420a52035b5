package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.login.repo2.UserRepository
import com.pelvivio.link.login.native_.vm.VerificationData

class CustomerInfoInputViewModel(private val repo: UserRepository) : ViewModel() {
    val result = MutableLiveData<VerificationData>()
    /**
     * Each value posted to result starts one registration; observers of mappedResult only see the
     * latest one's outcome.
     */
    val mappedResult = result.switchMap { data ->
        liveData {
            emit(repo.verifyForgetPwd(data.email, data.firstName, data.lastName, data.dateOfBirth))
        }
    }
}

package com.pelvivio.lib.biz.chat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import com.pelvivio.lib.biz.chat.repo.IPrivacyPolicyRepo
import kotlinx.coroutines.launch

/**
 * The chat privacy notice shown before the first chat: the agency's policy address (the notice
 * links to it; without one it names the agency only), and the user's acceptance, kept on the
 * device and logged with the backend.
 */
class PrivacyPolicyVM(private val repo: IPrivacyPolicyRepo, val agencyName: String) : ContentPageViewModel() {
    val privacyPolicyLoading = MutableLiveData(false)
    val privacyPolicy = MutableLiveData<String>()
    private val accepted = MutableLiveData<ApiResult<Any>>()

    /** Whether the notice was accepted before (it is then not shown again). */
    fun isAccepted(): Boolean = repo.isPrivacyPolicyLogged()

    /** Loads the policy's address; a failure leaves the notice without a link. */
    override fun initializeRequest() {
        privacyPolicyLoading.value = true
        viewModelScope.launch {
            val result = repo.requestPrivacyPolicyUrl()
            privacyPolicy.value = (result as? ApiResult.Success)?.data?.url.orEmpty()
            privacyPolicyLoading.value = false
        }
    }

    /** The answer to logging the acceptance. */
    fun getAccepted(): LiveData<ApiResult<Any>> = accepted

    fun accept() {
        viewModelScope.launch { accepted.value = repo.privacyPolicyAcceptAnceLogs() }
    }

    class PrivacyPolicyVMFactory(private val repo: IPrivacyPolicyRepo, private val agencyName: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PrivacyPolicyVM(repo, agencyName) as T
    }
}

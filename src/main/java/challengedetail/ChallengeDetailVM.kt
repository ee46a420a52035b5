package challengedetail

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.challenge.ChallengeRepositoryImpl
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import com.pelvivio.link.challenge.repo.domain.Challenge
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import org.kodein.di.DI

/** A challenge's detail page: the challenge as the user stands in it now, and joining it. */
class ChallengeDetailVM(val di: DI) : ContentPageViewModel() {
    private val repository = ChallengeRepositoryImpl()

    var challengeId: String = ""
    val challenge = MutableLiveData<Challenge>()
    /** True while a join runs. */
    val joining = MutableLiveData(false)

    override fun initializeRequest() {
        super.initializeRequest()
        viewModelScope.launch {
            when (val result = repository.fetchAllChallenges()) {
                is ApiResult.Success -> {
                    val found = result.data.firstOrNull { it.uuid == challengeId }
                    found?.let { challenge.postValue(it) }
                    showContent(found != null)
                }
                is ApiResult.Failure -> showContentError(result.error)
            }
        }
    }

    /** Joins the challenge (the user alone); the page shows the user's new state. */
    fun join() {
        val current = challenge.value ?: return
        joining.value = true
        viewModelScope.launch {
            when (val result = repository.accept(current.uuid, emptyList())) {
                is ApiResult.Success -> challenge.postValue(result.data)
                is ApiResult.Failure -> postForegroundError(result.error)
            }
            joining.postValue(false)
        }
    }

    /** The challenge as the backend has it now (ResultHandler kind 8 runs it through CoroutineHelper.resultOf). */
    class LoadTask(
        private val challenge: Challenge,
        private val vm: ChallengeDetailVM,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<ApiResult<Challenge>>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<ApiResult<Challenge>>) {
            scope.emit(vm.repository.fetchAllChallenges().map { list -> list.firstOrNull { it.uuid == challenge.uuid } ?: challenge })
        }
    }
}

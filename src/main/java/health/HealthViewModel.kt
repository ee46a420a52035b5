/*
 * Each posted request replaces the previous one's source through switchMap, so observers see only
 * the newest request's result. A goal's result comes from OneArgDispatcher kind 5, which is given
 * the repository. A reading's result comes from the repository's inputHealthInfo.
 */
package health

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import app.lambda.OneArgDispatcher
import androidx.lifecycle.switchMap
import app.health.HealthRecord
import app.health.HealthRepository
import app.util2.ApiResult
import com.beltarix.basic.fitness.HealthInputRequest
import com.beltarix.basic.fitness.HealthOutputRequest

/**
 * The fitness screens' model: a goal to check ([requestData], posted once Health Connect access
 * is granted) and a reading to write ([requestLiveData]); each request gives its result.
 */
class HealthViewModel(private val repository: HealthRepository) : ViewModel() {
    @JvmField
    val requestData = MutableLiveData<HealthOutputRequest>()
    @JvmField
    val requestLiveData = MutableLiveData<HealthInputRequest>()

    /**
     * The dispatcher's result is cast to live data of records and followed until requestData
     * changes.
     */
    val outputResult: LiveData<ApiResult<HealthRecord>> =
        requestData.switchMap { request ->
            @Suppress("UNCHECKED_CAST")
            (OneArgDispatcher(5, repository)(request) as LiveData<ApiResult<HealthRecord>>)
        }

    /**
     * The builder runs one write per posted request once observed, then emits its single result.
     */
    val inputResult: LiveData<ApiResult<Unit>> =
        requestLiveData.switchMap { request -> liveData { emit(repository.inputHealthInfo(request)) } }

    /**
     * Builds a HealthViewModel with the repository, whatever class is asked for.
     */
    class Factory(private val repository: HealthRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = HealthViewModel(repository) as T
    }
}

/*
 * Holds the signed-in user's challenge list and the events derived from it. Each change to
 * isLoading makes switchMap swap in a new source built by LoadingMapper, and the latest ApiResult
 * appears in myChallengesEventResult. getCompletedChallenges reads that cached result and keeps
 * the entries with status 4. A separate pipeline turns each challenge posted to
 * challengeCompletedEvents into a value of challengeCompletedResult. MyChallengesEventResult and
 * ChallengeCompletedResult are the emitting blocks: one fetches every challenge, the other
 * re-emits a given challenge.
 */
package app.challenge.health

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.challenge.ChallengeRepositoryImpl
import app.lambda.LoadingMapper
import app.util2.ApiResult
import com.pelvivio.link.challenge.repo.domain.Challenge
import kotlinx.coroutines.Job
import org.kodein.di.DI

/**
 * ViewModel class for the user's challenge list.
 */
class ChallengeListVM(
    private val di: DI
) : ViewModel() {

    /**
     * Created on first use, so building this ViewModel alone sets up no repository.
     */
    private val challengeRepo by lazy { ChallengeRepositoryImpl() }

    /** The DI the progress sync reads the signed-in user from. */
    val container: DI get() = di

    /** The repository the progress sync posts each challenge's progress to. */
    val userCache: Lazy<ChallengeRepositoryImpl> = lazy { challengeRepo }

    private var loadJob: Job? = null

    val isLoading = MutableLiveData<Boolean>()
    /**
     * switchMap drops the previous source whenever isLoading changes and only produces values
     * while it has an active observer.
     */
    val myChallengesEventResult: LiveData<ApiResult<List<Challenge>>> =
        Transformations.switchMap(isLoading, LoadingMapper(this))

    val showEmpty = MutableLiveData<Boolean>(false)

    val showError = MutableLiveData<Boolean>(false)

    val canRefresh = MutableLiveData<Boolean>(true)


    /*
    Trigger to find completed challenge
     */
    val challengeCompletedEvents = MutableLiveData<Challenge>()
    val challengeCompletedResult: LiveData<Challenge> =
        Transformations.switchMap(challengeCompletedEvents, ChallengeCompletedMapper())

    // Custom ViewModel Factory
    class Factory(private val container: DI) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a ChallengeListVM; asking for another class
            // fails with a ClassCastException where the result is used.
            return ChallengeListVM(container) as T
        }
    }

    fun getCompletedChallenges(): ArrayList<Challenge> {
        val challenges = arrayListOf<Challenge>()
        // Null until the list has loaded through an observed switchMap, in which case the result
        // is an empty list.
        val challengeCompletedResultValue = myChallengesEventResult.value
        if (challengeCompletedResultValue != null) {
            // A failure or any non-Success result leaves the list empty instead of throwing.
            val resultValue = challengeCompletedResultValue as? ApiResult.Success
            resultValue?.data?.let {

                //Filter to find completed challenges
                challenges.addAll(
                    it.filter {
                        it.status == 4
                    }
                )
            }
        }
        return challenges
    }

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
    }

    data class MyChallengesEventResult(private val vm: ChallengeListVM) {
        suspend operator fun invoke(emitter: LiveDataScope<ApiResult<List<Challenge>>>) {
            // Emits the repository result as is, whether it is a success or a failure.
            emitter.emit(vm.challengeRepo.fetchAllChallenges())
        }
    }

    data class ChallengeCompletedResult(private val challenge: Challenge) {
        suspend operator fun invoke(emitter: LiveDataScope<Challenge>) {
            // Emits the given challenge unchanged as a single value.
            emitter.emit(challenge)
        }
    }
}

package app.challenge.health

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.notification.viewmodel.ChatEventLambda
import app.notification.viewmodel.ChatFlowLambda
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.challenge.ChallengeRepositoryImpl
import app.challenge.join.ChallengeJoinState
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.link.challenge.repo.domain.Challenge
import com.pelvivio.link.challenge.repo.domain.ChallengeFamilyMember
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import app.analytics.AnalyticsTracker
import userstate.UserState
import androidx.lifecycle.LiveDataScope
import com.pelvivio.link.challenge.adapter.ChallengePopupPagerAdapter
import kotlin.coroutines.Continuation

/**
 * The invitation popup: the challenges the user is invited to (not joined yet), joining one (for
 * the family members the user picks), declining one, and joining another with an invitation code.
 */
class ChallengePopupViewModel(val di: DI) : ContentPageViewModel() {
    private val repo = ChallengeRepositoryImpl()

    /** True while a join, decline or family look-up runs. */
    val loading = MutableLiveData(false)

    /** The signed-in user (the one who joins). */
    @JvmField
    val userState = MutableLiveData(UserState(di.direct.instance<AnalyticsTracker>().getUser()))
    val invitations = MutableLiveData<List<Challenge>>()
    val selected = MutableLiveData<Challenge>()
    /** The family members who may join a challenge, for the pick list. */
    val familyMembers = MutableLiveData<Pair<Challenge, ApiResult<RecordsEntity<ChallengeFamilyMember>>>>()
    val joinResults = MediatorLiveData<ChallengeJoinState>()
    /** A declined challenge with the error that kept it from being declined, or null. */
    val declineResults = MutableLiveData<Pair<Challenge, Throwable?>>()

    fun setLoading(loading: Boolean) = this.loading.postValue(loading)

    fun selectChallenge(challenge: Challenge) {
        selected.value = challenge
    }

    override fun initializeRequest() {
        super.initializeRequest()
        viewModelScope.launch {
            when (val result = repo.fetchAllChallenges()) {
                is ApiResult.Success -> {
                    val invited = result.data.filter { it.status == STATUS_INVITED }
                    invitations.postValue(invited)
                    showContent(invited.isNotEmpty())
                }
                is ApiResult.Failure -> showContentError(result.error)
            }
        }
    }

    /** Looks up who of the family may join, before the user picks. */
    fun requestJoin(challenge: Challenge) {
        setLoading(true)
        viewModelScope.launch { familyMembers.postValue(challenge to repo.getFamilyMembers(challenge.uuid)) }
    }

    /** Joins for the picked members (app/notification/viewmodel ChatFlowLambda kind 0 runs [JoinTask]). */
    fun join(challenge: Challenge, members: List<ChallengeFamilyMember>) {
        setLoading(true)
        follow(ChatFlowLambda(0, this)(challenge to members))
    }

    /** Joins with an invitation code (ChatEventLambda kind 0: loading on, then [JoinByCodeTask]). */
    fun joinByCode(code: String) = follow(ChatEventLambda(0, this)(code))

    /** A join's one answer goes to [joinResults]. */
    @Suppress("UNCHECKED_CAST")
    private fun follow(result: Any?) {
        val live = result as LiveData<ChallengeJoinState>
        joinResults.addSource(live) { joinResults.removeSource(live); joinResults.value = it }
    }

    fun decline(challenge: Challenge) {
        setLoading(true)
        viewModelScope.launch {
            val result = repo.decline(challenge.uuid)
            declineResults.postValue(challenge to (result as? ApiResult.Failure)?.error)
        }
    }

    /** Who of the family may join the page's challenge (UiResultLambda kind 8; the switch form of requestJoin). */
    class LoadChallengeTask(
        private val vm: ChallengePopupViewModel,
        private val item: ChallengePopupPagerAdapter.PagerChallengeItem,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<Pair<Challenge, ApiResult<RecordsEntity<ChallengeFamilyMember>>>>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<Pair<Challenge, ApiResult<RecordsEntity<ChallengeFamilyMember>>>>) =
            scope.emit(item.challenge to vm.repo.getFamilyMembers(item.challenge.uuid))
    }

    /** Joins with the code (trimmed) the user typed. */
    class JoinByCodeTask(
        private val vm: ChallengePopupViewModel,
        private val code: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<ChallengeJoinState>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<ChallengeJoinState>) =
            scope.emit(ChallengeJoinState(null, vm.repo.joinByCode(code.trim())))
    }

    /** Accepts the challenge (first) for the family members (second). */
    class JoinTask(
        private val vm: ChallengePopupViewModel,
        private val pair: Pair<*, *>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<ChallengeJoinState>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<ChallengeJoinState>) {
            val challenge = pair.first as Challenge
            val members = (pair.second as List<*>).map { (it as ChallengeFamilyMember).customerId }
            scope.emit(ChallengeJoinState(challenge, vm.repo.accept(challenge.uuid, members)))
        }
    }

    class Factory(private val di: DI) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ChallengePopupViewModel(di) as T
    }

    companion object {
        /** A challenge the user is invited to and has not joined. */
        const val STATUS_INVITED = 0
    }
}

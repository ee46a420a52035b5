package app.challenge

import app.network2.AuthInterceptor
import app.network2.AuthTokenProvider
import app.network2.ClientBuilder
import app.network2.GsonHolder
import app.network2.HeadersInterceptor
import app.util2.ApiResult
import app.util2.LoggingInterceptor
import builders.RetrofitBuilders
import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.challenge.repo.domain.Challenge
import com.pelvivio.link.challenge.repo.domain.ChallengeFamilyMember
import com.pelvivio.link.challenge.repo.domain.ChallengeProgress
import network.ResultMapper
import services.ApiServices

/** The user's challenges on the backend. */
class ChallengeRepositoryImpl {

    /** Built on first use, on the active client's base URL, like the app's other services. */
    private val api: ChallengeApi by lazy {
        ApiServices.createApiService(
            GsonHolder.gson,
            RetrofitBuilders.forBaseUrl(AuthTokenProvider.activeClient.baseUrl)
                .client(ClientBuilder.build(listOf(HeadersInterceptor(), AuthInterceptor(), LoggingInterceptor()))),
            ChallengeApi::class.java,
        )
    }

    private suspend fun <T> call(block: suspend ChallengeApi.() -> ResultEntity<T>): ApiResult<T> =
        try {
            ResultMapper.mapResult(api.block())
        } catch (e: Throwable) {
            ResultMapper.mapException(e)
        }

    suspend fun fetchAllChallenges(): ApiResult<List<Challenge>> = call { getMyChallenges() }

    /** Loads the user's challenge with [uuid] from [repo] (null when the user has none with it); app/bootstrap MultiCallback kind 3. */
    class ActiveChallengeLoader(
        private val repo: ChallengeRepositoryImpl,
        private val uuid: String,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (androidx.lifecycle.LiveDataScope<ApiResult<Challenge?>>) -> Unit {
        override suspend fun invoke(scope: androidx.lifecycle.LiveDataScope<ApiResult<Challenge?>>) =
            scope.emit(repo.fetchAllChallenges().map { list -> list.firstOrNull { it.uuid == uuid } })
    }

    suspend fun getChallengeUsers(uuid: String): ApiResult<ChallengeAttendees> = call { getAttendees(uuid) }

    suspend fun accept(uuid: String, familyMemberIds: List<Long>): ApiResult<Challenge> =
        call { accept(uuid, ReqAcceptChallenge(familyMemberIds)) }

    suspend fun decline(uuid: String): ApiResult<Boolean> = call { decline(uuid) }

    suspend fun joinByCode(code: String): ApiResult<Challenge> = call { joinByCode(ReqJoinByCode(code)) }

    suspend fun claimAward(uuid: String): ApiResult<Challenge> = call { claimAward(uuid) }

    suspend fun getFamilyMembers(uuid: String): ApiResult<RecordsEntity<ChallengeFamilyMember>> = call { getFamilyMembers(uuid) }

    /** Posts the progress the device read for the user in the challenge. */
    suspend fun updateProgress(userId: String?, progress: ChallengeProgress): ApiResult<Challenge> =
        call { updateProgress(progress.challenge.uuid, ReqChallengeProgress(userId, progress.progress, progress.completedTime)) }
}

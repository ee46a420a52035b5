package app.user

import app.analytics.AnalyticsTracker
import app.login.repo2.ApiServiceFactory
import app.loader.DrawableLoader
import app.util2.ApiResult
import app.util2.map
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity
import com.pelvivio.link.user.repo.domain.MembershipContainerEntity
import com.pelvivio.link.user.repo.domain.UserEntity
import network.ResultMapper
import user.api.UserApi

/** The signed-in customer's profile, family members and memberships; the profile is kept in userCache. */
class UserRepo(private val userCache: AnalyticsTracker) {

    private val api: UserApi by lazy { ApiServiceFactory.create<UserApi>() }

    private inline fun <T> request(call: () -> ResultEntity<T>): ApiResult<T> =
        try {
            val entity = call()
            DrawableLoader.resultListener?.onResult(entity)
            ResultMapper.mapResult(entity)
        } catch (e: Throwable) {
            ResultMapper.mapException(e)
        }

    /**
     * Fetches and keeps the customer's profile. A guest session has no profile: a guest user is
     * kept instead, without a call.
     */
    suspend fun getProfile(isGuest: Boolean): ApiResult<UserEntity> {
        if (isGuest) {
            val guest = UserEntity(isGuest = true)
            userCache.saveUser(guest)
            return ApiResult.Success(guest)
        }
        return request { api.getProfile() }.onSuccess { userCache.saveUser(it.copy(isGuest = false)) }
    }

    suspend fun getMemberships(): ApiResult<List<MembershipContainerEntity>> =
        request { api.getMemberships() }.map { it.records.orEmpty() }

    suspend fun getFamilyMembers(): ApiResult<List<FamilyMemberEntity>> =
        request { api.getFamilyMembers() }.map { it.records.orEmpty() }
}

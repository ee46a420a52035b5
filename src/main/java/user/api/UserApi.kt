/*
 * Declares Retrofit suspend endpoints for the customer's profile, the family members' memberships
 * and the family member list. The paths begin with a slash, so Retrofit resolves them against the
 * host root instead of appending them to the base URL's path.
 */
package user.api

import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity
import com.pelvivio.link.user.repo.domain.MembershipContainerEntity
import com.pelvivio.link.user.repo.domain.UserEntity
import retrofit2.http.GET

interface UserApi {

    @GET("/portal/customers/profile")
    suspend fun getProfile(): ResultEntity<UserEntity>

    @GET("/portal/customers/familymembers/memberships")
    suspend fun getMemberships(): ResultEntity<RecordsEntity<MembershipContainerEntity>>

    @GET("/portal/customers/family/members")
    suspend fun getFamilyMembers(): ResultEntity<RecordsEntity<FamilyMemberEntity>>

}

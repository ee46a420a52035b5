package app.reservation.cancel

import anc.feature.registration.repo.domain.WaitlistInvitationEntity
import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.GET

/**
 * The waitlist invitations of the signed-in customer and the family members, and the answer to one
 * (accept to register, or decline). Paths are this app's own: the tree names none.
 */
interface ChallengeRepository {
    @GET("portal/waitlist/invitations")
    suspend fun loadWaitList(): ResultEntity<RecordsEntity<WaitlistInvitationEntity>>

    @POST("portal/waitlist/invitations/{id}/accept")
    suspend fun acceptInvitation(@Path("id") id: Long): ResultEntity<WaitlistInvitationEntity>

    @POST("portal/waitlist/invitations/{id}/decline")
    suspend fun declineInvitation(@Path("id") id: Long): ResultEntity<WaitlistInvitationEntity>
}

/*
 * Retrofit suspend calls for challenges, each returning a ResultEntity, plus the request bodies
 * they send and the attendee holder they receive. Most calls name one challenge by its uuid in the
 * path; getMyChallenges and joinByCode take none.
 */
package app.challenge

import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.challenge.repo.domain.Challenge
import com.pelvivio.link.challenge.repo.domain.ChallengeAttendee
import com.pelvivio.link.challenge.repo.domain.ChallengeFamilyMember
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The backend's challenge endpoints. */
interface ChallengeApi {
    /** The user's challenges: invitations, joined, completed and failed ones. */
    @GET("challenge/challenges/my")
    suspend fun getMyChallenges(): ResultEntity<List<Challenge>>

    /**
     * The result holds the attendee list and a separate currentAttendee; either may be missing and
     * defaults to null.
     */
    @GET("challenge/challenges/{uuid}/attendees")
    suspend fun getAttendees(@Path("uuid") uuid: String): ResultEntity<ChallengeAttendees>

    /** Joins the user and the picked family members. */
    @POST("challenge/challenges/{uuid}/accept")
    suspend fun accept(@Path("uuid") uuid: String, @Body body: ReqAcceptChallenge): ResultEntity<Challenge>

    /**
     * Returns only a Boolean, not the updated Challenge that accept returns.
     */
    @POST("challenge/challenges/{uuid}/decline")
    suspend fun decline(@Path("uuid") uuid: String): ResultEntity<Boolean>

    /**
     * Joins by a code sent as the request body instead of a uuid.
     */
    @POST("challenge/challenges/join")
    suspend fun joinByCode(@Body body: ReqJoinByCode): ResultEntity<Challenge>

    @POST("challenge/challenges/{uuid}/claim")
    suspend fun claimAward(@Path("uuid") uuid: String): ResultEntity<Challenge>

    /**
     * Sends the progress as a ReqChallengeProgress body with PUT.
     */
    @PUT("challenge/challenges/{uuid}/progress")
    suspend fun updateProgress(@Path("uuid") uuid: String, @Body body: ReqChallengeProgress): ResultEntity<Challenge>

    /** The user's family members who may join the challenge (the user among them). */
    @GET("challenge/challenges/{uuid}/family-members")
    suspend fun getFamilyMembers(@Path("uuid") uuid: String): ResultEntity<RecordsEntity<ChallengeFamilyMember>>
}

data class ChallengeAttendees(
    val attendees: List<ChallengeAttendee>? = null,
    val currentAttendee: ChallengeAttendee? = null,
)

data class ReqAcceptChallenge(val familyMemberIds: List<Long>)

data class ReqJoinByCode(val code: String)

/**
 * customerId and completedTime may be null; progress is a Double.
 */
data class ReqChallengeProgress(val customerId: String?, val progress: Double, val completedTime: Long?)

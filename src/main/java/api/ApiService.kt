package api

import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.login.native_.repo.service.ForgetPWDParametersBody
import com.pelvivio.link.login.native_.repo.service.ForgetPWDVerificationBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The portal's customer-account services: forgotten password or user name, customer verification. */
interface ApiService {
    /** Sends a password-reset e-mail to the account's address. */
    @POST("portal/customers/password/forgot")
    suspend fun requestParameters(@Body body: ForgetPWDParametersBody): ResultEntity<Boolean>

    /** Checks a customer's name and birth date against the account of the e-mail address. */
    @POST("portal/customers/verify")
    suspend fun verify(@Body body: ForgetPWDVerificationBody): ResultEntity<Boolean>

    /** Sends the account's user name to its e-mail address. */
    @POST("portal/customers/username/forgot")
    suspend fun resend(@Body body: ForgetPWDParametersBody): ResultEntity<Boolean>
}

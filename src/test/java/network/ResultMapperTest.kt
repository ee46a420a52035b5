/*
 * Checks how ResultMapper turns server envelopes and thrown errors into ApiResult. mapResult is
 * fed ResultEntity values directly. mapException is fed Retrofit HttpExceptions that httpError
 * wraps around a raw OkHttp response, so status, path, body and headers can vary per case. It is
 * also fed plain parse and I/O exceptions.
 */
package network

import app.util2.ApiResult
import app.util2.BusinessError
import app.util2.EmptyResult
import app.util2.GatewayError
import app.util2.HttpException
import app.util2.JsonDecodeException
import app.util2.NoConnectionException
import app.util2.ResultError
import app.util2.ServerErrorStatus
import app.util2.SessionExpiredError
import com.google.gson.JsonSyntaxException
import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ResultMapperTest {

    /**
     * The request URL carries the path because the mapping depends on it; the body is served as
     * application/json, and the header is added only when one is given.
     */
    private fun httpError(code: Int, path: String, body: String = "", header: Pair<String, String>? = null): retrofit2.HttpException {
        val raw = okhttp3.Response.Builder()
            .request(Request.Builder().url("http://127.0.0.1/$path").build())
            .protocol(Protocol.HTTP_1_1).code(code).message("x")
            .apply { header?.let { header(it.first, it.second) } }
            .build()
        return retrofit2.HttpException(Response.error<Any>(body.toResponseBody("application/json".toMediaType()), raw))
    }

    /**
     * Casts to Failure, so a case that maps to Success fails with a ClassCastException.
     */
    private fun errorOf(t: Throwable) = (ResultMapper.mapException(t) as ApiResult.Failure).exception

    @Test
    fun successCodeOrFlagGivesData_emptyDataIsEmptyResult() {
        // Code 000000 alone marks success.
        assertEquals(ApiResult.Success("x"), ResultMapper.mapResult(ResultEntity("x", "000000", "")))
        // A true success flag makes a success even with another code.
        assertEquals(ApiResult.Success("x"), ResultMapper.mapResult(ResultEntity("x", "123", "", success = true)))
        // A success with null data, or with a records wrapper holding null, gives EmptyResult
        // instead of Success.
        assertTrue((ResultMapper.mapResult(ResultEntity<String>(null, "000000", "")) as ApiResult.Failure).exception is EmptyResult)
        val noRecords = ResultMapper.mapResult(ResultEntity(RecordsEntity<String>(null), "000000", ""))
        assertTrue((noRecords as ApiResult.Failure).exception is EmptyResult)
        // Any other code without the flag gives a ResultError that carries the server's message.
        val failed = ResultMapper.mapResult(ResultEntity<String>(null, "900001", "bad")) as ApiResult.Failure
        assertTrue(failed.exception is ResultError)
        assertEquals("bad", failed.exception.message)
    }

    @Test
    fun gatewayHeaderOn403WinsOverTheBody() {
        // The body holds a business code, but a 403 carrying the gateway error header still maps
        // to GatewayError.
        val e = errorOf(httpError(403, "portal/x", """{"code":"030001","message":"m"}""", "x-mashery-error-code" to "ERR_403"))
        assertTrue(e is GatewayError)
    }

    @Test
    fun unauthorizedIsSessionExpiryExceptOnTheTokenPath() {
        assertTrue(errorOf(httpError(401, "portal/customers/profile")) is SessionExpiredError)
        // On the token path, a 401 is read as a business failure and keeps the body's code.
        val token = errorOf(httpError(401, "authorization-server/oauth/token", """{"code":"030002","message":"wrong password"}"""))
        assertTrue(token is BusinessError)
        assertEquals("030002", (token as BusinessError).codes)
        // A 404 whose body is not JSON maps to NoConnectionException.
        assertTrue(errorOf(httpError(404, "portal/x", "not json")) is NoConnectionException)
    }

    @Test
    fun serverErrorsOtherStatusesAndReadingErrors() {
        // 503 becomes ServerErrorStatus and 409 a plain HttpException, each with the status as its
        // code string.
        assertEquals("503", (errorOf(httpError(503, "portal/x")) as ServerErrorStatus).codes)
        assertEquals("409", (errorOf(httpError(409, "portal/x")) as HttpException).codes)
        assertTrue(errorOf(JsonSyntaxException("bad")) is JsonDecodeException)
        // An IllegalStateException counts as a decoding error only when its message is Gson's
        // expected-type text; any other message maps to NoConnectionException.
        assertTrue(errorOf(IllegalStateException("Expected BEGIN_OBJECT but was STRING")) is JsonDecodeException)
        assertTrue(errorOf(IllegalStateException("other")) is NoConnectionException)
        assertTrue(errorOf(IOException("down")) is NoConnectionException)
    }
}

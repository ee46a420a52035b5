package app.util2

/** An error of a backend call; network.ResultMapper picks the kind. */
open class ApiError(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** The backend answered with an error code in its body. */
class BusinessError(val codes: String, message: String?) : ApiError(message) {
    val core: String get() = codes
}

/** The envelope's code was not a success code. */
class ResultError(val code: String, message: String?) : ApiError(message)

/** The gateway in front of the backend refused the call. */
class GatewayError(message: String) : ApiError(message)

/** A 5xx answer; codes is the HTTP status. */
class ServerErrorStatus(val codes: String) : ApiError(codes) {
    val serverErrorStatus: String get() = codes
}

/** Any other HTTP error status; codes is the status. */
class HttpException(val codes: String) : ApiError(codes) {
    val core: String get() = codes
}

/** A 401: the session ended; errorMessage is the backend's text (may be blank). */
class SessionExpiredError(val code: String, val errorMessage: String) : ApiError(errorMessage) {
    override val message: String get() = errorMessage
}

/** The call succeeded but brought no data. */
class EmptyResult(cause: Throwable?) : ApiError(cause?.message, cause)

/** The answer could not be read. */
class JsonDecodeException(cause: Throwable?) : ApiError(cause?.message, cause)

/** The backend could not be reached. */
class NoConnectionException(cause: Throwable?) : ApiError(cause?.message, cause)

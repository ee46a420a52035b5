package app.util2

/**
 * The result of a backend call: the data, or the error that ended it (see network.ResultMapper).
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>() {
        val value: T get() = data
    }

    data class Failure(val exception: Throwable) : ApiResult<Nothing>() {
        val error: Throwable get() = exception
        val throwable: Throwable get() = exception
    }

    val isSuccess: Boolean get() = this is Success

    /** Maps a success's data; a failure passes through. */
    inline fun <R> map(transform: (T) -> R): ApiResult<R> = when (this) {
        is Success -> Success(transform(data))
        is Failure -> this
    }

    /** Runs the action on a success's data; returns this result. */
    inline fun onSuccess(action: (T) -> Unit): ApiResult<T> {
        if (this is Success) action(data)
        return this
    }

    companion object {
        @JvmStatic
        fun <T> success(data: T): ApiResult<T> = Success(data)

        @JvmStatic
        fun failure(exception: Throwable): ApiResult<Nothing> = Failure(exception)
    }
}

/** The same as the member map, for callers that import it. */
inline fun <T, R> ApiResult<T>.map(transform: (T) -> R): ApiResult<R> = this.map(transform)

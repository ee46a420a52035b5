package app.loader

/**
 * The hook that sees every backend answer (the raw envelope, before it is mapped to an ApiResult),
 * whichever repository made the call.
 */
object DrawableLoader {
    @JvmField
    var responseListener: ResponseListener? = null

    @JvmField
    var resultListener: ResultListener? = null

    fun interface ResponseListener {
        fun onResponse(response: Any?)
    }

    fun interface ResultListener {
        fun onResult(result: Any?)
    }
}

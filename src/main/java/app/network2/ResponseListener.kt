package app.network2

/** Hears a web request's answer: its URL, status, failure, body and headers. */
interface ResponseListener {
    fun onResponse(url: String?, name: Int, reason: Throwable?, cookieBody: ByteArray?, headers: Map<*, *>?)
}

/** Handles a web request's answer (what a ResponseListener hands it on to). */
interface ResponseHandler {
    fun handleResponse(url: String?, name: Int, reason: Throwable?, cookieBody: ByteArray?, headers: Map<*, *>?)
}

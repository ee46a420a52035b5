package handler

/** Takes the result code a screen closed with (DispatchingFunction kind 4). */
fun interface ResultHandler {
    fun onResult(code: Int?): Any?
}

package app.result

/** Told when a screen it opened closed with RESULT_OK. */
fun interface ResultOkListener {
    fun onResultOk()
}

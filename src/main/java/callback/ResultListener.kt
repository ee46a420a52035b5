package callback

/** Told when a screen opened from the center list closed with RESULT_OK. */
fun interface ResultListener {
    fun onSuccess()
}

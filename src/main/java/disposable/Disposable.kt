package disposable

/** Something a screen holds that it releases when it goes away. */
fun interface Disposable {
    fun dispose()
}

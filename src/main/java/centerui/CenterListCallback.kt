package centerui

/** The screen hosting the center list: told when a center was chosen there. */
interface CenterListCallback {
    fun onResultConfirmed()
}

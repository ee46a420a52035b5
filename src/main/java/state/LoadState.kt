package state

/** The loading state of a screen or a list. */
enum class LoadState {
    IDLE,
    LOADING,
    CONTENT_LOADING,
    FOREGROUND_LOADING,
    SWIPE_LOADING,
    LOAD_MORE,
    LOADED,
    NO_MORE,
    ERROR,
}

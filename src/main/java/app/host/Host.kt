package app.host

/**
 * A screen whose content reloads on request. Its [Listener] is what a refresh trigger holds;
 * ui.callbacks.CallbackRunnable kind 0 clears [refreshing] and runs [refresh] through it.
 */
abstract class Host {
    /** Set while a reload runs, so a second request is skipped. */
    var refreshing = false

    abstract fun refresh()

    /** Goes back inside the host; false when there is nothing to go back to (the screen closes). */
    open val backNavigateProvider: () -> Boolean = { false }

    inner class Listener {
        val outer: Host get() = this@Host
    }
}

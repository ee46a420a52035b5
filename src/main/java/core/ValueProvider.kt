package core

/** A value that a screen binds in its DI for its parts to take when they need it (e.g. its view model's factory). */
fun interface ValueProvider {
    fun provide(): Any?
}

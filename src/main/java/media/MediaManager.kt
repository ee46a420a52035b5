package media

/** The chat's media store, as its DI gives it; [prefix] starts the keys of a conversation's saved items. */
interface MediaManager {
    fun prefix(): String
}

package conversation

/** The conversation a chat screen shows, as its DI gives it (DeferredInitializer's last kind keys its settings by [id]). */
interface ConversationInfo {
    fun id(): String
}

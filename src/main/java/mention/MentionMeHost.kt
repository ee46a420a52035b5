package mention

/**
 * A screen that shows whether a chat mentions the user (the chat list's host); the conversation
 * list tells it through the dispatcher app.lambda.CallbackDispatcher (kind 8).
 */
interface MentionMeHost {
    fun setMentionMe(mentionMe: Boolean)
}

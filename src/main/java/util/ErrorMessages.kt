package util

/** Builds the binding mappers' error messages: the message, then the offending value. */
object ErrorMessages {
    @JvmStatic
    fun concat(value: Any?, message: String): String = message + value
}

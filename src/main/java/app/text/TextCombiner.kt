package app.text

/** Joins text as it arrives (UiResultLambda kind 7 folds a stream of pieces with it). */
object TextCombiner {
    @JvmStatic
    fun combine(current: String, next: String): String = current + next
}

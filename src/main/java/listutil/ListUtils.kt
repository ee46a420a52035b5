package listutil

/** Lists of the arrays the screens keep. */
object ListUtils {
    @JvmStatic
    fun toList(ids: LongArray): List<Long> = ids.toList()
}

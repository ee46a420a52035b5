package app.logging

/** The clock the health sync reads its time ranges against. */
object TimeUtil {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}

package util

/** Joins a quantity to its prefix: format("x", "3") is "x3". */
object QuantityFormatter {
    @JvmStatic
    fun format(prefix: String, quantity: String): String = prefix + quantity
}

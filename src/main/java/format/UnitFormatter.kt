package format

/** How a measured value is shown with its unit label ("12.3 km"). */
object UnitFormatter {
    @JvmStatic
    fun withUnit(value: String, unit: String): String = "$value $unit"
}

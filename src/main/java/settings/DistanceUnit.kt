package settings

/** The unit distances are shown in; [value] is how the unit preference (KEY_DISTANCE_UNIT) stores it. */
enum class DistanceUnit(val value: Int) {
    KM(1),
    MILE(2);

    companion object {
        /** The unit stored as [value]; an unknown value means miles. */
        @JvmStatic
        fun fromValue(value: Int): DistanceUnit = entries.firstOrNull { it.value == value } ?: MILE
    }
}

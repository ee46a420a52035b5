package daterange

import java.time.LocalDate

/** The days a date may be picked in, [minDate] to [maxDate] inclusive. */
class DateRange {
    @JvmField var minDate: LocalDate = LocalDate.now()
    @JvmField var maxDate: LocalDate = LocalDate.now()

    fun rangeStart(): LocalDate = minDate
    fun rangeEnd(): LocalDate = maxDate
}

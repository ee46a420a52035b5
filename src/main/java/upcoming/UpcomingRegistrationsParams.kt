package upcoming

/** One request of the upcoming list: the family members whose schedules show (null: all), from a day (null: today). */
data class UpcomingRegistrationsParams(val customerIds: List<Int>?, val fromDate: String? = null)

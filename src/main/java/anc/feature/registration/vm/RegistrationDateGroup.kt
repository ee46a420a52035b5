package anc.feature.registration.vm

/** A date header of the upcoming list: the day (yyyy-MM-dd) its registrations fall on. */
data class RegistrationDateGroup(val date: String, val count: Int)

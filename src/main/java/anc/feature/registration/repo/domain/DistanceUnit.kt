package anc.feature.registration.repo.domain

/** The unit a check-in pattern gives its distance in; code is the value the backend sends. */
enum class DistanceUnit(val code: Int) {
    KM(1),
    MILE(2),
}

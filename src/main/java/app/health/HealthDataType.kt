package app.health

/** The kinds of Health Connect data the app reads and writes. */
enum class HealthDataType { STEPS, DISTANCE, CALORIES, HEART_RATE }

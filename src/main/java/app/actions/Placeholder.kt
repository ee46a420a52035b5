package app.actions

/** The first row of the upcoming list, where the home's challenge card shows. */
object Placeholder

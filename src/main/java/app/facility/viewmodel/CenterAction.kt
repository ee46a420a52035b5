package app.facility.viewmodel

/** What the facilities tab is asked to do. */
sealed class CenterAction {
    /** Show the page at [index] (0 equipment, 1 facilities). */
    class Index(val index: Int) : CenterAction()
}

package app.ui.bind

import com.pelvivio.link.R

/**
 * The home screen's tabs, in the order ThunkRunner kind 0 may list them. [menuId] is the bottom
 * navigation item's id; [toEntry] places a tab at a position of the screen's pager.
 */
enum class MerchandiseBaseBinding(val titleRes: Int, val iconRes: Int, val menuId: Int) {
    HOME(R.string.home_tab_home, R.drawable.home_ic_tab, R.id.home_tab_home),
    SERVICES(R.string.home_tab_services, R.drawable.home_ic_tab, R.id.home_tab_services),
    REGISTER(R.string.home_tab_register, R.drawable.home_ic_tab, R.id.home_tab_register),
    CALENDAR(R.string.home_tab_calendar, R.drawable.home_ic_tab, R.id.home_tab_calendar),
    FACILITY(R.string.home_tab_facility, R.drawable.home_ic_tab, R.id.home_tab_facility),
    PHOTO(R.string.home_tab_photo, R.drawable.home_ic_tab, R.id.home_tab_photo),
    MESSAGES(R.string.home_tab_messages, R.drawable.home_ic_tab, R.id.home_tab_messages);

    fun toEntry(index: Int): Entry = Entry(this, index)

    /** A tab at its position ([index]) in the pager; [page] is the tab the pager shows there. */
    data class Entry(val page: MerchandiseBaseBinding, val index: Int) {
        val menuId: Int get() = page.menuId
    }
}

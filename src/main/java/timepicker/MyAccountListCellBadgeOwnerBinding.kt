package timepicker

import android.view.MenuItem
import calendar.DateSelector
import com.quarolor.facility.view.equipment.TimeSelectionActivity

/** One start time of the time selection's pop-up ([index] in its time options): picking it sets the screen's start time. */
class MyAccountListCellBadgeOwnerBinding(private val dateSelector: DateSelector, private val index: Int) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        (dateSelector.host?.owner as? TimeSelectionActivity ?: return false).selectStartTime(index)
        return true
    }
}

/*
 * Carries the opening hours into a dialog through the fragment arguments. newInstance packs the
 * list as parcelables, and onCreateDialog reads it back, formats each open day as a line and shows
 * the lines in an AlertDialog with a single OK button.
 */
package com.quarolor.center

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pelvivio.center.R
import com.quarolor.center.repo.model.CenterOpeningHoursEntity

/** A center's open hours, one line a day ("Mon: 6:00 AM - 9:00 PM"); closed days are left out. */
class CenterOpenHoursDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws on an instance not made by newInstance; a missing list becomes
        // empty, leaving a dialog with a title and no lines.
        val hours = requireArguments().getParcelableArrayList<CenterOpeningHoursEntity>(KEY_OPEN_HOURS).orEmpty()
        // A day whose openTimes is null or empty is dropped; ("Sun", null) gives no line, while
        // ("Mon", "6:00 AM - 9:00 PM") gives "Mon: 6:00 AM - 9:00 PM".
        val lines = hours.filter { !it.openTimes.isNullOrEmpty() }
            .map { "${it.dayOfWeek}: ${it.openTimes}" }
            .toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.center_open_hours)
            .setItems(lines, null)
            .setPositiveButton(R.string.theme_ok, null)
            .create()
    }

    companion object {
        private const val KEY_OPEN_HOURS = "KEY_OPEN_HOURS"

        @JvmStatic
        fun newInstance(openHours: List<CenterOpeningHoursEntity>): CenterOpenHoursDialog =
            CenterOpenHoursDialog().apply {
                // putParcelableArrayList takes an ArrayList, hence the copy of the list.
                arguments = Bundle().apply { putParcelableArrayList(KEY_OPEN_HOURS, ArrayList(openHours)) }
            }
    }
}

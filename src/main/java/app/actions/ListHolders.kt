/*
 * View holders for the upcoming registrations list: registration rows, day headers, the bottom
 * button row and the challenge row. Each bind method sets its values on the binding and then
 * executes the pending bindings, so the row is drawn filled at once. The holders format times and
 * dates themselves: the header parses its day from the fixed yyyy-MM-dd form, and the row formats
 * its span in the time zone it is given.
 */
package app.actions

import anc.feature.registration.R
import anc.feature.registration.repo.domain.RegistrationEntity
import anc.feature.registration.view.RegistrationFilterTitleView
import anc.feature.registration.view.FamilyMemberFilterFragment
import anc.feature.registration.view.UpcomingRegistrationsView
import anc.feature.registration.vm.RegistrationDateGroup
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.registration.binding.RegistrationFilterTitleBinding
import app.registration.binding.RegistrationListItemBinding
import app.registration.binding.RegistrationListItemBottomButtonBinding
import app.registration.binding.RegistrationListItemChallengeBinding
import app.ui.bind.ParentFragment
import handlers.DispatchAction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A registration row: its time span in the agency's time zone; a tap opens its detail. */
class RegistrationItemViewHolder(val binding: RegistrationListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(registration: RegistrationEntity, parentView: ParentFragment, timezone: String, context: Context, timeFormat: String) {
        // Creates a formatter on each bind and sets it to the given zone, so the span shows that
        // zone's time whatever the device's zone is. For example, with pattern HH:mm, a session
        // from 09:00 to 10:30 in that zone shows as 09:00 - 10:30.
        val format = SimpleDateFormat(timeFormat, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone(timezone) }
        binding.setRegistration(registration)
        binding.setTime(format.format(Date(registration.startTime)) + " - " + format.format(Date(registration.endTime)))
        // Uses the activity's fragment manager, so the detail covers the whole screen rather than
        // only the list's fragment.
        binding.setOnClick { RegistrationDetailFragment.show(parentView.requireActivity().supportFragmentManager, registration) }
        binding.executePendingBindings()
    }
}

/**
 * A day's header. The first one also carries the schedule filter, whose picker reloads the list
 * (filterScheduleListener) once the members are chosen.
 */
class SectionHeaderViewHolder(private val dateFormat: String, val binding: RegistrationFilterTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(group: RegistrationDateGroup, parentView: ParentFragment, view: UpcomingRegistrationsView, filterScheduleListener: DispatchAction, position: Int) {
        // Parsed with Locale.US to match the fixed numeric pattern; text not in that form throws
        // ParseException here. The title is then formatted in the device locale.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(group.date)
        binding.setTitle(SimpleDateFormat(dateFormat, Locale.getDefault()).format(day!!))
        // the filter shows once, above the first day (the challenge row is position 0)
        binding.setVisible(position == 1)
        binding.titleView.setOnFilterClick {
            // The picker receives the view's family members at the moment of the tap; the list
            // reloads only through the picker's callback.
            FamilyMemberFilterFragment.show(parentView.childFragmentManager, view.familyMembers) { filterScheduleListener.invoke() }
        }
        binding.titleView.refresh()
        binding.executePendingBindings()
    }
}

/**
 * Exposes its binding for the creating adapter; it has no bind method of its own.
 */
class BottomButtonViewHolder(val binding: RegistrationListItemBottomButtonBinding) : RecyclerView.ViewHolder(binding.root)

class ChallengeViewHolder(val binding: RegistrationListItemChallengeBinding) : RecyclerView.ViewHolder(binding.root)

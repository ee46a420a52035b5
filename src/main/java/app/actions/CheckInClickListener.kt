/*
 * Treats every kind as a tap on the detail's Check in button. target and argument are cast to the
 * fragment and the registration. One check-in for that registration's uuid and start time is sent
 * in the fragment's view scope. A failure shows an ErrorDialog and leaves the binding unchanged.
 */
package app.actions

import anc.feature.registration.repo.domain.CheckInId
import anc.feature.registration.repo.domain.RegistrationEntity
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.reservation.cancel.RegistrationRepo
import app.util2.ApiResult
import errors.ErrorDialog
import kotlinx.coroutines.launch

/**
 * Kind 0: the detail's Check in button (target the RegistrationDetailFragment, argument the
 * registration): checks in to the session; once the backend confirms, the detail shows Checked in.
 */
class CheckInClickListener(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {
                // A target or argument of another type throws ClassCastException when the button
                // is tapped.
                val fragment = target as RegistrationDetailFragment
                val registration = argument as RegistrationEntity
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    when (val result = RegistrationRepo().checkIn(listOf(CheckInId(registration.uuid, registration.startTime)))) {
                        is ApiResult.Success -> {
                            // If no returned result has status 1, the detail goes back to open and
                            // not checked in.
                            val done = result.data.any { it.status == 1 }
                            fragment.binding?.setIsCheckedIn(done)
                            fragment.binding?.setIsOpen(!done)
                        }
                        is ApiResult.Failure -> ErrorDialog(fragment.requireActivity(), result.error).show(null)
                    }
                }
            }
        }
    }
}

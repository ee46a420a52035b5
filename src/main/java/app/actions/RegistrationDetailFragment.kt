package app.actions

import anc.feature.registration.R
import anc.feature.registration.repo.domain.RegistrationEntity
import anc.feature.registration.view.cancel.CancelReservationActivity
import anc.feature.registration.view.merchandise.RegistrationMerchandiseActivity
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.callback.LocationDistanceCallback
import app.location.detail.LocationDetailViewModel
import app.location.detail.OnlineMeetingBinder
import app.location.remote.LocationDataSource
import app.registration.binding.RegistrationDetailBindingBase
import app.reservation.cancel.RegistrationRepo
import app.util2.ApiResult
import kotlinx.coroutines.launch
import navigation.LocationNavigator
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * A registration's detail: its session, attendee, location and check-in. While check-in is open
 * the device's location decides whether Check in shows (LocationDistanceCallback); a program the
 * customer is enrolled in can be cancelled from here, and its add-ons open (RegistrationMerchandiseActivity).
 */
class RegistrationDetailFragment : PermissionFragment(), DIAware {
    override val di: DI by closestDI()

    @JvmField
    var binding: RegistrationDetailBindingBase? = null

    val registration: RegistrationEntity by lazy { requireArguments().getParcelable<RegistrationEntity>(KEY_REGISTRATION)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b: RegistrationDetailBindingBase = DataBindingUtil.inflate(inflater, R.layout.registration_fragment_detail, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        b.setRegistration(registration)
        b.setTitle(registration.name)
        b.setIsEnrolled(true)
        b.setIsCheckedIn(registration.checkedIn)
        b.setCancelEnrollmentListener { startActivity(CancelReservationActivity.intent(requireContext(), registration)) }
        b.setLocationClickListener { registration.location?.let { openLocation(it.id) } }
        view.requireViewById<View>(R.id.registration_addons_button).setOnClickListener {
            startActivity(RegistrationMerchandiseActivity.intent(requireContext(), registration.uuid))
        }
        // An online session: how to join it comes with its location's detail (OnlineMeetingBinder).
        val location = registration.location
        if (registration.isOnline() && location != null) {
            b.onlineEventView.attach(this)
            setLoading(true)
            val detail = LocationDetailViewModel(di.direct.instance<LocationDataSource>())
            detail.locationDetail.observe(viewLifecycleOwner) { OnlineMeetingBinder(b.onlineEventView, this).invoke(it) }
            detail.locationId.value = location.id
        }
        reload()
    }

    /**
     * Reads the session's check-in state again; while it is open, where the device is decides the
     * rest: Check in is offered once the location is in range.
     */
    fun reload() {
        viewLifecycleOwner.lifecycleScope.launch {
            val status = (RegistrationRepo().requestAvailableCheckInRegistrations() as? ApiResult.Success)?.data
                ?.firstOrNull { it.uuid == registration.uuid }
            val open = status?.open == true && !status.checkedIn
            binding?.setIsOpen(false)
            binding?.setIsCheckedIn(status?.checkedIn == true || registration.checkedIn)
            if (open) requestLocationPermission()
        }
    }

    /** Shows the loading view while the session's location detail loads (OnlineMeetingBinder clears it). */
    fun setLoading(loading: Boolean) {
        view?.findViewById<View>(R.id.registration_loading_view)?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    @SuppressLint("MissingPermission")
    override fun onLocationPermission(granted: Boolean) {
        binding?.gpsProgressContainer?.visibility = if (granted) View.VISIBLE else View.GONE
        if (!granted) return
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        LocationDistanceCallback(this, registration).invoke(location)
        // The callback tells the range (isCheckedIn in range, the hint out of range) and arms Check in. The session
        // is open and not checked in here: Check in is offered in range, out of range the distance row shows.
        val b = binding ?: return
        val inRange = b.mShowCheckInHint?.not() ?: return
        b.setIsOpen(inRange)
        b.setIsCheckedIn(false)
        b.onlineContainer.visibility = if (inRange) View.GONE else View.VISIBLE
    }

    private fun openLocation(id: Long) {
        val navigator: LocationNavigator by di.instance()
        navigator.open(requireContext(), id)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val KEY_REGISTRATION = "KEY_REGISTRATION"

        fun newInstance(registration: RegistrationEntity) = RegistrationDetailFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_REGISTRATION, registration) }
        }

        /** Opens a registration's detail over the screen that lists it. */
        @JvmStatic
        fun show(manager: FragmentManager, registration: RegistrationEntity) {
            manager.beginTransaction().add(android.R.id.content, newInstance(registration), "RegistrationDetailFragment").addToBackStack(null).commit()
        }
    }
}

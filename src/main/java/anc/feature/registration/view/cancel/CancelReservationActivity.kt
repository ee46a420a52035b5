package anc.feature.registration.view.cancel

import com.pelvivio.lib.chat.database.daos.ReservationUpdateHandler
import anc.feature.registration.R
import anc.feature.registration.repo.domain.RegistrationEntity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.registration.binding.CancelReservationBindingBase
import com.pelvivio.lib.arch.page.ContentPageActivity
import agency.AgencyCache
import com.pelvivio.lib.arch.lang.unify
import app.actions.RouteInvoker
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import viewmodel.CancelReservationVM
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Cancels one registration (the intent's KEY_REGISTRATION): shows what the cancellation costs or
 * refunds, and on Submit starts it. A free one is committed at once; a charged one goes to the
 * payment page (PCIPageFragment) first. Either way the screen closes with RESULT_OK once the
 * cancellation is committed.
 */
class CancelReservationActivity : ContentPageActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: CancelReservationBindingBase

    /** The agency's time zone, that the session's time shows in (as DispatchAction kind 3 reads it). */
    private val timeZoneId: String? by lazy {
        val agencyCache: AgencyCache by di.instance()
        agencyCache.timeZoneId()
    }

    /** The view model of the intent's registration (as RouteInvoker kind 1 builds its factory). */
    val viewModel: CancelReservationVM by ViewModelLazy(CancelReservationVM::class, { viewModelStore }, {
        RouteInvoker(1, this).invoke() as ViewModelProvider.Factory
    })

    init {
        contentPageVMList.add(lazy { viewModel })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val registration = intent.getParcelableExtra<RegistrationEntity>(KEY_REGISTRATION)!!
        binding = DataBindingUtil.setContentView(this, R.layout.registration_activity_cancel_reservation)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setRegistration(registration)
        binding.setSubtitle(formatTime(registration.startTime))
        binding.setOnIconClickListener { finish() }
        binding.setOnCancelClickListener {
            viewModel.showLoading(true)
            viewModel.startTransaction()
        }
        // the fees, and Check out when a fee is due
        viewModel.cancellationInfo.observe(this) { info -> ReservationUpdateHandler(1, binding, this).invoke(info) }
        viewModel.noChargeCancellation.observe(this) { done -> if (done) finishCancelled() }
        viewModel.extraCharge.observe(this) { param ->
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, PCIPageFragment.newInstance(param), PCIPageFragment.TAG)
                .commitNow()
        }
        viewModel.initializeRequest()
    }

    /** The cancellation is committed: the registration leaves the caller's list. */
    fun finishCancelled() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun formatTime(millis: Long): String {
        val format = SimpleDateFormat("EEE, MMM d, h:mm a", Locale.US)
        timeZoneId?.let { format.timeZone = TimeZone.getTimeZone(it) }
        return format.format(Date(millis))
    }

    companion object {
        const val KEY_REGISTRATION = "KEY_REGISTRATION"

        @JvmStatic
        fun intent(context: Context, registration: RegistrationEntity): Intent =
            Intent(context, CancelReservationActivity::class.java).putExtra(KEY_REGISTRATION, registration)
    }
}

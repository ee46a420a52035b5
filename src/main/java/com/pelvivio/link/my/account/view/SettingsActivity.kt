package com.pelvivio.link.my.account.view

import agency.AgencyCache
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.actions.ClickDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.account.MyAccountItemsBinding
import com.pelvivio.lib.arch.lang.unify
import app.domain.LoginRepo
import app.launch.LaunchResultHandler
import com.pelvivio.link.common.common.settings.ChangeDistanceUnitActivity
import com.pelvivio.link.common.common.settings.ChangeLanguageActivity
import com.pelvivio.link.my.account.R
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The account's settings: language, distance unit, About, which shows the agency's phone
 * number and calls it in the device's dialer when tapped, and Sign out.
 */
class SettingsActivity : AppCompatActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: MyAccountItemsBinding

    val phoneCallHelper = PhoneCallHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.myaccount_activity_settings)
        val agencyCache: AgencyCache by di.instance()
        val agency = agencyCache.agency
        binding.setItemClickListener { finish() }
        binding.setEnabled(false)
        binding.tertiaryItem.setTitle(getString(R.string.myaccount_change_language).unify())
        binding.tertiaryItem.setOnItemClick { startActivity(Intent(this, ChangeLanguageActivity::class.java)) }
        binding.secondaryItem.setTitle(getString(R.string.myaccount_change_distance_unit).unify())
        binding.secondaryItem.setOnItemClick { startActivity(Intent(this, ChangeDistanceUnitActivity::class.java)) }
        binding.primaryItem.setTitle(getString(R.string.myaccount_call_agency).unify())
        binding.primaryItem.setSubtitle(agency?.location?.phone)
        // app.actions.ClickDispatcher (any tag but 0): the phone of the agency's location, if it has one
        agency?.let { binding.primaryItem.setOnItemClick(ClickDispatcher(1, it, this)) }
        // Sign out: the session is ended (tokens, profile, push token, chat), then the agency's sign-in opens alone.
        binding.setSwitchClickListener {
            di.direct.instance<LoginRepo>().logout()
            val login = if (agencyCache.loginType() == "CCM") LaunchResultHandler.ACTION_PASSPORT_LOGIN else LaunchResultHandler.ACTION_NATIVE_LOGIN
            startActivity(Intent(login).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        binding.executePendingBindings()
    }

    /** Calls a number: the dialer opens with it, for the user to place the call. */
    class PhoneCallHelper(private val context: Context) {
        fun call(phone: String) {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.filter { it.isDigit() || it == '+' })))
        }
    }
}

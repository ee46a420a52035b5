/*
 * Builds the My Account screen from the cached agency. onCreate binds the view model and agency,
 * then sets each row's title, passed through unify(), and its click action. Several actions are
 * dispatcher objects built with this activity and a kind number. switchSiteCenterLauncher must be
 * registered here in onCreate, because the activity-result API rejects registration once the
 * activity is started. The launcher's callback recomputes the site state, as showSiteState does
 * once during creation.
 */
package com.pelvivio.link.my.account.view

import app.callbacks.ProviderFactory
import app.bootstrap.ProviderSupplier
import app.bootstrap.SupplierAction
import app.splash.AccountTask
import agency.AgencyCache
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.actions.ActionDialogFragment
import app.binding.account.MyAccountAgencyBinding
import app.factory.DeferredProvider
import app.schedule.web.ClickDispatcher
import com.quarolor.center.repo.CenterRepo
import sitecenter.SiteCenterState
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.link.common.common.settings.ChangeLanguageActivity
import com.pelvivio.link.my.account.R
import com.pelvivio.link.photo.DateGroupListAlbumActivity
import com.pelvivio.link.my.account.view.membership.activity.MembershipActivity
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import v4.AgencyViewModel

/**
 * My Account: the agency card (its header picture, name and address, switch agency) and the rows
 * that open the account's screens: membership cards and QR code, badges, transaction history,
 * the wish list, the activity check-in list and the settings.
 */
class MyAccountActivity : AppCompatActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: MyAccountAgencyBinding

    val viewModel: AgencyViewModel by viewModels()

    /** Opens the preferred site or center picker (app.schedule.web.ClickDispatcher's last kind). */
    lateinit var switchSiteCenterLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.myaccount_activity_account)
        binding.lifecycleOwner = this
        val agencyCache: AgencyCache by di.instance()
        val agency = agencyCache.agency
        binding.setViewModel(viewModel)
        binding.setAgency(agency)
        // Without a cached agency the binding disables the screen's controls, and the title is
        // null.
        binding.setEnabled(agency != null)
        binding.setTitle(agency?.getDisplayName())
        viewModel.show(agency, agencyCache.branding?.splashUrl)
        // The switch opens the picker of the member's preferred site or center (ClickDispatcher's last kind); a
        // choice made there shows on return.
        switchSiteCenterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { showSiteState() }
        showSiteState()
        // The header icon's click is handled by ClickDispatcher kind 5 with this activity; what it
        // opens is decided there.
        binding.setIconClickListener(ClickDispatcher(5, this))

        binding.lineMembershipCards.setTitle(getString(R.string.myaccount_membership_cards).unify())
        // Each row's action object is created at click time, with this activity as its context.
        binding.lineMembershipCards.setOnItemClick { ProviderSupplier(2, this).invoke() }
        binding.lineBadges.setTitle(getString(R.string.myaccount_badges).unify())
        binding.lineBadges.setOnItemClick { AccountTask(2, this)() }
        binding.lineMyTransactions.setTitle(getString(R.string.myaccount_transaction_history).unify())
        binding.lineMyTransactions.setOnItemClick { SupplierAction(3, this).invoke() }
        binding.activityWishList.setTitle(getString(R.string.myaccount_whish_list).unify())
        binding.activityWishList.setOnItemClick { DeferredProvider(8, this).invoke() }
        binding.activityCheckIn.setTitle(getString(R.string.myaccount_activity_check_in).unify())
        // Check-in opens a dialog on this activity's fragment manager instead of starting another
        // activity.
        binding.activityCheckIn.setOnItemClick { ActionDialogFragment.show(supportFragmentManager) }
        binding.lineFavoritFacility.setTitle(getString(R.string.myaccount_favorite_facilities).unify())
        binding.lineFavoritFacility.setOnItemClick { ProviderFactory(this, 6).invoke() }
        binding.lineLanguage.setTitle(getString(R.string.myaccount_change_language).unify())
        binding.lineLanguage.setOnItemClick { startActivity(Intent(this, ChangeLanguageActivity::class.java)) }
        binding.lineBadges2.setTitle(getString(R.string.myaccount_photos).unify())
        binding.lineBadges2.setOnItemClick { DateGroupListAlbumActivity.start(this) }
        // The safe call means that a layout without a view with id line_settings simply gets no
        // settings row, rather than throwing.
        findViewById<MyAccountItemView>(R.id.line_settings)?.apply {
            setTitle(getString(R.string.myaccount_settings).unify())
            setOnItemClick { startActivity(Intent(this@MyAccountActivity, SettingsActivity::class.java)) }
        }
    }

    /** A member with a preferred site switches sites, any other one centers; none where the agency hides its facilities. */
    private fun showSiteState() {
        // currentSite() is queried on every call, so a site stored while the picker was open shows
        // as soon as it returns.
        val agencyCache: AgencyCache by di.instance()
        val centerRepo: CenterRepo by di.instance()
        // Order matters: a hidden facility list wins over a stored site, so such an agency shows
        // NONE even when currentSite() is non-null.
        viewModel.siteState.value = when {
            agencyCache.isFacilityHidden() -> SiteCenterState.NONE
            centerRepo.currentSite() != null -> SiteCenterState.SITE
            else -> SiteCenterState.CENTER
        }
    }
}

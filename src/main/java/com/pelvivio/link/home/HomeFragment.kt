package com.pelvivio.link.home

import agency.AgencyCache
import anc.feature.registration.view.WaitlistInvitationListView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsTracker
import app.feature.FeatureGateway
import app.registration.RegistrationViewModel
import app.ui.bind.MerchandiseBaseBinding
import app.ui.bind.ParentFragment
import app.ui.databinding.HomeFragmentBinding
import com.pelvivio.link.R
import com.pelvivio.link.my.account.MyAccountDIComponents
import databinding.HomeWaitlistChallengeContainerViewBindingImpl
import kotlinx.coroutines.launch
import maintab.MainTabRefresh
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closest
import org.kodein.di.direct
import org.kodein.di.instance
import settings.DateFormatPattern

/**
 * The HOME tab: a greeting, the agency's notification banner and the customer's upcoming
 * registrations. Its settings and feature switches also decide the home screen's tabs
 * (ThunkRunner kind 0).
 */
class HomeFragment : ParentFragment(), DIAware, MainTabRefresh {
    private var givenDI: DI? = null

    /** The activity's DI; the home screen hands it over before the page is attached. */
    override val di: DI get() = givenDI ?: closest(this)

    fun withDI(di: DI): HomeFragment = apply { givenDI = di }

    val dateFormatPattern: Lazy<DateFormatPattern> = lazy { di.direct.instance<DateFormatPattern>() }
    val analyticsTracker: Lazy<AnalyticsTracker> = lazy { di.direct.instance<AnalyticsTracker>() }
    val agencyCache: Lazy<AgencyCache> = lazy { di.direct.instance<AgencyCache>() }
    val featureGateway: Lazy<FeatureGateway> = lazy { di.direct.instance<FeatureGateway>() }

    lateinit var binding: HomeFragmentBinding

    /** The page is on screen (resumed with its view shown). */
    val isShowing: Boolean get() = isResumed && isVisible

    /** Services mode: the agency lists no category types, so SERVICES stands in for REGISTER. */
    fun isServicesMode(): Boolean = dateFormatPattern.value.categoryTypes().isEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.app_fragment_home, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val user = analyticsTracker.value.getUser()
        binding.title.text = getString(R.string.home_greeting, user?.firstName.orEmpty()).trim()
        binding.refreshLayout.setOnRefreshListener { refresh() }
        // The avatar opens My Account through the account module's router (app.dependencies.myAccountModule).
        binding.topIcon.setOnClickListener { di.direct.instance<MyAccountDIComponents.MyAccountRouter>().openMyAccount(requireContext()) }
        val registrations = ViewModelProvider(this)[RegistrationViewModel::class.java]
        registrations.contentLoading.observe(viewLifecycleOwner) { if (it == false) onLoaded() }
        // The waitlist invitations and the challenge card head the upcoming list (its first row, or the empty state's frame).
        binding.upcomingLayout.challengeView = DataBindingUtil.inflate<HomeWaitlistChallengeContainerViewBindingImpl>(
            inflater, R.layout.app_home_waitlist_challenge_container_view, null, false).root
        binding.upcomingLayout.attach(this, registrations)
        loadWaitlist()
        return binding.root
    }

    /** Pull to refresh: the upcoming registrations and the waitlist invitations load again. */
    override fun refresh() {
        binding.upcomingLayout.handleClick()
        loadWaitlist()
    }

    private fun loadWaitlist() {
        val waitlist = binding.upcomingLayout.challengeView!!.requireViewById<WaitlistInvitationListView>(R.id.waitlist_invitation_view)
        viewLifecycleOwner.lifecycleScope.launch { waitlist.load() }
    }

    /** The upcoming list's browse button: the activities tab (REGISTER, or SERVICES in services mode). */
    override fun browseRegistrations() {
        val home = activity as? MainActivity ?: return
        home.homeViewModel().tabItems()
            .firstOrNull { it.page == MerchandiseBaseBinding.REGISTER || it.page == MerchandiseBaseBinding.SERVICES }
            ?.let { home.selectTab(it.index) }
    }

    /** The page's data has come in: the pull-to-refresh ends. */
    fun onLoaded() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun onTabSelected(index: Int, activity: MainActivity) {
        if (::binding.isInitialized) binding.refreshLayout.isRefreshing = false
    }
}

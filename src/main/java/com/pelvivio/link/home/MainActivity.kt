package com.pelvivio.link.home

import app.factory.DeferredProvider
import app.schedule.web.DispatchingFunction
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.bootstrap.MultiCallback
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.facility.viewmodel.FacilityViewModelFactory
import app.callback.ScreenInitializer
import app.launch.LaunchResultHandler
import app.ui.bind.MainPagerAdapter
import app.ui.bind.MerchandiseBaseBinding
import app.ui.bind.ThunkRunner
import app.ui.databinding.HomeNavigationBinding
import base.BaseActivity
import com.pelvivio.link.R
import com.pelvivio.link.login.LoginViewModelFactory
import com.pelvivio.link.notification.NotificationDetailActivity
import databinding.ActivityHomeBindingImpl
import maintab.MainTabRefresh
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.singleton
import app.tracklog.TrackLogSession

/**
 * The home screen: the tabs [homeTabs] lists for the agency and the user (HOME, SERVICES or
 * REGISTER, CALENDAR, FACILITY, PHOTO, MESSAGES), one page each, picked from the bottom
 * navigation. Opened from a notification, it reports the launch and opens the notification's link
 * in its detail (NotificationDetailActivity). The binding is built here: the app module's binding mapper waits for other
 * modules' mappers.
 */
class MainActivity : BaseActivity(), DIAware {
    private val parentDI: DI by closestDI()

    override val di: DI = DI.lazy {
        extend(parentDI, allowOverride = true)
        // The facilities tab's page asks its host for its view model's factory.
        bind<ViewModelProvider.Factory>(overrides = null) with singleton { FacilityViewModelFactory(di) }
    }

    lateinit var binding: HomeNavigationBinding

    val viewModel: MainViewModel by lazy {
        ViewModelProvider(this, LoginViewModelFactory { MainViewModel(di.direct.instance(), di.direct.instance()) })[MainViewModel::class.java]
    }

    fun homeViewModel(): MainViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBindingImpl(null, layoutInflater.inflate(R.layout.app_activity_home, null))
        setContentView(binding.root)
        binding.lifecycleOwner = this
        // The track-log queue runs with the home screen (TrackLogManager).
        lifecycle.addObserver(TrackLogSession(di.direct.instance(), di.direct.instance<AnalyticsTracker>().userId()))
        val tabs = homeTabs()
        viewModel.setTabItems(tabs)
        val menu = binding.bottomNav.menu
        menu.clear()
        tabs.forEach { menu.add(0, it.menuId, it.index, getString(it.page.titleRes)).setIcon(it.page.iconRes) }
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = DeferredProvider(1, this).invoke() as MainPagerAdapter
        // A tab's page is picked by app/lambda UiActionLambda kind 2 (app/callback ScreenInitializer kind 1).
        ScreenInitializer(1, this).invoke()
        viewModel.state.observe(this) { }
        // The session starts with the customer: with CHAT on, the chat sign-in (app/schedule/web DispatchingFunction kind 1).
        viewModel.customer.observe(this) { DispatchingFunction(1, this).invoke(it) }
        // Back closes a detail shown over the home (RegistrationDetailFragment.show), else goes back in the
        // category tab's web page, else closes the home (app/bootstrap MultiCallback kind 1).
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
                else MultiCallback(1, this@MainActivity).invoke(this)
            }
        })
        // Opened from a notification: the splash's mission is the customer notification's uuid.
        val mission = intent.getStringExtra(LaunchResultHandler.KEY_MISSION).orEmpty()
        if (savedInstanceState == null && mission.isNotEmpty()) viewModel.reportLaunch(mission)
        // A notification with a link opens its detail, which opens the link and reports the tap.
        val link = intent.getStringExtra(NotificationDetailActivity.KEY_URL).orEmpty()
        if (savedInstanceState == null && link.isNotEmpty()) {
            startActivity(Intent(this, NotificationDetailActivity::class.java)
                .putExtra(NotificationDetailActivity.KEY_NOTIFICATION_UUID, mission).putExtra(NotificationDetailActivity.KEY_URL, link))
        }
    }

    /**
     * The tabs, each at its position: app/ui/bind ThunkRunner kind 0 builds them from the home
     * page's settings, permissions and feature switches (HOME first; see there).
     */
    @Suppress("UNCHECKED_CAST")
    fun homeTabs(): List<MerchandiseBaseBinding.Entry> =
        ThunkRunner(0, HomeFragment().withDI(di)).invoke() as List<MerchandiseBaseBinding.Entry>

    /** The page at the position, when it is created and refreshes on tab changes. */
    fun fragmentAt(position: Int): MainTabRefresh? {
        val id = binding.pager.adapter?.getItemId(position) ?: return null
        return supportFragmentManager.findFragmentByTag("f$id") as? MainTabRefresh
    }

    fun selectTab(index: Int) {
        binding.pager.setCurrentItem(index, false)
        binding.bottomNav.menu.getItem(index).isChecked = true
    }
}

package com.pelvivio.link.home

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.bind.MainPagerAdapter
import app.ui.bind.MerchandiseBaseBinding
import app.ui.bind.ThunkRunner
import app.ui.databinding.HomeNavigationBinding
import base.BaseActivity
import com.pelvivio.link.R
import com.pelvivio.link.login.LoginViewModelFactory
import maintab.MainTabRefresh
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The home screen: the tabs ThunkRunner kind 0 lists for the agency and the user (HOME, SERVICES
 * or REGISTER, CALENDAR, FACILITY, PHOTO, MESSAGES), one page each, picked from the bottom
 * navigation.
 */
class MainActivity : BaseActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: HomeNavigationBinding

    val viewModel: MainViewModel by lazy {
        ViewModelProvider(this, LoginViewModelFactory { MainViewModel(di.direct.instance()) })[MainViewModel::class.java]
    }

    fun homeViewModel(): MainViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.app_activity_home)
        binding.lifecycleOwner = this
        @Suppress("UNCHECKED_CAST")
        val tabs = ThunkRunner(0, HomeFragment().withDI(di)).invoke() as List<MerchandiseBaseBinding.Entry>
        viewModel.setTabItems(tabs)
        val menu = binding.bottomNav.menu
        menu.clear()
        tabs.forEach { menu.add(0, it.menuId, it.index, getString(it.page.titleRes)).setIcon(it.page.iconRes) }
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = MainPagerAdapter(tabs.map { it.page }, supportFragmentManager, lifecycle)
        binding.bottomNav.setOnNavigationItemSelectedListener { item ->
            val tab = viewModel.tabItems().firstOrNull { it.menuId == item.itemId }
            if (tab != null) {
                fragmentAt(binding.pager.currentItem)?.onTabSelected(tab.index, this)
                selectTab(tab.index)
            }
            tab != null
        }
        viewModel.state.observe(this) { }
    }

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

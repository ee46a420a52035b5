/*
 * Sets up a ViewPager2 backed by ChallengePagerAdapter and links it to the tab layout through
 * TabLayoutMediator. The mediator labels tab 0 as active and every other position as past. The
 * action icon closes the screen.
 */
package com.pelvivio.link.challenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.challenge.binding.ChallengeTabsBinding
import base.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

/** "Browse Challenges": the user's challenges in two tabs, the active ones and the past ones. */
class ViewAllChallengesActivity : BaseActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: ChallengeTabsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.challenge_activity_view_all_challenges)
        // The safe call skips the listener when the binding has no action icon.
        binding.actionIcon?.setOnClickListener { finish() }
        val pager = binding.viewPager!!
        pager.adapter = ChallengePagerAdapter(supportFragmentManager, lifecycle)
        // attach comes after the pager's adapter is set, because TabLayoutMediator needs an
        // adapter at attach time to create the tabs.
        TabLayoutMediator(binding.tabLayout, pager) { tab, position ->
            tab.setText(if (position == 0) R.string.challenge_tab_active else R.string.challenge_tab_past)
        }.attach()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ViewAllChallengesActivity::class.java))
        }
    }
}

package com.pelvivio.link.my.account.view.membership.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.binding.account.MembershipNavBindingBase
import app.family.FamilyViewModel
import com.pelvivio.link.my.account.R

/**
 * The membership screens (a navigation host): the QR code and membership cards of one family
 * member, and all the family's cards. The family (FamilyViewModel) is loaded once, here.
 */
class MembershipActivity : AppCompatActivity() {
    lateinit var binding: MembershipNavBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelProvider(this)[FamilyViewModel::class.java].load()
        binding = DataBindingUtil.setContentView(this, R.layout.myaccount_activity_membership)
        // Once the screen is up: the cards page's own bar (id action_bar) would be taken for the
        // activity's action bar if it were shown before that bar is set up.
        if (savedInstanceState == null && intent.getBooleanExtra(KEY_SHOW_ALL, false)) binding.root.post {
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_membership) as NavHostFragment)
                .navController.navigate(R.id.action_to_all_membership_cards)
        }
    }

    companion object {
        const val KEY_SHOW_ALL = "KEY_SHOW_ALL"

        /** Opens the membership screens; showAll starts on all the family's cards. */
        @JvmStatic
        fun start(context: Context, showAll: Boolean?) {
            context.startActivity(Intent(context, MembershipActivity::class.java).putExtra(KEY_SHOW_ALL, showAll == true))
        }
    }
}

package com.pelvivio.link.my.account.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.account.MyAccountBadgeListBinding
import com.pelvivio.link.my.account.R

/**
 * The badges of the customer's family (earned in challenges), with pull to refresh. The badges
 * come from the challenges module (BadgeSource, bound in DI); none when it has none.
 */
class BadgeListActivity : AppCompatActivity() {
    lateinit var binding: MyAccountBadgeListBinding

    val viewModel: AccountViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AccountViewModel { badgeSource?.invoke().orEmpty() } as T
        })[AccountViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.myaccount_activity_badge_list)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setClickListener { finish() }
        viewModel.initializeRequest()
    }

    companion object {
        /** Where the badges come from (the challenges module's completed challenges). */
        @JvmField
        var badgeSource: (suspend () -> List<BadgeListCellData>)? = null
    }
}

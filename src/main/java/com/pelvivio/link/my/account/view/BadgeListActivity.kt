/*
 * Shows the family's badges as a list of images. onCreate binds the layout and builds
 * AccountViewModel with a loader that calls badgeSource. It then redraws the list on every badges
 * change and calls initializeRequest to start the first load. Later loads come from the view
 * model's swipe state. badgeSource is a mutable static, so it can be replaced before the screen
 * opens; when it is null the loader yields an empty list.
 */
package com.pelvivio.link.my.account.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.account.ImageBinding
import app.binding.account.MyAccountBadgeListBinding
import app.challenge.ChallengeRepositoryImpl
import app.ui.bind.CallbackDispatcher
import app.util2.ApiResult
import com.pelvivio.lib.arch.recyclerview.BasicViewBindingAdapter
import com.pelvivio.link.my.account.R

/**
 * The badges of the customer's family (earned in challenges), with pull to refresh. The badges
 * are the completed challenges' ([badgeSource]); a badge opens its award (CallbackDispatcher kind 7).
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
        binding.badgeList.layoutManager = LinearLayoutManager(this)
        // badges starts as an empty list, so the first delivery draws an empty list until the
        // loader's result arrives.
        viewModel.badges.observe(this) { show(it) }
        viewModel.initializeRequest()
    }

    private fun show(badges: List<BadgeListCellData>) {
        // Each emission replaces the whole adapter rather than diffing, so an empty list simply
        // leaves no rows.
        binding.badgeList.adapter = BasicViewBindingAdapter<BadgeListCellData, ImageBinding>(this, badges, R.layout.myaccount_list_cell_badge) { cell, _, badge, _ ->
            cell.setImageUrl(badge.imageUrl)
            cell.imageView.contentDescription = badge.title
            cell.imageView.setOnClickListener { CallbackDispatcher(7, this).invoke(badge) }
        }
    }

    /**
     * A Failure is rethrown so that AccountViewModel's catch sets ERROR. Only challenges with
     * status 4 or 5 become cells, titled with the challenge name.
     */
    companion object {
        /** Where the badges come from: the user's completed challenges (awards to claim or claimed). */
        @JvmField
        var badgeSource: (suspend () -> List<BadgeListCellData>)? = {
            when (val result = ChallengeRepositoryImpl().fetchAllChallenges()) {
                is ApiResult.Success -> result.data.filter { it.status == 4 || it.status == 5 }.map { BadgeListCellData(it.name, it.badgeUrl, it) }
                is ApiResult.Failure -> throw result.exception
            }
        }
    }
}

package com.pelvivio.lib.product.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callback.ClickActionListener
import app.product.binding.GroupProductListBinding
import com.pelvivio.lib.arch.page.ContentPageActivity
import com.pelvivio.lib.product.core.R
import com.pelvivio.lib.product.repo.domain.Category
import viewmodel.GroupViewModel

/**
 * The group picker: pick an assignment, then groups of it (their products), and confirm; the
 * header of the assignments opens the seasons. It returns the products of the picked groups in
 * KEY_PRODUCT_LIST (RESULT_OK).
 */
class GroupProductListActivity : ContentPageActivity() {
    val viewModelLazy = viewModels<GroupViewModel> { ViewModelProvider.NewInstanceFactory() }.also { contentPageVMList.add(it) }
    lateinit var binding: GroupProductListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_group_product_list)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.setViewModel(viewModelLazy.value)
        binding.setTitle(getString(R.string.product_select_assignment))
        binding.setOnCancelClick(ClickActionListener(1, this))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, GroupProductFragment()).commit()
        }
        // Back to a page brings its title back (each page's title names its back stack entry).
        supportFragmentManager.addOnBackStackChangedListener {
            val count = supportFragmentManager.backStackEntryCount
            binding.setTitle(if (count == 0) getString(R.string.product_select_assignment) else supportFragmentManager.getBackStackEntryAt(count - 1).name)
        }
    }

    /** The assignments' header was tapped: shows the seasons. */
    fun onFragmentAction() = open(SeasonListFragment.newInstance(), R.string.product_select_season)

    fun showGroups(assignment: Category) = open(GroupListFragment.newInstance(assignment), R.string.product_select_groups)

    private fun open(page: Fragment, title: Int) {
        supportFragmentManager.beginTransaction().replace(R.id.container, page).addToBackStack(getString(title)).commit()
    }

    companion object {
        const val KEY_PRODUCT_LIST = "KEY_PRODUCT_LIST"
    }
}

package com.pelvivio.lib.product.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import app.callbacks.ProductSelectionChangeHandler
import app.product.binding.ProductListActivityBinding
import app.product.list.ProductListAdapter
import app.callback.ActionDispatcher
import app.product.viewmodel.ProductSelectionViewModel
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.pelvivio.lib.product.core.R
import com.pelvivio.lib.product.repo.domain.Product
import com.pelvivio.lib.product.repo.service.ProductItemType

/**
 * The membership picker: search memberships by name, narrow them by category groups (the filter
 * page), check several and confirm. It is opened with the memberships already picked in
 * [KEY_PRODUCT_LIST] and returns the picked ones there (RESULT_OK).
 */
class ProductListActivity : AppCompatActivity(), LoadMoreRecyclerView.ILoadMoreParentView {
    val viewModel: ProductSelectionViewModel by viewModels()
    lateinit var binding: ProductListActivityBinding
    lateinit var adapter: ProductListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_product_list)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        // The title follows the product type: memberships.
        binding.setSelectedCount(ProductItemType.MEMBERSHIP.value)
        binding.setOnCancelClick { confirm() }
        binding.setOnSearchClick { ProductFilterView().show(supportFragmentManager, ProductFilterView.TAG) }
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val picked = intent.getSerializableExtra(KEY_PRODUCT_LIST) as? ArrayList<Product> ?: arrayListOf()
        adapter = ProductListAdapter(picked, ProductSelectionChangeHandler(this))
        binding.setMaxCount(adapter.selected.size)
        binding.listView.setAdapter(adapter, true)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                ActionDispatcher(2, this@ProductListActivity).invoke(query)
                return true
            }

            // The close button empties the box: the list drops the old keyword.
            override fun onQueryTextChange(newText: String): Boolean =
                newText.isEmpty() && viewModel.query.isNotEmpty() && onQueryTextSubmit(newText)
        })
        viewModel.page.observe(this) { (number, records) ->
            if (number == 1) adapter.setDataList(records) else adapter.addDataList(records)
        }
        viewModel.loadMoreState.observe(this) { binding.listView.setLoadMoreState(it) }
        viewModel.totalCount.observe(this) { binding.setTotalCount(it) }
        if (savedInstanceState == null) viewModel.initializeRequest()
    }

    override fun loadMore() = viewModel.loadMore()

    /** Returns the checked memberships to the screen that opened the picker. */
    fun confirm() {
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_PRODUCT_LIST, ArrayList(adapter.selected)))
        finish()
    }

    companion object {
        const val INITIAL_FLAG = 0
        const val KEY_PRODUCT_LIST = "KEY_PRODUCT_LIST"
    }
}

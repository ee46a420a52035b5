package com.pelvivio.lib.product.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FilterBottomSheetFragment
import app.callbacks.FilterListener
import app.callbacks.ProductSelectHandler
import app.callbacks.ProviderLambda
import app.callbacks.RetryHandler
import app.callbacks.ViewClickHandler
import app.lambda.LambdaDispatcher
import app.product.binding.ActivityProductListBinding
import app.product.list.ProductAdapter
import app.product.viewmodel.FilterViewModel
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.lib.product.core.R
import com.pelvivio.lib.product.repo.domain.ActivityProductsFilter

/**
 * The activity (or session) picker: search activities by name, narrow them with the filter sheet,
 * and pick one (confirmed when it has no chat room yet) or several. The screen that opens it
 * passes [KEY_SINGLE_MODE], [KEY_FOR_COMPOSE], [KEY_CONFIRM_PREFIX] and [KEY_CONFIRM_BUTTON_TEXT];
 * it returns the picked activities in [KEY_PRODUCT_LIST] (RESULT_OK).
 */
class ActivityProductListActivity : AppCompatActivity(), FilterListener {
    val viewModel: ActivityProductListViewModel by viewModels()
    private val filterViewModel: FilterViewModel by viewModels()
    lateinit var binding: ActivityProductListBinding
    lateinit var productAdapter: ProductAdapter
    var confirmPrefix: String = ""
    var confirmButtonText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_activity_product_list)
        binding.lifecycleOwner = this
        val single = intent.getBooleanExtra(KEY_SINGLE_MODE, false)
        viewModel.forCompose = intent.getBooleanExtra(KEY_FOR_COMPOSE, false)
        viewModel.singleMode.value = single
        filterViewModel.showStatus.value = viewModel.forCompose
        confirmPrefix = intent.getStringExtra(KEY_CONFIRM_PREFIX).orEmpty()
        confirmButtonText = intent.getStringExtra(KEY_CONFIRM_BUTTON_TEXT).orEmpty()

        productAdapter = ProductAdapter(layoutInflater, !single, RetryHandler(this), ProductSelectHandler(this, single))
        binding.productList.layoutManager = LinearLayoutManager(this)
        binding.productList.adapter = productAdapter
        binding.productList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (dy > 0 && productAdapter.hasMore && productAdapter.emptyMessage == null && last >= productAdapter.itemCount - 1) {
                    viewModel.loadMore()
                }
            }
        })
        binding.setActivity(this)
        binding.setEmpty(single)
        binding.setLoading(false)
        binding.setOnBackClick { returnProducts() }
        binding.setOnFilterClick { showFilter() }
        binding.setOnSearchClick(ViewClickHandler(0, this))
        binding.refreshLayout.setOnRefreshListener { viewModel.reload() }
        binding.searchInput.setOnEditorActionListener { view, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) viewModel.search(view.text.toString()) }
        }

        viewModel.result.observe(this, LambdaDispatcher(2, this)::invoke)
        // A single pick needs no count.
        viewModel.singleMode.observe(this) { binding.subtitleText.visibility = if (it) View.GONE else View.VISIBLE }
        viewModel.errorMessage.observe(this) { message ->
            if (message != null) {
                ActiveAlertDialog.show(this, message = message, positiveText = getString(com.pelvivio.lib.arch.R.string.common_ok),
                    positiveAction = ProviderLambda(0, this) as () -> Unit)
            }
        }
        filterViewModel.categoryAndLocationReady.observe(this) { binding.setRefreshing(it) }
        filterViewModel.loadError.observe(this) { error ->
            if (error != null) viewModel.errorMessage.value = getString(R.string.products_err_pre_load)
        }
        filterViewModel.loadFilters()
        if (savedInstanceState == null) viewModel.reload()
    }

    /** Takes the filter the sheet applied. */
    fun applyFilter() {
        viewModel.filter = filterViewModel.appliedFilter.value
    }

    /** Loads the list again from its first page, with the applied filter; the footer starts over (the retry click's branch). */
    private fun reloadWithFilter() = ViewClickHandler(0, this).onClick(binding.root)

    private fun showFilter() {
        val sheet = FilterBottomSheetFragment()
        val current = viewModel.filter ?: filterViewModel.filter.value ?: ActivityProductsFilter(null, null, null)
        sheet.arguments = Bundle().apply {
            putParcelable("ActivitySetFilterBottomSheetDialogFragmentParam", current.copy(showStatus = viewModel.forCompose))
        }
        sheet.show(supportFragmentManager, "ActivitySetFilterBottomSheetDialogFragment")
    }

    /** The sheet closed: a newly applied filter reloads the list. */
    override fun onFilterDetached() {
        if (filterViewModel.appliedFilter.value != viewModel.filter) reloadWithFilter()
    }

    /** Returns the checked activities (several can be picked). */
    private fun returnProducts() {
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_PRODUCT_LIST, ArrayList(productAdapter.checkedProducts)))
        finish()
    }

    companion object {
        const val KEY_PRODUCT_LIST = "KEY_PRODUCT_LIST"
        const val KEY_SINGLE_MODE = "KEY_SINGLE_MODE"
        const val KEY_FOR_COMPOSE = "KEY_FOR_COMPOSE"
        const val KEY_CONFIRM_PREFIX = "KEY_CONFIRM_PREFIX"
        const val KEY_CONFIRM_BUTTON_TEXT = "KEY_CONFIRM_BUTTON_TEXT"

        /**
         * What the list shows besides its rows: 1 no data (emptyText), 2 failed (errorText with a
         * retry), 3 the rows only.
         */
        @JvmStatic
        fun setFooterState(activity: ActivityProductListActivity, errorText: String?, emptyText: String?, state: Int) {
            val binding = activity.binding
            // The bindings' setters: setQuery = the message, setHasMore = no data found,
            // setShowFilter = retry shown.
            binding.setQuery(if (state == 2) errorText else if (state == 1) emptyText else null)
            binding.setHasMore(state == 1)
            binding.setShowFilter(state == 2)
        }
    }
}

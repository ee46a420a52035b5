/*
 * Loads one category's child products and lists them by name, using a model nested in the
 * fragment. The fragment binds the view, observes `products` into an ItemListAdapter and
 * `foregroundError` into a ResultHandler, then starts the request. The model reads `categoryId`
 * when the request starts, so it must be set first; otherwise the default 0L is sent.
 */
package com.pelvivio.lib.product.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.callbacks.ItemListAdapter
import app.callbacks.ProviderFactory
import app.callbacks.ResultHandler
import app.product.binding.ProductListBinding
import app.product.filter.ProductRepo
import app.util2.ApiResult
import com.pelvivio.lib.arch.page.ContentPageFragment
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import kotlinx.coroutines.launch

/**
 * A group picker page: the products of one assignment (the argument KEY_ASSIGNMENT, as
 * GroupListFragment takes it); a failed load shows its error (ResultHandler kind 0).
 */
class CategoryProductFragment : ContentPageFragment() {
    /**
     * The model lives in this fragment's store and is built by ProviderFactory(this, 0). The lazy
     * holder joins contentPageVMList when the fragment is constructed, before the model itself is
     * resolved.
     */
    private val productsViewModel: ProductsViewModel by ViewModelLazy(
        ProductsViewModel::class, { viewModelStore }, { ProviderFactory(this, 0).invoke() as ViewModelProvider.Factory }
    ).also { contentPageVMList.add(it) }

    private lateinit var binding: ProductListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductListBinding.inflate(inflater, container, false)
        // Tying the binding to the view lifecycle stops its LiveData expressions from updating
        // after onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click lambda is empty, so tapping a row does nothing on this page.
        val adapter = ItemListAdapter(layoutInflater) {}
        binding.recyclerView.adapter = adapter
        productsViewModel.products.observe(viewLifecycleOwner) { adapter.changeDataSet(it) }
        // Null values are skipped; each non-null error is passed to a new ResultHandler of kind 0.
        productsViewModel.foregroundError.observe(viewLifecycleOwner) { error -> error?.let { ResultHandler(0, this)(it) } }
        // The request runs on every view creation, so coming back to this page loads the list
        // again.
        productsViewModel.initializeRequest()
    }

    /** The assignment's products (ProductRepo.fetchChildProducts). */
    class ProductsViewModel : ContentPageViewModel() {
        var categoryId = 0L
        val products = MutableLiveData<List<ItemListAdapter.Item>>()

        override fun initializeRequest() {
            super.initializeRequest()
            viewModelScope.launch {
                when (val result = ProductRepo().fetchChildProducts(categoryId)) {
                    is ApiResult.Success -> {
                        products.value = result.data.map { ItemListAdapter.Item(it.id, it.name) }
                        // An empty list passes false, so zero products give the no-content state
                        // rather than an empty list.
                        showContent(result.data.isNotEmpty())
                    }
                    is ApiResult.Failure -> postForegroundError(result.error)
                }
            }
        }
    }
}

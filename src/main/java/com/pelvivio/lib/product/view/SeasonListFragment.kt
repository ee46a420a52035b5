/*
 * Shows a list of seasons from a view model scoped to this fragment and registered in
 * contentPageVMList. newInstance attaches an empty bundle, so the page needs no arguments.
 * onCreateView inflates the binding, and onViewCreated builds the adapter. It then observes
 * seasons and errors before calling initializeRequest. Tapping an item only shows a toast with its
 * title.
 */
package com.pelvivio.lib.product.view

import app.callbacks.ItemListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.pelvivio.lib.arch.page.ContentPageFragment
import app.product.binding.ProductListBinding as ProductFragmentGroupSeasonListBinding
import viewmodel.GroupViewModel
import viewmodel.ProductListPartViewModel

class SeasonListFragment : ContentPageFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): SeasonListFragment {
            val fragment = SeasonListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

    }

    // Scoped to this fragment and registered with the content page.
    private val seasonViewModel: ProductListPartViewModel by ViewModelLazy(
        ProductListPartViewModel::class,
        { viewModelStore },
        { ViewModelProvider.NewInstanceFactory() }
    ).also { contentPageVMList.add(it) }

    /**
     * Uses the default factory, in the activity's scope, so fragments of the same activity get one
     * shared instance.
     */
    private val groupViewModel: GroupViewModel by activityViewModels()

    private lateinit var binding: ProductFragmentGroupSeasonListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductFragmentGroupSeasonListBinding.inflate(inflater, container, false)
        binding.viewModel = seasonViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click callback receives the tapped item and shows its title in a short toast.
        val adapter = ItemListAdapter(layoutInflater) { item ->
            Toast.makeText(activity, "clicked at ${item.title}", Toast.LENGTH_SHORT).show()
        }
        binding.recyclerView.adapter = adapter

        // Each emission replaces the adapter's data, and the observer ends with the view
        // lifecycle.
        seasonViewModel.seasons.observe(viewLifecycleOwner) { result ->
            adapter.changeDataSet(result)
        }

        // Each error is shown as a short toast using its toString text.
        seasonViewModel.foregroundError.observe(viewLifecycleOwner) { error ->
            Toast.makeText(requireContext(), error.toString(), Toast.LENGTH_SHORT).show()
        }

        // Called after the observers are attached.
        seasonViewModel.initializeRequest()
    }
}

/*
 * Shows the groups of one category as a list page. newInstance puts the Category into the
 * arguments bundle, and onViewCreated reads it back. From it, onViewCreated builds the header
 * text, the back handler and the adapter, then observes groups and errors. The page view model is
 * scoped to this fragment and added to contentPageVMList. The GroupViewModel given to the adapter
 * comes from the activity. onCreateView must run before onViewCreated, because binding is lateinit
 * and set only there.
 */
package com.pelvivio.lib.product.view

import adapter.GroupAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.pelvivio.lib.arch.page.ContentPageFragment
import com.pelvivio.lib.product.repo.domain.Category
import app.product.binding.AltContentPageBindingBase as ProductFragmentGroupListBinding
import viewmodel.AltPageViewModel as GroupListPageViewModel
import viewmodel.GroupViewModel

class GroupListFragment : ContentPageFragment() {

    companion object {

        @JvmStatic
        fun newInstance(category: Category): GroupListFragment {
            val fragment = GroupListFragment()
            val args = Bundle()
            // onViewCreated reads this same key back; if the category is absent, the list, header
            // and request are all skipped.
            args.putParcelable("KEY_ASSIGNMENT", category)
            fragment.arguments = args
            return fragment
        }

    }

    // Scoped to this fragment and registered with the content page.
    private val groupViewModel: GroupListPageViewModel by ViewModelLazy(
        GroupListPageViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    ).also { contentPageVMList.add(it) }

    // Shared with the hosting activity.
    private val categoryViewModel: GroupViewModel by activityViewModels { ViewModelProvider.NewInstanceFactory() }

    private lateinit var binding: ProductFragmentGroupListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductFragmentGroupListBinding.inflate(inflater, container, false)
        binding.viewModel = groupViewModel
        // With the animator cleared, the list shows no item change animations when changeDataSet
        // replaces the data.
        binding.recyclerView.itemAnimator = null
        // The lifecycle owner lets LiveData bound in the layout update the view, and stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (arguments?.getParcelable<Category>("KEY_ASSIGNMENT"))?.let { category ->
            binding.message = "< ${category.name}"
            // The header click sends a back press to the host activity, if the fragment is still
            // attached.
            binding.clickListener = View.OnClickListener { activity?.onBackPressed() }
            val adapter = GroupAdapter(layoutInflater, category.id, categoryViewModel)
            binding.recyclerView.adapter = adapter

            // The observers use viewLifecycleOwner, so they are removed with the view and not
            // stacked when the view is recreated.
            groupViewModel.groups.observe(viewLifecycleOwner) { result ->
                adapter.changeDataSet(result)
            }

            groupViewModel.foregroundError.observe(viewLifecycleOwner) { error ->
                Toast.makeText(requireContext(), error.toString(), Toast.LENGTH_SHORT).show()
            }

            // The request starts only after both observers are registered and a category was
            // found.
            groupViewModel.initializeRequest()
        }
    }
}

/*
 * Shows a bottom sheet where the user picks a product filter. It shares a FilterViewModel with the
 * host activity, so the activity sees the same selections. onCreateView inflates the binding.
 * onViewCreated works out the starting filter, wires listeners and the theme colour, then calls
 * bindFilter. bindFilter pushes the filter into the view model and fills the lists from
 * FilterCache. The binding is only valid between onCreateView and onDestroyView, and onDetach
 * tells the activity when it implements FilterListener.
 */
package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.product.binding.ProductFragmentBottomSheetDialogSetFilterBinding
import app.product.filter.FilterCache
import app.product.viewmodel.FilterViewModel
import provider.ProviderHolder
import theme.ColorBinder
import com.pelvivio.lib.arch.recyclerview.BasicViewBindingAdapter
import com.pelvivio.lib.product.core.R
import com.pelvivio.lib.product.repo.domain.ActivityProductsFilter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FilterBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity through activityViewModels, so the sheet and its host activity use
     * one instance and selections outlive the sheet.
     */
    val viewModel: FilterViewModel by activityViewModels()
    /**
     * Nullable so onDestroyView can release it; every `!!` access below assumes the view currently
     * exists.
     */
    var binding: ProductFragmentBottomSheetDialogSetFilterBinding? = null

    var selectedTab = 0
    var selectedCategory: Int = 0
    var selectedSort: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ProductFragmentBottomSheetDialogSetFilterBinding.inflate(
            inflater, container, false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops it from holding
        // views that are already destroyed.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // The activity is notified only if it implements FilterListener; any other host is left
        // alone.
        val listener = requireActivity()
        if (listener is FilterListener) {
            listener.onFilterDetached()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs first, before the filter, listeners and adapters are set up.
        FragmentInjector.inject(this)
        // Without arguments, preselect the first "Open" or "Ongoing" status
        val savedFilter: ActivityProductsFilter =
            arguments?.getParcelable("ActivitySetFilterBottomSheetDialogFragmentParam")
                ?: ActivityProductsFilter(null, null, FilterCache.statuses?.find {
                    // find returns the first match in list order, so if "Ongoing" comes before
                    // "Open" it is the one preselected; null if statuses is null or neither name
                    // exists.
                    it.name == "Open" || it.name == "Ongoing"
                })
        // Set before bindFilter, because bindFilter reads showStatus to decide whether the status
        // grid is built at all.
        viewModel.showStatus.value = savedFilter.showStatus
        // Lets layout binding expressions observe view-model LiveData for the lifetime of the
        // view.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.itemViewModel = viewModel
        binding!!.itemLister = OnPrimaryClickListener(0, this)
        binding!!.localItemViewModelListener = OnSecondaryClickListener(0, this)
        ColorBinder.bind(
            binding!!.selectorOne.background,
            ProviderHolder.sharedProvider.theme().primaryColor
        )
        ColorBinder.bind(
            binding!!.selectorTwo.background,
            ProviderHolder.sharedProvider.theme().primaryColor
        )
        ColorBinder.bind(
            binding!!.selectorView.background,
            ProviderHolder.sharedProvider.theme().primaryColor
        )
        bindFilter(savedFilter)
    }

    /**
     * Applies the filter, then rebuilds the list adapters. A missing FilterCache list becomes an
     * empty list rather than failing. When showStatus is not true, itemListThree is not touched.
     */
    fun bindFilter(filter: ActivityProductsFilter) {
        viewModel.applyFilter(filter)
        binding!!.itemListOne.adapter = BasicViewBindingAdapter(
            this,
            FilterCache.locations ?: listOf(),
            R.layout.product_radio_filter_item,
            OnTypeClickListener(this)
        )
        binding!!.itemListTwo.adapter = BasicViewBindingAdapter(
            this,
            FilterCache.categories ?: listOf(),
            R.layout.product_radio_filter_item,
            OnCategoryClickListener(this)
        )
        if (viewModel.showStatus.value == true) {
            binding!!.itemListThree.apply {
                // Statuses are laid out in two columns.
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = BasicViewBindingAdapter(
                    this@FilterBottomSheetFragment,
                    FilterCache.statuses ?: listOf(),
                    R.layout.product_radio_filter_item,
                    OnStatusClickListener(this@FilterBottomSheetFragment)
                )
            }
        }
    }
}

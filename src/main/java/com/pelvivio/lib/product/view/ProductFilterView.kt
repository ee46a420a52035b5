/*
 * A bottom sheet that shows one FilterCategoryGroupView card per filter group held by the host
 * activity's ProductSelectionViewModel. Taps on a card change checkedCategory on those shared
 * group objects, so apply only needs to run the request again. Reset rewrites every group's choice
 * and rebuilds the cards. State.visible is true from onStart until the sheet is dismissed.
 */
package com.pelvivio.lib.product.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.product.binding.ProductFragmentCategoryFilterListBinding
import app.product.viewmodel.ProductSelectionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The membership picker's filter page: one card per category group (status, type, category, site,
 * center) where one category is checked; apply reloads the list, reset checks each group's first
 * choice again (the status group's "open").
 */
class ProductFilterView : BottomSheetDialogFragment() {
    /**
     * The model comes from the host activity's store, so choices made here are the ones the list's
     * request reads.
     */
    private val viewModel: ProductSelectionViewModel by activityViewModels()
    private val state = State()
    /**
     * The binding is nulled in onDestroyView, and showGroups returns early when it is null.
     */
    private var binding: ProductFragmentCategoryFilterListBinding? = null

    /** Whether the page is showing. */
    class State {
        var visible = false
    }

    fun state(): State = state

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ProductFragmentCategoryFilterListBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.setOnApplyClicked {
            // The request runs before dismiss, using the groups exactly as they are checked now.
            viewModel.initializeRequest()
            dismiss()
        }
        binding.setOnResetClicked {
            viewModel.filterGroups.value?.forEach { group ->
                group.checkedCategory = if (group.type == "STATUS") group.categories.getOrNull(1) else group.categories.firstOrNull()
            }
            showGroups()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showGroups()
    }

    override fun onStart() {
        super.onStart()
        state.visible = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        state.visible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showGroups() {
        val container = binding?.groupContainer ?: return
        // Clearing first lets reset call this again without leaving the old cards on screen.
        container.removeAllViews()
        viewModel.filterGroups.value?.forEach { group ->
            container.addView(FilterCategoryGroupView(requireContext()).also { it.groupAdapter.updateData(group) })
        }
    }

    companion object {
        /**
         * Used as the fragment tag when the list screen shows this sheet.
         */
        const val TAG = "ProductFilterView"
    }
}

/*
 * Lists the assignments from ProductListViewModel and hands a tapped one to the hosting
 * GroupProductListActivity, which opens its groups. The binding gets the model, a header message
 * and a ClickHandler for the header. Each `assignments` emission replaces the adapter's whole
 * list, and the request starts again on every view creation.
 */
package com.pelvivio.lib.product.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.product.binding.ContentPageBindingBase
import app.product.binding.ProductListCellGroupAssignmentBinding
import com.pelvivio.lib.arch.page.ContentPageFragment
import com.pelvivio.lib.product.core.R
import com.pelvivio.lib.product.repo.domain.Category
import viewmodel.ProductListViewModel
import app.callbacks.ClickHandler

/**
 * The group picker's first page: the assignments (activity categories) whose groups can be
 * picked; its header opens the seasons.
 */
class GroupProductFragment : ContentPageFragment() {
    /**
     * The model is scoped to this fragment and joins contentPageVMList when the fragment is
     * constructed.
     */
    private val assignmentViewModel: ProductListViewModel by viewModels<ProductListViewModel>().also { contentPageVMList.add(it) }
    private lateinit var binding: ContentPageBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.product_fragment_group_assignment_list, container, false)
        binding.setViewModel(assignmentViewModel)
        binding.setMessage(getString(R.string.product_select_season))
        // Header clicks go to a ClickHandler of kind 0 holding this fragment.
        binding.setClickListener(ClickHandler(0, this))
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = AssignmentAdapter()
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner drops the observer when the view goes, so a rebuilt
        // view does not get two.
        assignmentViewModel.assignments.observe(viewLifecycleOwner) { adapter.changeDataSet(it) }
        assignmentViewModel.initializeRequest()
    }

    /** The assignments; a tap opens the assignment's groups. */
    private inner class AssignmentAdapter : RecyclerView.Adapter<AssignmentAdapter.Holder>() {
        private var assignments: List<Category> = emptyList()

        fun changeDataSet(assignments: List<Category>) {
            this.assignments = assignments
            // Without a diff, notifyDataSetChanged redraws every row, even for an identical list.
            notifyDataSetChanged()
        }

        /**
         * Before the first load the list is empty, so there are zero rows.
         */
        override fun getItemCount(): Int = assignments.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ProductListCellGroupAssignmentBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val assignment = assignments[position]
            holder.binding.setAssignmentName(assignment.name)
            // Each bind sets a fresh listener that captures this row's assignment. Through the as?
            // cast, a tap under any other host activity is ignored.
            holder.binding.setOnAssignmentClicked(View.OnClickListener {
                (requireActivity() as? GroupProductListActivity)?.showGroups(assignment)
            })
            // Applying the name and listener at once keeps a recycled row from briefly showing its
            // previous assignment.
            holder.binding.executePendingBindings()
        }

        inner class Holder(val binding: ProductListCellGroupAssignmentBinding) : RecyclerView.ViewHolder(binding.root)
    }
}

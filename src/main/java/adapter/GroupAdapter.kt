/*
 * Shows a category's groups as checkable rows; each row's check state is read from
 * GroupViewModel.isPicked every time the row is bound. changeDataSet swaps in a whole new list and
 * redraws every row. A tap goes to viewModel.toggle, and the lambda passed to it redraws only that
 * one row.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.binding.ProductListCellGroupBinding
import app.product.filter.ProductCategory
import viewmodel.GroupViewModel

/** The groups of one category; a tap picks a group (its products) or drops it. */
class GroupAdapter(
    private val inflater: LayoutInflater,
    val categoryId: Long,
    private val viewModel: GroupViewModel,
) : RecyclerView.Adapter<GroupAdapter.Holder>() {
    private var groups: List<ProductCategory> = emptyList()

    fun changeDataSet(groups: List<ProductCategory>) {
        this.groups = groups
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ProductListCellGroupBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = groups[position]
        holder.binding.setName(group.name)
        holder.binding.setIsChecked(viewModel.isPicked(group))
        holder.binding.setOnCheckClicked(View.OnClickListener {
            // The position is read when toggle runs the lambda, not fixed at bind time, so the row
            // redrawn is wherever this holder sits at that moment.
            viewModel.toggle(group) { notifyItemChanged(holder.bindingAdapterPosition) }
        })
        // Applies the new values right away, so a reused row never shows an earlier group's name
        // or check.
        holder.binding.executePendingBindings()
    }

    class Holder(val binding: ProductListCellGroupBinding) : RecyclerView.ViewHolder(binding.root)
}

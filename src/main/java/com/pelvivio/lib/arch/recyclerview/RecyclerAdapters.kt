package com.pelvivio.lib.arch.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/** A view holder that keeps its row's data binding. */
class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

/** A list adapter whose rows are data bindings. */
abstract class ItemRecyclerViewAdapter : RecyclerView.Adapter<BindingViewHolder>()

/**
 * One layout for every row: each item is bound by [itemBinder] (binding, position, item, adapter)
 * on a binding whose lifecycle owner is [lifecycleOwner].
 */
class BasicViewBindingAdapter<T, B : ViewDataBinding>(
    private val lifecycleOwner: LifecycleOwner,
    private val items: List<T>,
    private val layoutId: Int,
    private val itemBinder: (B, Int, T, ItemRecyclerViewAdapter) -> Unit,
) : ItemRecyclerViewAdapter() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), layoutId, parent, false)
        binding.lifecycleOwner = lifecycleOwner
        return BindingViewHolder(binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        itemBinder(holder.binding as B, position, items[position], this)
        holder.binding.executePendingBindings()
    }
}

/** Rows of several layouts: the subclass makes a row's binding per view type and binds it. */
abstract class MultipleViewBindingAdapter<T> : ItemRecyclerViewAdapter() {
    abstract fun getCellLayoutBinding(parent: ViewGroup, viewType: Int): ViewDataBinding

    abstract fun onBindViewHolderBinding(binding: ViewDataBinding, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(getCellLayoutBinding(parent, viewType))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) =
        onBindViewHolderBinding(holder.binding, position)
}

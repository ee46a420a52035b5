package com.pelvivio.lib.product.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.product.binding.CategoryFilterBinding
import app.product.binding.ProductCheckItemBinding
import com.pelvivio.lib.product.core.R
import com.pelvivio.lib.product.repo.domain.CategoryFilterGroup

/**
 * One category group of the membership filter: a card with the group's title and checked
 * category; its arrow folds the group's categories away or shows them, one of which is checked
 * at a time.
 */
class FilterCategoryGroupView(context: Context) : FrameLayout(context) {
    private val inflater = LayoutInflater.from(context)
    val binding: CategoryFilterBinding = DataBindingUtil.inflate(inflater, R.layout.product_layout_category_filter_group_view, this, true)
    val groupAdapter = GroupAdapter()

    init {
        binding.setClickListener {
            val list = binding.categoryList
            list.visibility = if (list.visibility == VISIBLE) GONE else VISIBLE
        }
    }

    /** Fills the card's categories; a tap checks that category. */
    inner class GroupAdapter {
        private var group: CategoryFilterGroup? = null

        fun updateData(group: CategoryFilterGroup) {
            this.group = group
            binding.setFilterGroup(group)
            binding.categoryList.removeAllViews()
            group.categories.forEach { category ->
                val item: ProductCheckItemBinding = DataBindingUtil.inflate(inflater, R.layout.product_check_filter_item, binding.categoryList, true)
                item.label.text = category.name
                item.setVariable(SELECTED, category == group.checkedCategory)
                item.setVariable(ON_CHECK_CLICKED, OnClickListener {
                    group.checkedCategory = category
                    updateData(group)
                })
            }
            binding.executePendingBindings()
        }
    }

    private companion object {
        /** The check item's variables (ProductCheckItemBinding.setVariable). */
        const val SELECTED = 35
        const val ON_CHECK_CLICKED = 129
    }
}

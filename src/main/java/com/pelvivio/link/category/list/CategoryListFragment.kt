package com.pelvivio.link.category.list

import androidx.core.os.bundleOf
import com.pelvivio.link.category.CategoryFragment

/** The category list as one page of a pager; the page's position is kept in its arguments. */
class CategoryListFragment : CategoryFragment() {
    companion object {
        const val KEY_POSITION = "KEY_POSITION"

        @JvmStatic
        fun newInstance(position: Int) = CategoryListFragment().apply { arguments = bundleOf(KEY_POSITION to position) }
    }
}

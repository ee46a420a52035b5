package com.pelvivio.lib.product.repo.domain

import androidx.annotation.StringRes

/**
 * One group of the membership filter: its type (a category filter type's key, or "STATUS"), its
 * title, its categories and the one checked now.
 */
class CategoryFilterGroup(
    val type: String,
    @StringRes val titleRes: Int,
    val categories: List<Category>,
    val maxLevel: Int = 1,
    var checkedCategory: Category? = null,
)

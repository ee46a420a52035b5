package com.pelvivio.link.category.api

import app.util2.ApiResult
import com.pelvivio.link.category.api.domain.CategoryEntity

/** The categories of the agency (cached by the repository) and the product categories of one. */
interface ICategoryRepo {
    suspend fun loadCategories(): ApiResult<List<CategoryEntity>>

    suspend fun loadProductCategories(categoryId: Long): ApiResult<List<CategoryEntity>>
}

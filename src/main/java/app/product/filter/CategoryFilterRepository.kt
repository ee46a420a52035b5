/*
 * Wraps ActivityService calls in ApiResult values. Each suspend method calls the lazily resolved
 * service and returns Success with the response's records, or an empty list when data is null. A
 * non-success response becomes Failure(ApiError(null)), and any thrown Exception becomes
 * Failure(e). Beyond that pattern, fetchCategoryGroups turns each requested type into one display
 * group. The lazy service is the only state the methods share.
 */
package app.product.filter

import app.product.service.ActivityService
import app.product.service.CategoryFilterType
import app.util2.ApiError
import app.util2.ApiResult
import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.lib.product.core.R
import com.pelvivio.lib.product.repo.domain.Category
import com.pelvivio.lib.product.repo.domain.CategoryFilterGroup

/**
 * 分类筛选仓库
 */
class CategoryRepo {
    /**
     * The service is looked up through get on first use, not when the repository is constructed.
     */
    private val api by lazy { get<ActivityService>() }

    suspend fun fetchRecords(id: Long): ApiResult<List<ProductCategory>> {
        return try {
            val result: ResultEntity<RecordsEntity<ProductCategory>?> = api.getRecords(id)
            if (result.isSuccess()) {
                val records = result.data?.records ?: emptyList()
                ApiResult.Success(records)
            } else {
                ApiResult.Failure(ApiError(null))
            }
        } catch (e: Exception) {
            ApiResult.Failure(e)
        }
    }

    suspend fun fetchCategoryGroups(types: List<CategoryFilterType>): ApiResult<List<CategoryFilterGroup>> {
        return try {
            // Because map is inline, the return below leaves fetchCategoryGroups itself. One
            // failed type fails the whole call, and groups already fetched are discarded.
            types.map { type ->
                val response = api.getCategoriesByType(type.code, "ADVANCE")
                if (response.isSuccess()) {
                    // Any type not listed here gets titleRes 0.
                    val nameRes = when (type) {
                        CategoryFilterType.BigCategory -> R.string.product_center
                        CategoryFilterType.Site -> R.string.product_site
                        CategoryFilterType.SmallCategory -> R.string.products_filter_category
                        CategoryFilterType.ProductType -> R.string.product_type
                        else -> 0
                    }
                    // ProductType groups allow two levels and every other type allows one.
                    val maxLevel = when (type) {
                        CategoryFilterType.ProductType -> 2
                        else -> 1
                    }

                    CategoryFilterGroup(
                        type = type.code,
                        titleRes = nameRes,
                        categories = response.data?.records ?: emptyList(),
                        maxLevel = maxLevel
                    )
                } else {
                    return ApiResult.Failure(ApiError(null))
                }
            }.toList().filter { it.categories.isNotEmpty() }.let {
                ApiResult.Success(it)
            }
        } catch (e: Exception) {
            ApiResult.Failure(e)
        }
    }


    /** The seasons (categories of type SEASON). */
    suspend fun seasons(): ApiResult<List<Category>> {
        return try {
            val result = api.fetch("SEASON", "ADVANCE")
            if (result.isSuccess()) ApiResult.Success(result.data?.records ?: emptyList())
            else ApiResult.Failure(ApiError(null))
        } catch (e: Exception) {
            ApiResult.Failure(e)
        }
    }

    suspend fun fetchDefaultFilters(): ApiResult<List<FilterGroup>> {
        return try {
            val result: ResultEntity<RecordsEntity<FilterGroup>?> = api.getFilterGroups("ADVANCE")
            if (result.isSuccess()) {
                val records = result.data?.records ?: emptyList()
                ApiResult.Success(records)
            } else {
                ApiResult.Failure(ApiError(null))
            }
        } catch (e: Exception) {
            ApiResult.Failure(e)
        }
    }
}

package app.product.service

import app.product.filter.FilterGroup
import app.product.filter.ProductCategory
import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.lib.product.repo.domain.Category
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's product categories. siteId names the product catalogue ("ADVANCE"). */
interface ActivityService {
    /** Categories of activities ("ACTIVITY") or seasons ("SEASON"). */
    @GET("product/categories")
    suspend fun fetch(@Query("type") type: String, @Query("siteId") siteId: String): ResultEntity<RecordsEntity<Category>?>

    /** The categories under one category, e.g. the groups of a membership category. */
    @GET("product/categories/{id}/children")
    suspend fun getRecords(@Path("id") id: Long): ResultEntity<RecordsEntity<ProductCategory>?>

    /** The categories of one filter kind (see CategoryFilterType.code). */
    @GET("product/filter-categories")
    suspend fun getCategoriesByType(@Query("code") code: String, @Query("siteId") siteId: String): ResultEntity<RecordsEntity<Category>?>

    @GET("product/filter-groups")
    suspend fun getFilterGroups(@Query("siteId") siteId: String): ResultEntity<RecordsEntity<FilterGroup>?>
}

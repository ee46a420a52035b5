/*
 * Declares Retrofit suspend endpoints that each return category records wrapped in ResultEntity
 * around RecordsEntity, which callers unwrap through a result mapper.
 */
package category.api

import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.category.api.domain.CategoryEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface CategoryApi {

    @GET("portal/v2/categories")
    suspend fun getV2Categories(@Query("types")types: String?): ResultEntity<RecordsEntity<CategoryEntity>>

    /**
     * The open-hours flag is fixed in the path, so this call takes no arguments.
     */
    @GET("portal/centers?need_open_hours=true")
    suspend fun getCentersWithOpenHours(): ResultEntity<RecordsEntity<CategoryEntity>>

    @GET("portal/products/categories")
    suspend fun getProductCategories(
        @Query("name") name: String? = null,
        @Query("categories") categoryId: Long? = null,
        @Query("product_type") productType: Int? = 4,
        @Query("category_type") categoryType: Int? = 2,
    ): ResultEntity<RecordsEntity<CategoryEntity>>


}

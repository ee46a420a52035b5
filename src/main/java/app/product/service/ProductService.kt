package app.product.service

import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.lib.product.repo.domain.Product
import com.pelvivio.lib.product.repo.service.ChatActivityReq
import com.pelvivio.lib.product.repo.service.ProductPaginationReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's products: activities, programs, memberships. siteId names the catalogue. */
interface ProductService {
    /** Status labels and the product status codes each covers. */
    @GET("product/statuses")
    suspend fun fetchStatuses(@Query("siteId") siteId: String): ResultEntity<Map<String, List<Int>>?>

    /** A page of activities or sessions (for chat rooms), searched and filtered by the request. */
    @POST("product/activities/search")
    suspend fun chatActivities(@Body req: ChatActivityReq, @Query("siteId") siteId: String): ResultEntity<RecordsEntity<Product>?>

    /** A page of activities and programs, searched and filtered by the request. */
    @POST("product/products/search")
    suspend fun products(@Body req: ProductPaginationReq, @Query("siteId") siteId: String): ResultEntity<RecordsEntity<Product>?>

    /** The products under a parent product or a group. */
    @GET("product/products/{parentId}/children")
    suspend fun childProducts(@Path("parentId") parentId: Long, @Query("siteId") siteId: String): ResultEntity<RecordsEntity<Product>?>

    /** A page of memberships whose name holds the keyword, filtered by up to five category ids. */
    @GET("product/memberships")
    suspend fun memberships(
        @Query("keyword") keyword: String,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("filterId1") filterId1: Long?,
        @Query("filterId2") filterId2: Long?,
        @Query("filterId3") filterId3: Long?,
        @Query("filterId4") filterId4: Long?,
        @Query("filterId5") filterId5: Long?,
        @Query("itemType") itemType: Int,
        @Query("userId") userId: String?,
        @Query("siteId") siteId: String,
    ): ResultEntity<RecordsEntity<Product>?>
}

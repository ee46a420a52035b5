package category.api

import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.category.data.EmbedCuiUrlEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface CuiEmbedApi {

    @GET("portal/products/embedCuiUrl")
    suspend fun getEmbedCuiUrl(
        @Query("productId") productId: Long? = null,
        @Query("toForm") toFormUrl: Boolean? = true
    ): ResultEntity<EmbedCuiUrlEntity>

    /** The address of the member's page of a kind (1 the wish list, 3 the transaction history). */
    @GET("portal/cui/url")
    suspend fun getCuiPageUrl(@Query("url_type") urlType: Int): ResultEntity<EmbedCuiUrlEntity>

}

/*
 * Retrofit service whose suspend call fetches the feature records from /portal/features, wrapped
 * in a result entity.
 */
package app.feature

import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.common.features.FeatureEntity
import retrofit2.http.GET

interface FeatureApi {

    @GET(value = "/portal/features")
    suspend fun fetchFeatures(): ResultEntity<RecordsEntity<FeatureEntity>>

}

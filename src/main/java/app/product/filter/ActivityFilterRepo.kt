/*
 * Fetches the filter data for products: categories, locations and a status mapping, each from its
 * own service. Each method turns the response into an ApiResult in the same way. A response that
 * reports success becomes Success, with an empty list when it carries no data. An unsuccessful
 * response becomes a generic ApiError failure, and a thrown exception becomes a failure that
 * carries it. The shared provider's season mode changes what the category and location requests
 * ask for.
 */
package app.product.filter

import android.util.Log
import provider.ProviderHolder
import app.product.service.ActivityService
import app.product.service.LocationService
import app.product.service.ProductService
import app.util2.ApiError
import app.util2.ApiResult
import com.pelvivio.lib.product.repo.domain.Category
import com.pelvivio.lib.product.repo.domain.Location
import com.pelvivio.lib.product.repo.domain.LocationType
import com.pelvivio.lib.product.repo.domain.Status

class ActivityFilterRepo {
    /**
     * Services are resolved on first use, once per repo instance.
     */
    private val locationApi = lazy { App.resolveService<LocationService>() }
    private val categoryApi = lazy { App.resolveService<ActivityService>() }
    private val statusApi = lazy { App.resolveService<ProductService>() }

    suspend fun loadCategories(): ApiResult<List<Category>> {
        return try {
            // Season mode asks for "SEASON" categories instead of "ACTIVITY"; both requests pass
            // "ADVANCE".
            val entity = categoryApi.value.fetch(
                if (ProviderHolder.sharedProvider.isSeasonMode) "SEASON"
                else "ACTIVITY",
                "ADVANCE"
            )
            if (entity.isSuccess()) {
                // A successful response without data counts as success with no categories, not as
                // failure.
                ApiResult.Success(entity.data?.records ?: listOf())
            } else {
                ApiResult.Failure(ApiError(null))
            }
        } catch (ex: Exception) {
            Log.e("PostRepo", "loadCategories", ex)
            ApiResult.Failure(ex)
        }
    }

    suspend fun loadLocations(): ApiResult<List<Location>> {
        return try {
            // In season mode no location type filter is sent; otherwise only facility locations
            // are requested, by the type's value as a string.
            val entity = locationApi.value.fetch(if (ProviderHolder.sharedProvider.isSeasonMode) null else LocationType.FACILITY.value.toString())
            if (entity.isSuccess()) {
                ApiResult.Success(entity.data?.records ?: listOf())
            } else {
                ApiResult.Failure(ApiError(null))
            }
        } catch (ex: Exception) {
            Log.e("PostRepo", "loadLocations", ex)
            ApiResult.Failure(ex)
        }
    }

    suspend fun loadProductStatusMapping(): ApiResult<List<Status>> {
        return try {
            val entity = statusApi.value.fetchStatuses("ADVANCE")
            if (entity.isSuccess()) {
                // Each key/value pair of the response data becomes one Status.
                ApiResult.Success(entity.data?.map { Status(it.key, it.value) } ?: emptyList())
            } else {
                ApiResult.Failure(ApiError(null))
            }
        } catch (ex: Exception) {
            Log.e("PostRepo", "loadProductStatusMapping", ex)
            ApiResult.Failure(ex)
        }
    }
}

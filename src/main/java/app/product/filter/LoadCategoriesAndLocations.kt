/*
 * Loads categories, locations and statuses concurrently and caches them in FilterCache only if all
 * three succeed. Otherwise it reports one combined error.
 */
package app.product.filter

import android.util.Log
import app.util2.ApiError
import app.util2.ResultError
import app.util2.ApiResult
import com.pelvivio.lib.product.repo.domain.Category
import com.pelvivio.lib.product.repo.domain.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import retrofit2.HttpException

suspend fun CoroutineScope.loadCategoriesAndLocations(
    repo: ActivityFilterRepo
): ApiResult<Boolean> {
    // All three requests start before any await, so the total wait is roughly the slowest request
    // rather than the sum.
    val categoriesDeferred = async { repo.loadCategories() }
    val locationsDeferred = async { repo.loadLocations() }
    val loadProductStatus = async { repo.loadProductStatusMapping() }

    val categoriesResult = categoriesDeferred.await()
    val locationsResult = locationsDeferred.await()
    val statusMappingResult = loadProductStatus.await()
    // Any single failure skips every cache write below, so FilterCache keeps its previous values.
    if (categoriesResult is ApiResult.Success && locationsResult is ApiResult.Success && statusMappingResult is ApiResult.Success) {
        // Each cached list starts with a sentinel entry with id -100 ahead of the server records.
        val immutableCategories = mutableListOf<Category>()
        // Add dummy category to indicate All categories.
        immutableCategories.add(Category(-100L, "All categories", null))
        // Add (raw)category data.
        immutableCategories.addAll(categoriesResult.value)
        FilterCache.categories = immutableCategories

        val immutableLocations = mutableListOf<Location>()
        // Add dummy location(All locations).
        immutableLocations.add(Location(-100L, "All locations"))
        // Add (raw)location data.
        immutableLocations.addAll(locationsResult.value)
        FilterCache.locations = immutableLocations

        FilterCache.statuses = statusMappingResult.value

        return ApiResult.Success(true)
    } else {
        Log.e("PostRepo", "<--- Server error to load categories and locations.")
        // Only an HTTP failure other than 401 is reported with its code and message.
        val httpError: HttpException? = (categoriesResult as? ApiResult.Failure)?.error as? HttpException
            ?: (locationsResult as? ApiResult.Failure)?.error as? HttpException
            ?: (statusMappingResult as? ApiResult.Failure)?.error as? HttpException
        // The first HTTP error in the order categories, locations, statuses wins, so a 500 on
        // locations and a 404 on statuses reports "500".
        if (httpError != null) {
            val code = httpError.code()
            if (code != 401) {
                return ApiResult.Failure(ResultError(code.toString(), httpError.message()))
            }
        }
        // A 401, a non-HTTP exception and an unsuccessful response all end in this generic
        // failure.
        return ApiResult.Failure(ApiError(null))
    }
}

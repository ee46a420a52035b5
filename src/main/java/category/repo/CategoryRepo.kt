/*
 * Loads category lists through CategoryApi and caches the loaded list in the preference store
 * under a key built from the UUID cache key. On construction it moves a category list and a
 * current category from keys built on the plain cache key to UUID-based keys. The move happens
 * only when the old entry parses and the new one does not, and the old entry is then deleted.
 * Results pass through ResultMapper, so a failed response and a thrown exception both come back as
 * Failure.
 */
package category.repo

import android.content.SharedPreferences
import agency.AgencyCache
import settings.DateFormatPattern
import network.ApiClient
import app.preferences.PreferenceStore
import app.util2.ApiResult
import app.util2.ApiResult.Failure
import app.util2.ApiResult.Success
import category.api.CategoryApi
import com.pelvivio.link.category.api.ICategoryRepo as CategoryDataSource
import com.pelvivio.link.category.api.domain.CategoryEntity
import network.ResultMapper
import session.key.CacheKeyProvider

class CategoryRepo(
    private val sp: PreferenceStore,
    private val agencyCache: AgencyCache,
    private val systemSettings: DateFormatPattern,
    private val cacheKeyGenerator: CacheKeyProvider,
) : CategoryDataSource {

    /**
     * Built lazily, so ApiClient is not asked for the API until the first load call.
     */
    private val categoryApi: CategoryApi by lazy { ApiClient.create(CategoryApi::class.java) }

    init {
        val prefs: SharedPreferences = sp.prefs
        // Moves entries stored under the cache key to the uuid cache key
        if ((prefs.getString(sp.prefKey(categoryListKey()), null)
                .toOrNull<List<CategoryEntity>>() != null) &&
            (prefs.getString(sp.prefKey(categoryListKeyByAgency()), null)
                .toOrNull<List<CategoryEntity>>() == null)
        ) {
            prefs.getString(sp.prefKey(categoryListKey()), null).toOrNull<List<CategoryEntity>>()
                ?.also {
                    sp.put(categoryListKeyByAgency(), it)
                }
            // The old key is removed even when nothing was copied, so the next construction no
            // longer finds an old entry to move.
            sp.remove(categoryListKey())
        }
        // Same move for the single current category; the UUID-based key is built inline and
        // follows the currentCategoryKey format with the UUID cache key.
        if ((prefs.getString(sp.prefKey(currentCategoryKey()), null)
                .toOrNull<CategoryEntity>() != null) &&
            (prefs.getString(sp.prefKey("current_category_${cacheKeyGenerator.getUuidCacheKey()}"), null)
                .toOrNull<CategoryEntity>() == null)
        ) {
            prefs.getString(sp.prefKey(currentCategoryKey()), null).toOrNull<CategoryEntity>()
                ?.also {
                    sp.put("current_category_${cacheKeyGenerator.getUuidCacheKey()}", it)
                }
            sp.remove(currentCategoryKey())
        }
    }

    override suspend fun loadCategories(): ApiResult<List<CategoryEntity>> {
        return try {
            // With the agency cache enabled, the versioned endpoint is queried with the configured
            // category types; otherwise centers with open hours are loaded as the categories.
            ResultMapper.mapResult(if (agencyCache.isEnabled()) {
                categoryApi.getV2Categories(systemSettings.categoryTypes())
            } else {
                categoryApi.getCentersWithOpenHours()
            })
        } catch (cause: Throwable) {
            ResultMapper.mapException(cause)
        }.let {
            when (it) {
                is Success -> Success(it.data.records!!.also {
                    sp.put(categoryListKeyByAgency(), it)
                })
                is Failure -> it
            }
        }
    }

    /**
     * Key built from the plain cache key, read during the move in init.
     */
    fun currentCategoryKey() = "current_category_${cacheKeyGenerator.getCacheKey()}"

    fun categoryListKey() = "current_category_list_${cacheKeyGenerator.getCacheKey()}"

    fun categoryListKeyByAgency() =
        "current_category_list_${cacheKeyGenerator.getUuidCacheKey()}"


    /**
     * Unlike loadCategories, this returns the product categories for the given id without writing
     * them to the cache.
     */
    override suspend fun loadProductCategories(categoryId: Long): ApiResult<List<CategoryEntity>> {
        return try {
            ResultMapper.mapResult(categoryApi.getProductCategories(categoryId = categoryId))
        } catch (cause: Throwable) {
            ResultMapper.mapException(cause)
        }.let {
            when (it) {
                is Success -> Success(it.data.records!!)
                is Failure -> it
            }
        }

    }
}

/*
 * Searches activities, sessions, products, child products and memberships through a lazily
 * resolved ProductService and wraps each outcome in ApiResult. Session mode from the shared
 * provider picks the status and item-type lists, and selected categories become id lists in the
 * request. Each call turns a thrown exception or a failed response into ApiResult.Failure.
 * fetchMemberships also loads the membership filter groups once through CategoryRepo, builds them
 * with buildCategoryFilters, keeps them in cachedCategories, and fails while that cache is empty.
 */
package app.product.filter

import provider.ProviderHolder
import app.product.service.CategoryFilterType
import app.product.service.ProductService
import app.util2.ApiError
import app.util2.ApiResult
import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.product.core.R
import com.pelvivio.lib.product.repo.domain.Category
import com.pelvivio.lib.product.repo.domain.CategoryFilterGroup
import com.pelvivio.lib.product.repo.domain.Location
import com.pelvivio.lib.product.repo.domain.Product
import com.pelvivio.lib.product.repo.domain.Status
import com.pelvivio.lib.product.repo.service.ChatActivityReq
import com.pelvivio.lib.product.repo.service.ProductItemType
import com.pelvivio.lib.product.repo.service.ProductPaginationReq

/**
 * ProductRepo - repository for product-related data.
 *
 * - fetchMemberships also loads and caches the membership filter groups via CategoryRepo.
 */
class ProductRepo {

    /**
     * Resolved on first access, which only happens inside the try blocks below, so a failure to
     * obtain the service comes back as a Failure instead of being thrown to the caller.
     */
    private val serviceLazy: Lazy<ProductService> = serviceProvider { ProductService::class.java }
    private val categoryRepo = CategoryRepo()

    /**
     * Stays null until a category load succeeds; this class never clears it, so after one success
     * fetchMemberships skips the category request for the life of this instance.
     */
    private var cachedCategories: List<CategoryFilterGroup>? = null

    /**
     * Search activities and sessions.
     */
    suspend fun fetchActivities(
        keyword: String,
        page: Int,
        categories: List<Category>,
        location: Location?,
    ): ApiResult<RecordsEntity<Product>> {
        // Session mode is read once per call and decides both the status list and the item type
        // sent below.
        val provider = ProviderHolder.sharedProvider
        val isSessionMode = provider.isSessionMode()

        val productIds: ArrayList<Long>?
        val categoryIds: ArrayList<Long>?

        if (categories.isEmpty()) {
            productIds = null
            categoryIds = null
        } else {
            // Example: categories A(id 5, productIds [10, 11]) and B(id 6, productIds null) give
            // categoryIds [5, 6] and productIds [10, 11].
            categoryIds = ArrayList()
            val allProductIds = ArrayList<Long>()
            for (category in categories) {
                categoryIds.add(category.id)
                category.productIds?.let { allProductIds.addAll(it) }
            }
            // If no selected category has product ids, the product list is sent as null rather
            // than empty, while the category ids are still sent.
            productIds = allProductIds.takeIf { it.isNotEmpty() }
        }
        categories.map { it.productIds }
        return try {
            val service = serviceLazy.value
            // The status codes are passed through unchanged and depend only on the mode.
            val memberships = if (isSessionMode) listOf(1, 3) else listOf(1)
            val itemTypes = if (isSessionMode) {
                listOf(ProductItemType.SESSION.value)
            } else {
                listOf(ProductItemType.ACTIVITY.value)
            }

            // The request carries the current time in milliseconds and the current user id, which
            // the product search below does not send.
            val req = ChatActivityReq(
                name = keyword,
                itemTypes = itemTypes,
                products = productIds,
                status = memberships,
                fromDt = System.currentTimeMillis(),
                userId = provider.currentUserId(),
                categoriesIn = categoryIds,
                page = page,
                locationId = location?.id,
            )
            val response = service.chatActivities(req, "ADVANCE")
            if (response.isSuccess()) {
                // A successful response with no body becomes an empty RecordsEntity that keeps the
                // requested page.
                ApiResult.Success(
                    response.data
                        ?: RecordsEntity(emptyList(), 0, 0, page, null, 0),
                )
            } else {
                // A failed response becomes a Failure holding the server message, or null if the
                // response has none.
                ApiResult.Failure(exception = Exception(response.message))
            }
        } catch (e: Exception) {
            // Covers service resolution and network errors alike.
            ApiResult.Failure(exception = e)
        }
    }

    /**
     * Search products: activities and programs, or all item types in session mode.
     */
    suspend fun fetchProducts(
        keyword: String,
        page: Int,
        categories: List<Category>,
        location: Location?,
        status: Status?,
    ): ApiResult<RecordsEntity<Product>> {
        val provider = ProviderHolder.sharedProvider
        val isSessionMode = provider.isSessionMode()

        val productIds: ArrayList<Long>?
        val categoryIds: ArrayList<Long>?

        if (categories.isEmpty()) {
            productIds = null
            categoryIds = null
        } else {
            // Category and product ids are gathered the same way as in fetchActivities.
            categoryIds = ArrayList()
            val allProductIds = ArrayList<Long>()
            for (category in categories) {
                categoryIds.add(category.id)
                category.productIds?.let { allProductIds.addAll(it) }
            }
            productIds = allProductIds.takeIf { it.isNotEmpty() }
        }
        categories.map { it.productIds }
        return try {
            val service = serviceLazy.value
            // An empty status value list is sent as null, so an empty Status and a null status
            // produce the same request.
            val statusValues = status?.values?.takeIf { it.isNotEmpty() }
            // Outside session mode only activities and programs are requested; in session mode the
            // item type filter is omitted.
            val itemTypes = if (!isSessionMode) {
                listOf(ProductItemType.ACTIVITY.value, ProductItemType.PROGRAM.value)
            } else {
                null
            }
            val req = ProductPaginationReq(
                name = keyword,
                itemTypes = itemTypes,
                products = productIds,
                categoriesIn = categoryIds,
                page = page,
                locationId = location?.id,
                status = statusValues,
            )
            val response = service.products(req, "ADVANCE")
            if (response.isSuccess()) {
                val data = response.data
                    ?: RecordsEntity(emptyList(), 0, 0, page, null, 0)
                ApiResult.Success(data)
            } else {
                ApiResult.Failure(exception = Exception(response.message))
            }
        } catch (e: Exception) {
            ApiResult.Failure(exception = e)
        }
    }

    /**
     * Fetch child products for a parent product and tag them with the parent id.
     * Returns the records list only.
     */
    suspend fun fetchChildProducts(
        parentId: Long,
    ): ApiResult<List<Product>> {
        return try {
            val service = serviceLazy.value
            val response = service.childProducts(parentId, "ADVANCE")
            if (response.isSuccess()) {
                // Records are changed in place before they are returned, so each child product
                // carries the parentId it was fetched for.
                response.data?.records?.forEach { it.parentId = parentId }
                // A null body or null records list gives an empty list, not a Failure.
                ApiResult.Success(response.data?.records ?: emptyList())
            } else {
                ApiResult.Failure(exception = Exception(response.message))
            }
        } catch (e: Exception) {
            ApiResult.Failure(exception = e)
        }
    }

    /**
     * Search membership products.
     * Internally manages CategoryFilterGroup cache via CategoryRepo; fails while no filters could be loaded.
     */
    suspend fun fetchMemberships(
        keyword: String,
        page: Int,
        filterId1: Long?,
        filterId2: Long?,
        filterId3: Long?,
        filterId4: Long?,
        filterId5: Long?,
    ): ApiResult<RecordsEntity<Product>> {
        return try {
            val service = serviceLazy.value
            // The "all" entry (-100) means no filter
            val getMembershipFilter = fun (id: Long?) = when (id) {
                // The -100 ids come from the "all" entries that buildCategoryFilters puts at the
                // head of each group. For example, -100 maps to null and 7 stays 7.
                null, -100L -> null
                else -> id
            }
            // The page size is fixed at 20. The membership request is sent before the filter
            // check, so it runs even when the filters later fail to load.
            val membershipRes = service.memberships(
                keyword = keyword,
                currentPage = page,
                pageSize = 20,
                filterId1 = getMembershipFilter(filterId1),
                filterId2 = getMembershipFilter(filterId2),
                filterId3 = getMembershipFilter(filterId3),
                filterId4 = getMembershipFilter(filterId4),
                filterId5 = getMembershipFilter(filterId5),
                itemType = ProductItemType.MEMBERSHIP.value,
                userId = ProviderHolder.sharedProvider.currentUserId(),
                siteId = "ADVANCE",
            )

            // Load category filters once and cache them
            if (cachedCategories == null) {
                // These four types match the ones buildCategoryFilters looks for.
                val types = listOf(
                    CategoryFilterType.PACKAGE_TYPE,
                    CategoryFilterType.PACKAGE,
                    CategoryFilterType.SITE,
                    CategoryFilterType.CENTER,
                )
                // On Failure the cache stays null, so the next call tries the load again.
                when (val result = categoryRepo.fetchCategoryGroups(types)) {
                    is ApiResult.Success -> cachedCategories = buildCategoryFilters(result.data)
                    is ApiResult.Failure -> {}
                }
            }

            // Success needs both a successful response and a loaded filter cache.
            if (membershipRes.isSuccess() && cachedCategories != null) {
                val data = membershipRes.data
                    ?: RecordsEntity(emptyList(), 0, 0, page, null, 0)
                ApiResult.Success(data)
            } else {
                // A missing cache gives ApiError(null) even when the membership response
                // succeeded; otherwise the server message is wrapped.
                ApiResult.Failure(
                    exception = if (cachedCategories != null) Exception(membershipRes.message)
                    else ApiError(null)
                )
            }
        } catch (e: Exception) {
            // Any thrown exception is replaced by ApiError(null), so the original cause does not
            // reach the caller.
            ApiResult.Failure(exception = ApiError(null))
        }
    }

    // =========================================================================
    // Membership filter helpers (used by fetchMemberships only)
    // =========================================================================

    companion object {
        /**
         * Build the membership filter groups: a status group first, then one group per
         * category type, each led by an "all" entry.
         */
        fun buildCategoryFilters(
            groups: List<CategoryFilterGroup>,
        ): ArrayList<CategoryFilterGroup> {
            // Groups are built in this order, and the status group is inserted in front of them at
            // the end.
            val types = listOf(
                CategoryFilterType.PACKAGE_TYPE,
                CategoryFilterType.PACKAGE,
                CategoryFilterType.SITE,
                CategoryFilterType.CENTER,
            )
            val categories = ArrayList<CategoryFilterGroup>()
            types.forEach { type ->
                val group = groups.firstOrNull { it.type == type.key }
                // The else branch covers CENTER, the only remaining type in the list.
                val allText = when (type) {
                    CategoryFilterType.PACKAGE -> ProviderHolder.sharedProvider.context.getString(
                        R.string.product_all_categories
                    )
                    CategoryFilterType.PACKAGE_TYPE -> ProviderHolder.sharedProvider.context.getString(
                        R.string.product_all_types)
                    CategoryFilterType.SITE -> ProviderHolder.sharedProvider.context.getString(
                        R.string.product_all_sites)
                    else -> ProviderHolder.sharedProvider.context.getString(
                        R.string.product_all_centers
                    )
                }
                // Id -100 is the value that fetchMemberships maps to "no filter".
                val allCategory = Category(
                    id = -100L,
                    name = allText,
                )
                // The "all" entry always comes first, followed by the server categories in their
                // original order.
                val items = arrayListOf<Category>().apply {
                    add(allCategory)
                    group?.categories?.let { addAll(it) }
                }
                // Title resource for the group header, chosen by type just like the "all" label.
                val strId = when (type) {
                    CategoryFilterType.PACKAGE_TYPE -> R.string.product_type
                    CategoryFilterType.PACKAGE      -> R.string.products_filter_category
                    CategoryFilterType.SITE         -> R.string.product_site
                    else                            -> R.string.product_center
                }
                // Each category group gets level 1 and has its "all" entry checked.
                categories.add(CategoryFilterGroup(type.key, strId, items, 1, allCategory))
            }

            // The open entry, id 1, is the status group's checked default. Closed is id 2 and all
            // statuses is -100.
            val openCategory = Category(
                id = 1, name = ProviderHolder.sharedProvider.context.getString(R.string.product_open),
            )
            val active = CategoryFilterGroup(
                type = "STATUS", titleRes = R.string.product_status,
                categories = listOf(
                    Category(
                        -100L, ProviderHolder.sharedProvider.context.getString(
                            R.string.product_all_status)),
                    openCategory,
                    Category(2L, ProviderHolder.sharedProvider.context.getString(
                        R.string.product_closed)),
                ),
                maxLevel = 2,
                checkedCategory = openCategory
            )
            // Inserting at index 0 moves the four category groups to positions 1 through 4, so the
            // result always holds five groups with STATUS first.
            categories.add(0, active)
            return categories
        }
    }
}

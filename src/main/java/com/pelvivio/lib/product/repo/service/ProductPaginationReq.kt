/*
 * Paged product query body for Gson, where page and pageSize are sent as current and size.
 */
package com.pelvivio.lib.product.repo.service

import com.google.gson.annotations.SerializedName as b

data class ProductPaginationReq(
    val name: String?,
    val itemTypes: List<Int>?,
    val products: List<Long>?,
    @b("categories_in")
    val categoriesIn: List<Long>?,
    @b("current")
    val page: Int,
    @b("location_id")
    val locationId: Long? = null,
    @b("status")
    val status: List<Int>? = null,
    @b("size")
    val pageSize: Int = 20,
)

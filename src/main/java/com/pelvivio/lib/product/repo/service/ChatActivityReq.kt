/*
 * Request body of filter and paging values for Gson; annotated fields go out under snake_case
 * keys, and page and pageSize go out as current and size.
 */
package com.pelvivio.lib.product.repo.service

import com.google.gson.annotations.SerializedName as b

data class ChatActivityReq(
    val name: String?,
    val itemTypes: List<Int>?,
    val products: List<Long>?,
    val status: List<Int> = listOf(1, 3),
    val fromDt: Long,
    @b("categories_in")
    val categoriesIn: List<Long>?,
    @b("current")
    val page: Int,
    @b("location_id")
    val locationId: Long? = null,
    @b("size")
    val pageSize: Int = 20,
    val userId: String? = null,
)

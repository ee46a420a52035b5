package com.pelvivio.link.category.api.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One category (or, for agencies without categories, one center) of the category list; a row
 * opens the schedule page of its id.
 */
@Parcelize
data class CategoryEntity(
    val id: Long = 0,
    val name: String? = null,
    val description: String? = null,
    @SerializedName("item_type")
    val itemType: Int = 0,
) : Parcelable

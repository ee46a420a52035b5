package com.pelvivio.lib.product.repo.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A product as the backend lists it: an activity, session, program or membership. Its categories
 * carry sites (itemType 8), centers (4) and other categories; roomJid is the chat room of an
 * activity that has one.
 */
data class Product(
    val id: Long,
    val name: String? = null,
    val itemType: Int? = null,
    /** 1 open, 2 closed. */
    val status: Int? = null,
    @SerializedName("preciseStatus") private val preciseStatusCode: Int? = null,
    val fromDt: Long? = null,
    val toDt: Long? = null,
    val cancelledDt: Long? = null,
    val categories: List<Category>? = null,
    val locations: List<Location>? = null,
    var parentId: Long? = null,
    var roomJid: String? = null,
) : Serializable {

    val preciseStatus: PreciseStatus?
        get() = preciseStatusCode?.let { PreciseStatus.values().getOrNull(it) }

    /** When a canceled product was canceled, as MM/dd/yyyy in the given time zone. */
    fun getCancelledTimeText(timeZoneId: String?): String? {
        val at = cancelledDt ?: return null
        if (preciseStatus != PreciseStatus.CANCELED) return null
        val format = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        timeZoneId?.let { format.timeZone = TimeZone.getTimeZone(it) }
        return format.format(Date(at))
    }

    fun sitesText(): String? = categoryNames { it == ItemType.SITE.code }

    fun centersText(): String? = categoryNames { it == ItemType.CENTER.code }

    fun categoriesText(): String? = categoryNames { it != ItemType.SITE.code && it != ItemType.CENTER.code }

    fun locationsText(): String? = locations?.mapNotNull { it.name }?.takeIf { it.isNotEmpty() }?.joinToString(", ")

    fun sitesContentDescription(): String = " Sites: " + (sitesText() ?: "")

    fun centersContentDescription(): String = " Centers: " + (centersText() ?: "")

    fun categoriesContentDescription(): String = " Categories: " + (categoriesText() ?: "")

    fun locationsContentDescription(): String = " Locations: " + (locationsText() ?: "")

    private fun categoryNames(ofType: (Int?) -> Boolean): String? =
        categories?.filter { ofType(it.itemType) }?.mapNotNull { it.name }?.takeIf { it.isNotEmpty() }?.joinToString(", ")

    companion object {
        /** The text a category stands for in other modules' lists. */
        @JvmStatic
        fun mapCategory(category: Category): String = category.name ?: ""

        @JvmStatic
        fun mapLocation(location: Location): String = location.name ?: ""

        /** A category under its kind, e.g. "Site: Downtown". */
        @JvmStatic
        fun mapSecondaryCategory(category: Category): String {
            val kind = category.itemTypeEnum?.name?.lowercase()?.replace('_', ' ')?.replaceFirstChar { it.uppercase() }
            return if (kind == null) mapCategory(category) else "$kind: ${mapCategory(category)}"
        }
    }
}

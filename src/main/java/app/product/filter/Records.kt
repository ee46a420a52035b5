package app.product.filter

import com.pelvivio.lib.product.repo.domain.Category

/** A category under another one, e.g. a group of a membership category. */
data class ProductCategory(val id: Long, val name: String?, val itemType: Int? = null)

/** A default filter group: its key and the categories it offers. */
data class FilterGroup(val key: String, val name: String?, val categories: List<Category>? = null)

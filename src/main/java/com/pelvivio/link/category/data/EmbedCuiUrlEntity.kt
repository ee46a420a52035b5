package com.pelvivio.link.category.data

/** The address of a product's embedded registration form. */
data class EmbedCuiUrlEntity(
    val url: String? = null,
)

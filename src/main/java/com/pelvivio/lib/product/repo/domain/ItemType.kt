package com.pelvivio.lib.product.repo.domain

/** The kinds of category a product carries; code is the backend's itemType. */
enum class ItemType(val code: Int) {
    CENTER(4),
    GROUP(5),
    PACKAGE_TYPE(6),
    PACKAGE(7),
    SITE(8),
}

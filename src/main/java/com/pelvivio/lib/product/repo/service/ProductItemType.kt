/*
 * Gives each product item type a fixed integer code; the codes are not contiguous.
 */
package com.pelvivio.lib.product.repo.service

enum class ProductItemType(val value: Int) {
    SESSION(0),
    ACTIVITY(2),
    PROGRAM(3),
    MEMBERSHIP(6)
}

package com.pelvivio.lib.product.repo.domain

/** The kinds of location the backend lists; value is the code it is asked for by. */
enum class LocationType(val value: Int) {
    FACILITY(1),
}

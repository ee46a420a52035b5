package com.pelvivio.lib.product.repo.domain

/** A product's detailed status; the backend sends the ordinal (preciseStatus). */
enum class PreciseStatus {
    CLOSED,
    OPEN,
    COMPLETED,
    ON_HOLD,
    DRAFT,
    TENTATIVE,
    PENDING,
    FULL,
    WAITLISTED,
    INACTIVE,
    CANCELED,
    RETIRED,
    DATE_CONFLICTED,
}

package com.pelvivio.link.category.repo.model

/** The answer to completing a reservation: whether the cart's reservation was completed. */
data class ReserveDone(
    val done: Boolean = false,
)

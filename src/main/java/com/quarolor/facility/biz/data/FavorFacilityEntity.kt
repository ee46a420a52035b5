package com.quarolor.facility.biz.data

/** A favourite facility of the customer; businessUuid names the center it belongs to. */
data class FavorFacilityEntity(
    val uuid: String,
    val businessUuid: String,
    val productId: Long = 0,
    val name: String? = null,
    val available: Boolean = true,
)

package com.quarolor.facility.repo.model

/** A facility of a center in the facility list; ranking and open status are filled in later. */
data class FacilityProduct(
    val id: Long,
    val name: String? = null,
    val capacity: Int? = null,
    var ranking: Int? = null,
    var openStatus: FacilityOpenStatus? = null,
)

package com.quarolor.facility.repo.model

/** The detail of a facility: whether it is a favourite and whether it is open now. */
data class FacilityDetail(
    val id: Long,
    val name: String? = null,
    val isFav: Boolean = false,
    val openStatus: FacilityOpenStatus? = null,
)

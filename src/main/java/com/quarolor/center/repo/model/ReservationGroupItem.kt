package com.quarolor.center.repo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A reservation group of a center (a set of facilities booked together), shown in the strip. */
@Parcelize
data class ReservationGroupItem(
    val id: Long,
    var name: String?,
) : Parcelable

package com.quarolor.center.repo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where a center is, for directions: its coordinates when known and its address line. */
@Parcelize
data class MapData(
    val latitude: Double?,
    val longitude: Double?,
    val address: String,
) : Parcelable

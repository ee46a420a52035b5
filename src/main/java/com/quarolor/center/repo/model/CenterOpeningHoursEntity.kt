package com.quarolor.center.repo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One day of a center's open hours, e.g. "Mon" with "6:00 AM - 9:00 PM" (null when closed). */
@Parcelize
data class CenterOpeningHoursEntity(
    val dayOfWeek: String? = null,
    val openTimes: String? = null,
) : Parcelable

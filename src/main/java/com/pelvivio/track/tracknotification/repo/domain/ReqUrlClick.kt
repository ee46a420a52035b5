/*
 * Parcelable data class carrying a customer notification UUID and a URL string.
 */
package com.pelvivio.track.tracknotification.repo.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReqUrlClick(
    val customerNotificationUuid: String = "",
    val url: String = ""
) : Parcelable

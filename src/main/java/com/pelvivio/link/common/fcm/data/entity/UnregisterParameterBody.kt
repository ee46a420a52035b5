/*
 * Holds the app name and registration id that Gson maps to the annotated keys.
 */
package com.pelvivio.link.common.fcm.data.entity

import com.google.gson.annotations.SerializedName

data class UnregisterParameterBody(
    @SerializedName("appName")
    val appName: String,
    @SerializedName("registrationId")
    val registrationId: String,
)

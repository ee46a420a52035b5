package com.pelvivio.link.common.fcm.data.entity

import json.JsonName

data class UnregisterParameterBody(
    @JsonName("appName")
    val appName: String,
    @JsonName("registrationId")
    val registrationId: String,
)

package com.pelvivio.link.common.feature.repo.domain

import app.network2.GsonHolder

/** One remote log line: the message and the signed-in customer it came from; sent as its JSON. */
data class Log(val message: String, val customerId: String) {
    override fun toString(): String = GsonHolder.gson.toJson(this)
}

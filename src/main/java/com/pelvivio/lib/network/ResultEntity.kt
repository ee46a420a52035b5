/*
 * Wraps a Gson-decoded server response, accepting alternate JSON keys for the payload and message,
 * and classifies it by its code string.
 */
package com.pelvivio.lib.network

import com.google.gson.annotations.SerializedName

data class ResultEntity<T>(
    @field:SerializedName(value = "data", alternate = ["result", "results"])
    val data: T? = null,
    val code: String?,
    @field:SerializedName(value = "message", alternate = ["errorString"])
    val message: String,
    val time: Long = 0,
    val success: Boolean? = null,
) {
    fun isSuccess(): Boolean {
        return code == "000000"
    }

    /**
     * 是否为有效服务器提示错误
     * 错误码为6位，且以90或03开头
     */
    fun isValidServerError(): Boolean {
        // For example "900123" qualifies, "9001" fails the length check, and a null code fails the
        // first check.
        return code != null && code.length == 6 && (code.startsWith("90") || code.startsWith("03"))
    }
}

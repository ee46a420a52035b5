/*
 * Stores a public URL and a token; getUrl adds locale, channel, token and redirect query
 * parameters to the URL, and returns null until both values are set.
 */
package com.pelvivio.link.login.native_.vm.sso

import android.net.Uri
import com.pelvivio.lib.arch.lang.LocalizationManager

data class SsoUrlCache(
    var publicUrl: String? = null,
    var token: String? = null) {

    /**
     * @return publicUrl with locale, channel and token query parameters, or null if publicUrl or token is empty
     */
    fun getUrl(): String? {
        if ((publicUrl == null || publicUrl!!.isEmpty()) || (token == null || token!!.isEmpty())) {
            return null
        }
        val locale = LocalizationManager.currentLangAndCountry()
        // The true flag becomes the string "true", and mapOf keeps this order when the entries are
        // appended as query parameters.
        val parameters: Map<String, Any> = mapOf("locale" to locale, "channel" to "mobilecui",
                "token" to token!!, "enable_local_redirect" to true)

        val builder: Uri.Builder = Uri.parse(publicUrl!!).buildUpon()
        parameters.forEach { (k, v) -> builder.appendQueryParameter(k, v.toString()) }
        val url = builder.build().toString()
        return url
    }
}

package com.pelvivio.link.common.feature.view.webview

/**
 * One cookie of a Set-Cookie style string as the cookie parser collects it: each attribute is
 * kept as written ("sid=abc", "Path=/", "Domain=.x.example", ...).
 */
class AlkCookieItemEntity {
    var name: String? = null
    var path: String? = null
    var domain: String? = null
    var expires: String? = null
    var secure: String? = null
    var httpOnly: String? = null
    var sameSite: String? = null
}

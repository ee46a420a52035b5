/*
 * Holds XMPP and REST server settings, each nullable so any can be missing.
 */
package com.pelvivio.lib.chat.login.repo.model

data class XMPPConfiguration(
    val xmppDomain: String?,
    val xmppPort: Int?,
    val serverHostName: String?,
    val httpPort: Int?,
    val restPort: Int?,
    val restProtocal: String?,
    val restApiHost: String?
)

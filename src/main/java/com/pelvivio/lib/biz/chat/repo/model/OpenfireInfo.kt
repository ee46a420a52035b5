package com.pelvivio.lib.biz.chat.repo.model

/**
 * Where the chat (XMPP) server is: the XMPP domain of the users' JIDs, and the host and port to
 * connect to.
 */
data class OpenfireInfo(
    val domain: String = "",
    val hostName: String = "",
    val hostPort: Int = 0
)

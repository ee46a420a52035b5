/*
 * Pairs a netid with a token as a value compared by content.
 */
package com.pelvivio.link.login.native_.vm.sso

data class SsoAuthParameter(val netid: String, val token: String)

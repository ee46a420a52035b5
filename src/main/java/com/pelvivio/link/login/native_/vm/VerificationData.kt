/*
 * Carries a name, an optional date of birth and an email as one value.
 */
package com.pelvivio.link.login.native_.vm

data class VerificationData(
        val firstName: String,
        val lastName: String,
        val dateOfBirth: String?,
        val email: String)

package com.pelvivio.link.user.repo.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One member of the customer's family (GET /portal/customers/family/members). */
@Parcelize
data class FamilyMemberEntity(
    val customerId: Int = 0,
    val firstName: String? = null,
    val lastName: String? = null,
    val isSelf: Boolean = false,
) : Parcelable {
    /** "First Last", leaving out a missing part. */
    fun displayName(): String = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
}

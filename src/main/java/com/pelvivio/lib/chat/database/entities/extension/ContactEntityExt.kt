@file:JvmName("ContactEntityExtKt")

package com.pelvivio.lib.chat.database.entities.extension

import com.pelvivio.lib.chat.database.entities.ContactEntity
import com.pelvivio.lib.chat.database.entities.GroupMemberEntity

/** The contact's first and last name, or the local part of its JID when it has none. */
fun ContactEntity.displayName(): String = nameOf(firstName, lastName, jabberId)

/** The initials shown in the contact's avatar (up to two letters). */
fun ContactEntity.nameForInitial(): String = initialsOf(displayName())

/** The member's nickname in the group, else the member's name, else the JID's local part. */
fun GroupMemberEntity.displayName(): String =
    nickName?.takeIf { it.isNotBlank() } ?: nameOf(firstName, lastName, memberJid)

fun GroupMemberEntity.nameForInitial(): String = initialsOf(nameOf(firstName, lastName, memberJid))

internal fun nameOf(firstName: String?, lastName: String?, jid: String?): String =
    listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
        .ifEmpty { jid.orEmpty().substringBefore('@') }

internal fun initialsOf(name: String): String =
    name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }

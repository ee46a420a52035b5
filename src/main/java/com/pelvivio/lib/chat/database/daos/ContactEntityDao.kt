/*
 * Contact table access. Every method suspends, so the methods are called from coroutines, as
 * ContactRepo does.
 */
package com.pelvivio.lib.chat.database.daos

import com.pelvivio.lib.chat.database.entities.ContactEntity

interface ContactEntityDao {
    suspend fun insert(entity: ContactEntity)
    suspend fun update(entity: ContactEntity)
    suspend fun delete(entity: ContactEntity)
    suspend fun insertContactEntities(contactEntities: List<ContactEntity>)
    /**
     * Null when no row has that JID; ContactRepo then names the contact from the JID's local part.
     */
    suspend fun findContactBy(jabberId: String): ContactEntity?
    suspend fun findContactBy(contactId: Long): ContactEntity?
    suspend fun allContacts(): List<ContactEntity>
    suspend fun deleteAllContacts()
    /**
     * userId is the table's key, so this removes at most one row.
     */
    suspend fun deleteContactBy(userId: Long)
}

package com.pelvivio.lib.chat.contacts.repo

import com.pelvivio.lib.chat.contacts.repo.model.ContactItem
import com.pelvivio.lib.chat.database.ChatDatabase
import com.pelvivio.lib.chat.database.entities.ContactEntity
import com.pelvivio.lib.chat.oneone.OneOneMessageRepo

/**
 * The user's one-to-one chat contacts (the contact table) and their message history.
 */
class ContactRepo(daoSession: ChatDatabase, private val oneOneMessageRepo: OneOneMessageRepo) {
    private val dao = daoSession.contactEntityDao()

    suspend fun findContactBy(jabberId: String): ContactEntity? = dao.findContactBy(jabberId)

    /** The contact as a chat partner; one not in the table is named by its JID's local part. */
    suspend fun getContactItem(jabberId: String): ContactItem {
        val contact = dao.findContactBy(jabberId)
        val name = listOfNotNull(contact?.firstName, contact?.lastName).joinToString(" ")
        return ContactItem(jabberId, name.ifEmpty { jabberId.substringBefore('@') })
    }

    suspend fun saveContacts(contacts: List<ContactEntity>) = dao.insertContactEntities(contacts)

    /** Brings each contact's conversation up to date from the server's message archive. */
    suspend fun loadMessageHistoryForAllContacts() {
        dao.allContacts().mapNotNull { it.jabberId }.forEach { oneOneMessageRepo.loadMessageHistory(it) }
    }
}

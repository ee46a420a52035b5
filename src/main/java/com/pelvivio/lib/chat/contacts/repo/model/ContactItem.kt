package com.pelvivio.lib.chat.contacts.repo.model

/** A one-to-one chat partner: bare JID and the name shown for it. */
data class ContactItem(val jabberId: String, val displayName: String)

package com.pelvivio.lib.chat.model

/** An entry of the conversation list: a group room or a person chatted with one-to-one. */
interface Conversationable

/*
 * Chat list response that keeps group rooms and private chat users in separate lists.
 */
package com.pelvivio.lib.biz.chat.repo.model

data class ChatListResp(
    val groupChat: List<ChatRoom>,
    val privateChat: List<ChatUser>
)

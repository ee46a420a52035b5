package com.quarolor.chat.repo.model

/** Body of the call that sets a member's nickname (alias) in a group. */
data class NickNameReq(val roomId: String, val personId: String, val alias: String)

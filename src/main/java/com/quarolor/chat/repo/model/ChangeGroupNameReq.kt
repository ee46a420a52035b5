package com.quarolor.chat.repo.model

/** Body of the rename call for a custom group. */
data class ChangeGroupNameReq(val roomId: String, val groupName: String)

package com.pelvivio.lib.biz.chat.repo.model

/**
 * How a member row is shown in the group settings: NEW (just synced in), INACTIVE (no longer on
 * the activity's roster) or ACTIVE.
 */
enum class RoomMemberType {
    NEW, INACTIVE, ACTIVE
}

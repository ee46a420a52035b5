package com.pelvivio.lib.chat.database.daos;

import com.pelvivio.lib.biz.chat.GroupSettingsFragment;
import com.pelvivio.lib.biz.chat.repo.model.BlockMemberReq;
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom;
import com.pelvivio.lib.biz.chat.repo.model.RoomMember;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1: a group member row's block button (ChatMemberListAdapter.chatDao): the member's block in
 * the room flips through the group settings' view model; the answer updates the row.
 */
public final class MemberClickDispatcher implements Function1<Object, Object> {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MemberClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            default: {
                GroupSettingsFragment fragment = (GroupSettingsFragment) target;
                ChatRoom room = (ChatRoom) payload;
                RoomMember member = (RoomMember) value;
                fragment.getViewModel().getBlockMemberEvent()
                        .setValue(new BlockMemberReq(room.getOpenfireRoomJid(), member, !member.getBlock()));
                return Unit.INSTANCE;
            }
        }
    }
}

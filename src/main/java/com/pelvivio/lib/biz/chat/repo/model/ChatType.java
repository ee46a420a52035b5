package com.pelvivio.lib.biz.chat.repo.model;

/**
 * The kind of a chat. Written in Java because Kotlin callers read both {@code .type} and
 * {@code .getType()}. The codes are what the backend sends in a room's {@code type}; 0 (a room
 * that is not bound yet) matches none of them.
 */
public enum ChatType {
    /** A group that a user made and named (rename, nicknames, add members). */
    CUSTOM(1),
    /** The group of an activity (its instructor, admins and enrolled customers). */
    ACTIVITY(2),
    /** A one-to-one chat. */
    PRIVATE(3);

    private final int type;

    ChatType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

package com.pelvivio.lib.biz.chat.repo.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivio.lib.biz.chat.R;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * A member of a group chat, as the backend sends it in a room's member list. Written in Java
 * because Kotlin callers use both the property form ({@code member.roomMemberType = ...}) and the
 * setter form ({@code setRoomMemberType(...)}). Two members are equal when their JIDs are.
 */
public class RoomMember implements Parcelable {
    private long userId;
    private String userJid;
    private String firstName;
    private String lastName;
    private String nickName;
    /** One of the {@link AccountType} codes. */
    private int accountType;
    /** The room's admin: the owner of a custom group, or an agency admin in an activity group. */
    private boolean admin;
    private boolean block;
    /** Family members under this member's account. */
    private List<RoomMember> subMembers;
    private RoomMemberType roomMemberType = RoomMemberType.ACTIVE;

    public RoomMember() {
    }

    public RoomMember(long userId, String userJid, String firstName, String lastName, int accountType) {
        this.userId = userId;
        this.userJid = userJid;
        this.firstName = firstName;
        this.lastName = lastName;
        this.accountType = accountType;
    }

    public long getUserId() { return userId; }
    public String getUserJid() { return userJid; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public int getAccountType() { return accountType; }
    public boolean getBlock() { return block; }
    public void setBlock(boolean block) { this.block = block; }
    public List<RoomMember> getSubMembers() { return subMembers; }
    public RoomMemberType getRoomMemberType() { return roomMemberType; }
    public void setRoomMemberType(RoomMemberType roomMemberType) { this.roomMemberType = roomMemberType; }

    public boolean isAdmin() { return admin; }
    public boolean isCustomer() { return accountType == AccountType.ACCOUNT_TYPE_CUSTOMER; }
    public boolean isInstructor() { return accountType == AccountType.ACCOUNT_TYPE_INSTRUCTOR; }
    public boolean isMember() { return accountType == AccountType.ACCOUNT_TYPE_MEMBER; }

    /** The nickname set in the group, else "first last". */
    public String name() {
        if (nickName != null && !nickName.trim().isEmpty()) {
            return nickName.trim();
        }
        return fullName(firstName, lastName);
    }

    public boolean noName() {
        return name().isEmpty();
    }

    /** Up to two capital initials of the name, e.g. "Ann Lee" gives "AL". */
    public String getNameInitial() {
        return initials(name());
    }

    /**
     * The line shown under a group message's author: the role (instructor, admin or, in a custom
     * group, owner), else, for viewers allowed to see it, the family members under the account.
     */
    public String additionalInfo(Context context, boolean canViewFamilyRelationship, int chatType) {
        if (isInstructor()) {
            return context.getString(R.string.chat_instructor);
        }
        if (isAdmin()) {
            return context.getString(chatType == ChatType.CUSTOM.getType() ? R.string.chat_group_owner : R.string.chat_admin);
        }
        if (canViewFamilyRelationship && subMembers != null && !subMembers.isEmpty()) {
            StringBuilder names = new StringBuilder();
            for (RoomMember sub : subMembers) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(sub.name());
            }
            return names.toString();
        }
        return null;
    }

    /** The key members are ordered by: the name, case folded. */
    public static String transform(RoomMember member) {
        return member.name().toLowerCase(Locale.ROOT);
    }

    static String fullName(String first, String last) {
        StringBuilder b = new StringBuilder();
        if (first != null) b.append(first.trim());
        if (last != null && !last.trim().isEmpty()) {
            if (b.length() > 0) b.append(' ');
            b.append(last.trim());
        }
        return b.toString();
    }

    static String initials(String name) {
        StringBuilder b = new StringBuilder();
        for (String part : name.trim().split("\\s+")) {
            if (!part.isEmpty() && b.length() < 2) {
                b.appendCodePoint(Character.toUpperCase(part.codePointAt(0)));
            }
        }
        return b.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoomMember && Objects.equals(userJid, ((RoomMember) o).userJid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(userJid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(userId);
        out.writeString(userJid);
        out.writeString(firstName);
        out.writeString(lastName);
        out.writeString(nickName);
        out.writeInt(accountType);
        out.writeInt(admin ? 1 : 0);
        out.writeInt(block ? 1 : 0);
        out.writeTypedList(subMembers);
        out.writeString(roomMemberType == null ? null : roomMemberType.name());
    }

    public static final Creator<RoomMember> CREATOR = new Creator<RoomMember>() {
        @Override
        public RoomMember createFromParcel(Parcel in) {
            RoomMember m = new RoomMember(in.readLong(), in.readString(), in.readString(), in.readString(), 0);
            m.nickName = in.readString();
            m.accountType = in.readInt();
            m.admin = in.readInt() == 1;
            m.block = in.readInt() == 1;
            m.subMembers = in.createTypedArrayList(CREATOR);
            String type = in.readString();
            m.roomMemberType = type == null ? null : RoomMemberType.valueOf(type);
            return m;
        }

        @Override
        public RoomMember[] newArray(int size) {
            return new RoomMember[size];
        }
    };
}

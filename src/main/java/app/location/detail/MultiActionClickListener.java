/*
 * Performs one of five click actions over a pair of objects, chosen by mode: opening the event
 * extra-info screen for a meeting, launching a member picker that excludes a chat room's current
 * members, reporting a member row click with its adapter position, removing a selected member
 * chip, or opening the reservation group screen with a list of items. Both parameters are cast
 * according to the mode only inside onClick, so they must match the pairing documented on the
 * fields.
 */
package app.location.detail;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvivio.lib.biz.chat.GroupSettingsFragment;
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom;
import com.pelvivio.lib.biz.chat.repo.model.ChatUser;
import com.pelvivio.lib.biz.chat.repo.model.RoomMember;
import com.pelvivio.link.location.repo.OnlineMeetingEntity;
import com.pelvivio.link.location.view.OnlineEventView;
import com.pelvivio.link.location.view.VirtualEventAdditionInfoActivity;
import com.quarolor.facility.view.ReservationGroupActivity;
import com.quarolor.facility.view.ReservationGroupView;

import java.util.ArrayList;
import java.util.List;

import member.MemberAdapter;
import chatui.GroupSettingsListener;

import androidx.activity.result.ActivityResultLauncher;

import chatui.SelectedUserChipAdapter;

public final class MultiActionClickListener implements View.OnClickListener {
    // selects which of the click actions below this listener performs
    public final int mode;
    /**
     * Mode 0: OnlineEventView, OnlineMeetingEntity. Mode 1: GroupSettingsFragment, ChatRoom. Mode
     * 2: MemberViewHolder, ChatUser. Mode 3: SelectedUserChipAdapter, RoomMember. Any other mode:
     * ReservationGroupView, List.
     */
    public final Object parameter1, parameter2;

    public MultiActionClickListener(int mode, Object parameter1, Object parameter2) {
        this.mode = mode;
        this.parameter1 = parameter1;
        this.parameter2 = parameter2;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                OnlineEventView eventView = (OnlineEventView) parameter1;
                OnlineMeetingEntity meetingEntity = (OnlineMeetingEntity) parameter2;
                Context context = eventView.getContext();
                Intent intent = new Intent(context, VirtualEventAdditionInfoActivity.class);
                // The meeting travels as an intent extra under the key "meeting", which is the key
                // the opened screen has to read it back from.
                intent.putExtra("meeting", meetingEntity);
                context.startActivity(intent);
                break;
            }
            case 1: {
                GroupSettingsFragment fragment = (GroupSettingsFragment) parameter1;
                ChatRoom room = (ChatRoom) parameter2;

                GroupSettingsListener listener = fragment.getListener();
                // Without a listener on the fragment the click does nothing; the room's Openfire
                // JID is passed as the picker's owner argument.
                if (listener != null) {
                    ActivityResultLauncher<Intent> launcher = fragment.getPickerLauncher();
                    String owner = room.getOpenfireRoomJid();
                    List<RoomMember> currentMembers = room.getMembers();
                    // collectionSizeOrDefault presizes the list to the member count, or to 10 when
                    // the members are not a Collection.
                    ArrayList<String> currentMemberJids = new ArrayList<>(
                            CollectionsKt.collectionSizeOrDefault(currentMembers, 10)
                    );

                    // Null user JIDs are mapped to "" here and dropped by the next loop, so
                    // members with JIDs [a, null, b] yield exceptions [a, b]; duplicate JIDs are
                    // kept.
                    for (RoomMember member : currentMembers) {
                        String jid = member.getUserJid();
                        if (jid == null) jid = "";
                        currentMemberJids.add(jid);
                    }

                    ArrayList<String> exceptions = new ArrayList<>();
                    for (String jid : currentMemberJids) {
                        if (jid.length() > 0) {
                            exceptions.add(jid);
                        }
                    }
                    listener.launchMemberPicker(launcher, owner, exceptions);
                }
                break;
            }
            // The case order in the source has no effect, because the switch matches on the mode
            // value alone.
            case 3: {
                SelectedUserChipAdapter repo = (SelectedUserChipAdapter) parameter1;
                RoomMember member = (RoomMember) parameter2;
                repo.getOnRemove().invoke(member);
                break;
            }
            case 2: {
                MemberAdapter.MemberViewHolder holder = (MemberAdapter.MemberViewHolder) parameter1;
                ChatUser item = (ChatUser) parameter2;
                // The position is read at click time; RecyclerView reports NO_POSITION (-1) when
                // the holder is not bound to an adapter item.
                holder.onItemClick.invoke(holder.getAbsoluteAdapterPosition(), item);
                break;
            }
            default: {
                ReservationGroupView groupView = (ReservationGroupView) parameter1;
                List items = (List) parameter2;
                Context context = groupView.getContext();
                // A null list becomes an empty one, so the extra is always present; it is copied
                // into an ArrayList because putParcelableArrayListExtra takes only ArrayList, and
                // its elements must be Parcelable.
                List itemList = items == null ? EmptyList.INSTANCE : items;
                Intent intent = new Intent(context, ReservationGroupActivity.class);
                intent.putParcelableArrayListExtra("KEY_RESERVATION_ITEMS", new ArrayList(itemList));
                context.startActivity(intent);
                break;
            }
        }
    }
}

/*
 * A base bottom sheet that shows a chat group's settings: mute switch, member list, member sync,
 * nickname and group name changes, and dismissing the group. onViewCreated expands the sheet,
 * binds the room from the view model, builds the member adapter, and registers every result
 * observer on viewLifecycleOwner, so the observers stop when the view is destroyed. binding exists
 * only between onCreateView and onDestroyView, and each binding!! access outside that window
 * throws. Custom groups list all members and refresh them when a reload result arrives. Other
 * group types drop admins from the list.
 */
package com.pelvivio.lib.biz.chat

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import callbacks.ChatMemberActionsHandler
import callbacks.DismissChatRoomHandler
import callbacks.SyncMembersClickListener
import callbacks.SyncingMemberHandler
import app.chat.binding.FragmentGroupSettingsBinding
import app.util2.ApiResult
import com.pelvivio.lib.arch.weidgets.ActiveToast
import com.pelvivio.lib.arch.weidgets.ErrorHelper
import com.pelvivio.lib.biz.chat.vm.GroupSettingsVM.ChangeNickNameParam
import chatui.ChangeGroupNameHandler
import chatui.GroupSettingsListener
import chatui.MemberActions
import chatui.MuteCheckedListener
import chatui.ViewResultHandler
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.page.ContentPageBottomSheetFragment
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.ChatType
import com.pelvivio.lib.biz.chat.repo.model.RoomMember
import com.pelvivio.lib.biz.chat.repo.model.RoomMemberType
import com.pelvivio.lib.biz.chat.vm.GroupSettingsVM
import com.pelvivio.lib.chat.database.daos.MemberClickDispatcher
import com.pelvivio.lib.chat.database.daos.MemberOptionsDialogHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import groups.RoomActionDispatcher
import handlers.SettingsClickHandler
import results.PickerResultCallback
import sync.BlockMemberResultHandler
import app.lambda.OneArgDispatcher

abstract class GroupSettingsFragment : ContentPageBottomSheetFragment() {
    /**
     * The launcher is registered in a field initializer, because AndroidX requires
     * registerForActivityResult to be called before the fragment is created.
     */
    val pickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PickerResultCallback(this)
    )
    var memberActions: MemberActions? = null
    var listener: GroupSettingsListener? = null
    /**
     * binding is non-null only from onCreateView until onDestroyView.
     */
    var binding: FragmentGroupSettingsBinding? = null
    lateinit var adapter: ChatMemberListAdapter<Any>
    abstract val viewModel: GroupSettingsVM

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        binding = FragmentGroupSettingsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding releases the destroyed view tree while the fragment object itself
        // may live on.
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // listener stays null unless the host activity implements GroupSettingsListener.
        if (activity is GroupSettingsListener) {
            listener = activity
        }
        binding!!.lifecycleOwner = viewLifecycleOwner
        val dialog = dialog
        // The sheet opens fully expanded instead of at its peek height.
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            if (behavior != null) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        val room = viewModel.chatRoom
        binding!!.chatRoom = room
        binding!!.userJid = viewModel.userJId
        val muteCheckedListener = MuteCheckedListener(this, room)
        // The checked state is set before the listener is attached, so showing the stored mute
        // value does not fire a mute change.
        binding!!.muteSwitch.isChecked = room.mute
        binding!!.muteSwitch.setOnCheckedChangeListener(muteCheckedListener)
        binding!!.settingsClickListener = SettingsClickHandler(4, this)
        // Only a literal true passes true; both null and false become false.
        binding!!.resultListener = { handleResult(this, it == true) }
        binding!!.roomActionListener = RoomActionDispatcher(1, this, room)
        viewModel.muteResult.observe(viewLifecycleOwner, FunctionObserver(
            ViewResultHandler(this, room, muteCheckedListener)
        ))
        // The user counts as admin as a custom-group admin or as an activity-group instructor or
        // admin, and the adapter gets that flag.
        val isGroupAdmin = room.isCustomGroupAdmin(viewModel.userJId)
                || room!!.isActivityGroupInstructorOrAdmin(viewModel.userJId)
        adapter = ChatMemberListAdapter(viewLifecycleOwner, isGroupAdmin
        ,   viewModel.userJId, room!!.type, layoutInflater
        ,   MemberOptionsDialogHandler(1, this, room)
        ,   MemberClickDispatcher(1, this, room))
        // Custom groups sort every member, while other types first drop admins. Example: an
        // activity group with 5 members, 1 of them an admin, lists 4 rows.
        val sortedMembers: List<RoomMember> =
            if (room!!.type == ChatType.CUSTOM.type) {
                ChatRoom.sortCustomChatGroupMembers(room!!.members, viewModel.userJId)
            } else {
                // Non-custom groups list only the members that are not admins
                val members = room!!.members.filter { !it.isAdmin }
                ChatRoom.sortActivityChatGroupMembers(members, viewModel.userJId)
            }
        // Every listed member is marked ACTIVE before the list reaches the adapter.
        for (roomMember in sortedMembers) {
            roomMember.setRoomMemberType(RoomMemberType.ACTIVE)
        }
        adapter.members = sortedMembers
        // The whole list was replaced, so a full refresh is used rather than item-level
        // notifications.
        adapter.notifyDataSetChanged()
        binding!!.memberList.adapter = adapter
        viewModel.changeNickName.observe(viewLifecycleOwner, FunctionObserver(
            { onNickNameChanged(it as Pair<*, *>) }
        ))
        viewModel.changeGroupName.observe(viewLifecycleOwner, FunctionObserver(
            ChangeGroupNameHandler(this, room)
        ))
        binding!!.syncMembersText.text = getString(R.string.chat_sync_members).unify()
        binding!!.syncMembersLayout.setOnClickListener(SyncMembersClickListener(1, this, room))
        viewModel.syncingMember.observe(viewLifecycleOwner, FunctionObserver(
            SyncingMemberHandler(5, this)
        ))
        // canSyncMember and customerGroupOperationsEnabled are computed once here from the room;
        // showMembers does not recompute them.
        binding!!.canSyncMember = room!!.canSyncMember(viewModel.userJId)
        binding!!.customerGroupOperationsEnabled = room!!.customerGroupOperationsEnabled(viewModel.userJId)
        binding!!.memberActionsListener = ChatMemberActionsHandler(1, this)
        val listener = OneArgDispatcher(4, this)
        viewModel.syncMemberResult.observe(viewLifecycleOwner, FunctionObserver(listener))
        val blockMemberResult = BlockMemberResultHandler(4, this)
        viewModel.blockMemberResult.observe(viewLifecycleOwner, FunctionObserver(blockMemberResult))

        // Only custom groups observe reloads; a successful result is cast to ChatRoom and shown,
        // while a failure is ignored here.
        if (room!!.type == ChatType.CUSTOM.type) {
            viewModel.reloadChatRoomMemberListResult
                .observe(viewLifecycleOwner, FunctionObserver { (it as ApiResult<*>).onSuccess { room -> showMembers(room as ChatRoom) } })
        }
        val dismissChatRoom = viewModel.dismissChatRoom
        dismissChatRoom.observe(viewLifecycleOwner, FunctionObserver(
            DismissChatRoomHandler(2, this, room)
        ))
    }

    /*
     * What the sheet does with its answers (the bodies of the dispatchers ViewActionCallback 6,
     * ScreenEventHandler 6 / ResultHandler2 3 and ClickHandler 4,
     * which wait for other areas' screens).
     */

    /** The nickname answer: the member's row shows it, or the failure shows. */
    fun onNickNameChanged(payload: Pair<*, *>): Any {
        // payload.first is the ChangeNickNameParam, which carries the row position, and
        // payload.second is the API result.
        when (val result = payload.second as ApiResult<*>) {
            is ApiResult.Success -> {
                // Only the changed member's row is redrawn.
                adapter.notifyItemChanged((payload.first as ChangeNickNameParam).position)
                ActiveToast.showSuccess(requireActivity(), getString(R.string.chat_updated_successfully).unify())
            }
            is ApiResult.Failure -> ErrorHelper(requireActivity(), result.error).showError()
        }
        // Unit is returned so the method fits callers that expect an Any result.
        return Unit
    }

    /** The room as the backend has it now (after people were added): its name and members show. */
    fun showMembers(room: ChatRoom) {
        binding!!.chatRoom = room
        // This is the same sort and admin filter as in onViewCreated, so the order stays the same
        // after a reload.
        val members = if (room.type == ChatType.CUSTOM.type) {
            ChatRoom.sortCustomChatGroupMembers(room.members, viewModel.userJId)
        } else {
            ChatRoom.sortActivityChatGroupMembers(room.members.filter { !it.isAdmin }, viewModel.userJId)
        }
        members.forEach { it.roomMemberType = RoomMemberType.ACTIVE }
        adapter.members = members
        adapter.notifyDataSetChanged()
    }

    /** Dismisses the group on the backend (the owner confirmed). */
    fun dismissGroup() {
        // The waiting text goes to the view model; the outcome arrives through the dismissChatRoom
        // stream observed in onViewCreated.
        viewModel.dismissChatRoom(getString(R.string.chat_please_wait))
    }
}

/*
 * Lists a chat room's members, mixing RoomMember rows with section header rows for any other item,
 * and lets a block toggle update the list in place. getItemViewType gives 0 to a RoomMember and 1
 * to everything else, getCellLayoutBinding maps those numbers to a member cell or an inactive
 * section header, and onBindViewHolderBinding fills member cells with flags, click handlers and an
 * optional nested list of sub members. The constructor values showCustomerOptions, displayMode and
 * userJid decide what each member cell shows, and toggleBlock flips one member's block flag before
 * redrawing everything.
 */
package com.pelvivio.lib.biz.chat

import app.bootstrap.ItemBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.chat.binding.ListCellInactiveSectionHeaderBinding
import app.chat.binding.ListCellMemberBinding
import app.action.MemberAction
import app.chat.binding.AbstractMemberItemBinding
import com.pelvivio.lib.arch.recyclerview.ItemRecyclerViewAdapter
import chatui.MemberBlockClickHandler
import chatui.MemberOptionClickHandler
import com.pelvivio.lib.arch.recyclerview.BasicViewBindingAdapter
import com.pelvivio.lib.arch.recyclerview.MultipleViewBindingAdapter
import com.pelvivio.lib.biz.chat.repo.model.RoomMember
import com.pelvivio.lib.biz.chat.repo.model.RoomMemberType

class ChatMemberListAdapter<T>(
    val lifecycleOwner: LifecycleOwner,
    val showCustomerOptions: Boolean,
    val userJid: String,
    val displayMode: Int,
    val layoutInflater: LayoutInflater,
    val imageLoader: (Any?) -> Any?,
    val chatDao: (Any?) -> Any?
) : MultipleViewBindingAdapter<T>() {

    /**
     * Items are read by position; anything that is not a RoomMember renders as a section header
     * with no data bound to it.
     */
    var members: List<Any> = listOf()

    /**
     * Finds the first RoomMember whose userJid matches, flips its block flag and redraws; when
     * nothing matches, the list and screen stay as they are.
     */
    fun toggleBlock(userJid: String) {
        val items = members.toMutableList()
        var roomMember: RoomMember? = null
        for (i in items) {
            if (i is RoomMember && i.userJid == userJid) {
                roomMember = i
                break
            }
        }
        if (roomMember != null) {
            // toMutableList copies only the list, so the flag is flipped on the very object the
            // previous list also holds, and that list sees the new value too.
            val index = items.indexOf(roomMember)
            roomMember.block = !roomMember.block
            if (index >= 0 && index < items.size) {
                items[index] = roomMember
            }
            // notifyDataSetChanged rebinds every row, so every block button and position-based
            // handler is refreshed.
            members = items;
            notifyDataSetChanged()
        }
    }

    override fun getCellLayoutBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            // 0 matches the value getItemViewType returns for a RoomMember.
            0 -> //member
                ListCellMemberBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            else -> //inactive section header
                ListCellInactiveSectionHeaderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
        }
    }

    override fun getItemCount(): Int = members.size

    override fun getItemViewType(position: Int): Int {
        val item = members[position]
        return when (item) {
            is RoomMember ->
                0
            else ->
                1
        }
    }

    override fun onBindViewHolderBinding(binding: ViewDataBinding, position: Int) {
        if (binding is ListCellMemberBinding) {
            val member = members[position] as RoomMember
            val contentView = binding.root;
            binding.apply {
                this.member = member
                this.displayMode = this@ChatMemberListAdapter.displayMode
                // Marks the logged-in user's own row by exact string comparison of jids.
                this.isSelf = userJid == member.userJid
                this.name = member.name()
                // The options button gets its own spoken label, a format string filled with the
                // member's name.
                optionsButton.contentDescription = contentView.context.getString(
                    R.string.chat_member_options_format,
                    member.name()
                )
                // The handler keeps the position from bind time; a later full redraw rebinds it
                // with the current one.
                this.optionsClickListener =
                    MemberOptionClickHandler(
                        this@ChatMemberListAdapter,
                        position,
                        member
                    )
                this.blockClickListener = MemberBlockClickHandler(
                    0,
                    this@ChatMemberListAdapter,
                    member
                )
                // NEW and INACTIVE each turn on one badge and any other type shows neither, so the
                // two flags are never both true.
                when (member.roomMemberType) {
                    RoomMemberType.NEW -> {
                        this.showNew = true
                        this.showInactive = false
                    }
                    RoomMemberType.INACTIVE -> {
                        this.showNew = false
                        this.showInactive = true
                    }
                    else -> {
                        this.showNew = false
                        this.showInactive = false
                    }
                }
                // Actions appear only when customer options are on and the member is a customer or
                // a member.
                this.showActions = showCustomerOptions && (member.isCustomer() || member.isMember())
                val subMembers = member.subMembers
                // Sub members show only with customer options on and a non-null, non-empty list;
                // each bind builds a new nested adapter that uses the child cell layout.
                if (showCustomerOptions && subMembers != null && subMembers.any()) {
                    this.showSubMembers = true
                    subMemberList.adapter = BasicViewBindingAdapter<RoomMember, AbstractMemberItemBinding>(
                        this@ChatMemberListAdapter.lifecycleOwner,
                        member.subMembers ?: listOf(),
                        layoutId = R.layout.chat_biz_list_cell_member_child,
                        itemBinder = ItemBinder(1, this@ChatMemberListAdapter) as (AbstractMemberItemBinding, Int, RoomMember, ItemRecyclerViewAdapter) -> Unit
                    )
                } else {
                    this.showSubMembers = false
                }
                executePendingBindings()
            }
        } else {
            // Header rows bind no data; only the pending bindings are flushed.
            binding.apply {
                executePendingBindings()
            }
        }

    }
}

/*
 * Shows a conversation list that mixes group rooms and one-to-one users, picking a row layout by
 * each item's class and filling that row's data binding and its spoken description.
 * getItemViewType gives 0 to a ChatRoom and 1 to anything else, getCellLayoutBinding turns that
 * number into a ConversationItemBinding or a UserItemBinding, and onBindViewHolderBinding branches
 * on the binding it receives and casts the item at that position to match. All three read the
 * conversations list by position, so they agree only while it holds the same items across those
 * calls.
 */
package com.pelvivio.lib.biz.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.chat.binding.ConversationItemBinding
import app.chat.binding.UserItemBinding
import android.view.View
import com.pelvivio.lib.arch.recyclerview.MultipleViewBindingAdapter
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.ChatType
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.biz.chat.weidgets.MessageDateFormat
import com.pelvivio.lib.chat.model.Conversationable
import viewmodel.RoomClickHandler

/**
 * Rows are chosen by each item's runtime class rather than by T, since conversations holds plain
 * Conversationable values; cellListener receives the ChatUser of a tapped user row.
 */
class ChatConversationAdapter<T : Conversationable>(
    val currentUserJId: String,//登录用户
    val layoutInflater: LayoutInflater,
    val dateFormat: MessageDateFormat,
    @JvmField val cellListener: (Any?) -> Any?
) : MultipleViewBindingAdapter<T>() {

    /**
     * The default setter does not notify the adapter, so assigning a new list does not redraw by
     * itself; a position past the end of this list throws in every lookup below.
     */
    var conversations: List<Conversationable> = listOf()

    override fun getCellLayoutBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            // 0 must match the value getItemViewType gives a ChatRoom; any other number inflates
            // the user row.
            0 -> //room
                ConversationItemBinding.inflate(layoutInflater, parent, false)
            else -> //single
                UserItemBinding.inflate(layoutInflater, parent, false)
        }
    }

    override fun getItemCount(): Int = conversations.size

    override fun getItemViewType(position: Int): Int {
        val item = conversations[position]
        // A ChatRoom gets 0 and every other Conversationable gets 1, which the bind step casts to
        // ChatUser, so any third kind of item fails that cast.
        return when (item) {
            is ChatRoom ->
                0
            else -> //single
                1
        }
    }

    override fun onBindViewHolderBinding(binding: ViewDataBinding, position: Int) {
        if (binding is ConversationItemBinding) {
            val room = conversations[position] as ChatRoom
            val contentView = binding.getRoot()
            // The logged-in user's id serves as the title: it is bound as the row title and passed
            // to room.title when a custom room has no subject.
            val title = currentUserJId
            binding.apply {
                setTitle(title)
                setChatRoom(room)
                setDateFormat(this@ChatConversationAdapter.dateFormat)
                // A new click handler is built on each bind with this adapter and the room at this
                // position.
                setClickListener(RoomClickHandler(
                    1,
                    this@ChatConversationAdapter, room
                ))
                // The accessibility text is built up piece by piece; a room whose type is neither
                // ACTIVITY nor CUSTOM gets no name part, only the status phrases.
                val cd = StringBuilder()
                // A dismissed room speaks only its name and the dismissed hint, leaving out
                // members, last message, date, unread count and mute state.
                if (room.dismissed) {
                    if (room.type == ChatType.ACTIVITY.type) {
                        cd.append(room.prodName)
                    } else if (room.type == ChatType.CUSTOM.type) {
                        if (room.subject.isNullOrEmpty()) {
                            cd.append(room.title(title))
                        } else {
                            cd.append(room.subject)
                        }
                    }
                    cd.append("  Dismissed  tap to open chat")
                } else {

                    if (room.type == ChatType.ACTIVITY.type) {
                        cd.append(room.prodName)
                        // Example: three members give "Group chat with 3 participants. ", while a
                        // single member drops the trailing s.
                        cd.append(
                            "Group chat with ${room.members.size} participant${if (room.members.size == 1) "" else "s"}. "
                        )
                    } else if (room.type == ChatType.CUSTOM.type) {
                        if (room.subject.isNullOrEmpty()) {
                            cd.append(room.title(title))
                        } else {
                            cd.append(room.subject)
                        }
                        cd.append(
                            "Group chat with ${room.members.size} participant${if (room.members.size == 1) "" else "s"}. "
                        )
                    }
                    // Presence is checked on recentMessage, while the spoken text comes from
                    // recentMessageContentDescription.
                    if (!room.recentMessage.isNullOrEmpty())
                        cd.append("Last message: ${room.recentMessageContentDescription} ")
                    room.recentMessageDate?.let {
                        // The formatter gets the localized words for yesterday and today along
                        // with the date.
                        cd.append(
                            "${
                                this@ChatConversationAdapter.dateFormat.formatMessageDate(
                                    it,
                                    contentView.context.getString(R.string.chat_yesterday),
                                    contentView.context.getString(R.string.chat_today)
                                )
                            } "
                        );
                    }
                    // Zero or negative counts add nothing.
                    if (room.unreadCount > 0)
                        cd.append("Unread: ${room.unreadCount}  ")
                    if (room.mute) {
                        cd.append("Muted ")
                    }
                    cd.append("  tap to open chat, slide left to show more actions. ")
                }
                // Assigning replaces whatever description this recycled row kept from its previous
                // item.
                contentView.contentDescription = cd.toString()
                // Applies the bindings now rather than on the next frame, so a recycled row does
                // not briefly show its previous item.
                executePendingBindings()
            }
        } else if (binding is UserItemBinding) {
            // A view type of 1 reached this branch, so the item is expected to be a ChatUser.
            val user = conversations[position] as ChatUser
            val contentView = binding.getRoot()
            binding.apply {
                setUser(user)
                setDateFormat(this@ChatConversationAdapter.dateFormat)
                // ItemClickHandler kind 1's body (that dispatcher waits for the agency screen's branch)
                setClickListener(View.OnClickListener { cellListener(user) })
                val cd = StringBuilder()
                // User rows always start with the name, with no separator before the optional last
                // message that follows.
                cd.append(
                    "Chat with ${user.name()}"
                )
                if (!user.recentMessage.isNullOrEmpty())
                    cd.append("Last message: ${user.recentMessage} ")
                user.recentMessageDate?.let {
                    cd.append(
                        "${
                            this@ChatConversationAdapter.dateFormat.formatMessageDate(
                                it,
                                contentView.context.getString(R.string.chat_yesterday),
                                contentView.context.getString(R.string.chat_today)
                            )
                        } "
                    );
                }
                // A null unreadCount counts as 0, so only a positive count is spoken.
                if (user.unreadCount ?: 0 > 0)
                    cd.append("Unread: ${user.unreadCount}. ")
                cd.append(", tap to open chat, slide left to show more actions. ");
                contentView.contentDescription = cd.toString()
                executePendingBindings()
            }
        }
    }
}

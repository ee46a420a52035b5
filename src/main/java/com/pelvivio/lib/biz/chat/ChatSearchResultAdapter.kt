/*
 * Shows grouped chat search results: section titles, matching private users and matching group
 * rooms, all read from searchResults. The pair's first value is the search text, and its second
 * holds the result items and gives each position's view type, which onCreateViewHolder turns into
 * a title, private user or group chat holder. onBindViewHolder then branches on the holder class,
 * casts the item at that position and formats its text through ChatRoomSearchManager using the
 * search text. Both properties have plain setters, so assigning them does not notify the
 * RecyclerView.
 */
package com.pelvivio.lib.biz.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.binding.AbstractSearchMemberBinding
import app.chat.binding.AbstractTextBinding
import app.chat.binding.AbstractUserAvatarBinding
import callback.PrivateUserClickHandler
import chatui.GroupChatClickHandler
import chatui.GroupChatViewHolder
import chatui.PrivateUserViewHolder
import chatui.SearchResultGroups
import chatui.TitleViewHolder
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.biz.chat.repo.ChatRoomSearchManager
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.ChatUser

class ChatSearchResultAdapter(
    val layoutInflater: LayoutInflater,
    val memberCellListener: (Any?) -> Any?,
    val roomCellListener: (Any?) -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed to the group result formatting; it stays empty until assigned.
     */
    var currentUserJid: String = ""
    var searchResults: Pair<String, SearchResultGroups> = Pair("", SearchResultGroups(0))

    override fun getItemCount(): Int = searchResults.second.items.size

    /**
     * View types come from the result groups: 1 and 3 are section titles, 2 is a private user, and
     * any other value is a group chat, as onCreateViewHolder reads them.
     */
    override fun getItemViewType(position: Int): Int =
        searchResults.second.getItemViewType(position);

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both title types share one holder, so the bind step reads the view type again to
            // choose the heading.
            1, 3 -> //section titles
                TitleViewHolder(
                    AbstractTextBinding.inflate(
                        layoutInflater, parent, false
                    )
                )
            // The member listener is handed to the holder once, when it is created, not on each
            // bind.
            2 -> //private user
                PrivateUserViewHolder(
                    AbstractUserAvatarBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                    memberCellListener
                )
            else -> //group chat
                GroupChatViewHolder(
                    AbstractSearchMemberBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                    roomCellListener
                )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                val viewType = searchResults.second.getItemViewType(position)
                // Only type 1 gets the people heading; type 3 gets the group chat heading.
                val t = if (viewType == 1) {
                    layoutInflater.context.getString(R.string.chat_people)
                } else {
                    layoutInflater.context.getString(R.string.chat_group_chat)
                }
                val text = t.unify()
                holder.binding.apply {
                    setText(text)
                    executePendingBindings()
                }
            }

            is PrivateUserViewHolder -> {
                // Expects a ChatUser at any type 2 position; an item of another class here throws
                // ClassCastException.
                val user = searchResults.second.items[position] as ChatUser
                // The display name is formatted against the current search text held in the pair's
                // first value.
                val privateUser =
                    ChatRoomSearchManager.formatPrivateChatSearchResult(
                        searchResults.first,
                        user.name()
                    )
                holder.binding.apply {
                    setUser(user)
                    setName(privateUser)
                    setClickListener(PrivateUserClickHandler(
                        2,
                        holder,
                        user
                    ))
                    executePendingBindings()
                }
            }//PrivateUserViewHolder

            is GroupChatViewHolder -> {
                val group = searchResults.second.items[position] as ChatRoom
                // The returned pair's first part is bound as the description and its second part
                // as the member name.
                val description = ChatRoomSearchManager.formatGroupChatSearchResult(
                    searchResults.first,
                    group,
                    currentUserJid
                )
                holder.binding.apply {
                    setDescription(description.first)
                    setMemberName(description.second)
                    setType(group.type)
                    // A new handler is built on each bind with the holder and this group.
                    setClickListener(GroupChatClickHandler(
                        holder,
                        group
                    ))
                    executePendingBindings()
                }
            }//GroupChatViewHolder
        }
    }
}

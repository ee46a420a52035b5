package chatui

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.chat.binding.AbstractSearchMemberBinding
import app.chat.binding.AbstractTextBinding
import app.chat.binding.AbstractUserAvatarBinding
import com.pelvivio.lib.biz.chat.ChatSearchView
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom

/** A section title of the chat search's results. */
class TitleViewHolder(val binding: AbstractTextBinding) : RecyclerView.ViewHolder(binding.root)

/** A person of the chat search's results; a tap hands them to [listener]. */
class PrivateUserViewHolder(val binding: AbstractUserAvatarBinding, val listener: (Any?) -> Any?) :
    RecyclerView.ViewHolder(binding.root)

/** A group chat of the chat search's results; a tap hands it to [listener]. */
class GroupChatViewHolder(val binding: AbstractSearchMemberBinding, val listener: (Any?) -> Any?) :
    RecyclerView.ViewHolder(binding.root)

/** A tap on a found group chat. */
class GroupChatClickHandler(private val holder: GroupChatViewHolder, private val room: ChatRoom) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener.invoke(room)
    }
}

/** Kind 0: the search field's focus: its colours follow it, and focus opens the result panel. */
class SearchFocusChangeListener(private val view: ChatSearchView, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            else -> {
                view.updateSearchColors(hasFocus)
                if (hasFocus) {
                    view.viewModel.showSearchView(true)
                }
            }
        }
    }
}

/** The search field's close button: ends the search. */
class SearchCloseListener(private val view: ChatSearchView) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        view.clearSearch()
        return true
    }
}


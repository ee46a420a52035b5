package chatui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.chat.binding.ChatRemoveUserItemBinding
import app.chat.binding.ChatUserItemBindingBase
import app.chat.binding.MessageItemBinding
import com.pelvivio.lib.arch.weidgets.ex.hideKeyboard
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.pelvivio.lib.biz.chat.CreateChatActivity
import com.pelvivio.lib.biz.chat.repo.model.ChatUser

/** The create-chat list's end: the next page. */
class FetchActivitiesContinuation(private val activity: CreateChatActivity) : LoadMoreRecyclerView.ILoadMoreParentView {
    override fun loadMore() {
        activity.viewModel.loadMore()
    }
}

/** The create-chat search field: each change (and a submit) goes to [search] (which waits for a pause). */
class SearchQueryListener(private val activity: CreateChatActivity, private val search: (String) -> Unit) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        search(query)
        activity.binding.searchView.hideKeyboard()
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        search(newText)
        return true
    }
}

/** Scrolling the create-chat list puts the keyboard away. */
class SearchScrollListener(private val activity: CreateChatActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.binding.searchView.hideKeyboard()
        }
    }
}

/** The chips of the people selected in the create-chat screen; a chip's tap goes to [onRemove]. */
class SelectedUserChipAdapter(
    private val inflater: LayoutInflater,
    val onRemove: (Any?) -> Any?
) : RecyclerView.Adapter<SelectedUserChipAdapter.ChipHolder>() {
    val users: MutableList<ChatUser> = mutableListOf()

    class ChipHolder(val binding: ChatUserItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder =
        ChipHolder(ChatRemoveUserItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val user = users[position]
        holder.binding.setU(user)
        holder.binding.setCl { onRemove(user) }
        holder.binding.executePendingBindings()
    }

    /** Takes the person's chip away. */
    fun remove(user: ChatUser) {
        val index = users.indexOfFirst { it.userJid == user.userJid }
        if (index >= 0) {
            users.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}

/**
 * The people found in the create-chat screen, a page at a time: a tap selects or deselects a
 * person ([onSelect]); [isSelected] tells which are selected. The user's own entry
 * ([currentUserJid]) is not listed.
 */
class UserSelectAdapter(
    private val currentUserJid: String,
    private val isSelected: (Any?) -> Any?,
    private val onSelect: (Any?) -> Any?
) : com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreAdapter<ChatUser>() {

    class UserHolder(val binding: MessageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateCellViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        UserHolder(MessageItemBinding.inflate(layoutInflater, viewGroup, false))

    override fun onBindCellViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val user = getDataList()[position]
        val binding = (holder as UserHolder).binding
        binding.user = user
        binding.selected = isSelected(user) == true
        binding.clickListener = View.OnClickListener {
            onSelect(user)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
        binding.executePendingBindings()
    }

    /** The first page (the list starts over). */
    fun setFirstPage(users: List<ChatUser>) = setDataList(users.filter { it.userJid != currentUserJid })

    /** A next page, added at the end. */
    fun addPage(users: List<ChatUser>) = addDataList(users.filter { it.userJid != currentUserJid })

    /** A person deselected elsewhere (their chip): their row loses the check. */
    fun refresh(user: ChatUser) {
        val index = getDataList().indexOfFirst { it.userJid == user.userJid }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }
}

/*
 * A base screen where the user picks people to start a private chat, create a group, or join
 * people to an existing room; subclasses supply the CreateChatVM. onCreate wires a debounced
 * search into viewModel.search, a paged list of users that can be picked, and a chip list of the
 * picked ones, then observes the view model's LiveData streams and requests the first page.
 * Picking is driven by the view model: selection and removal events update both lists, and the
 * next button follows the selected count. A created group or added members set a result Intent
 * under KEY_CREATE_CHAT_RESULT and finish; a failure shows the error and the screen stays open.
 */
package com.pelvivio.lib.biz.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.util2.ApiResult
import com.pelvivio.lib.arch.weidgets.ActiveToast
import com.pelvivio.lib.arch.weidgets.ErrorHelper
import com.pelvivio.lib.biz.chat.repo.model.ChatType
import com.pelvivio.lib.biz.chat.repo.model.CreateChatResp
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.chat.binding.ChatListBaseBinding
import app.chat.binding.CreateChatBindingImpl2
import chatui.FetchActivitiesContinuation
import chatui.SearchQueryListener
import chatui.SearchScrollListener
import chatui.SelectedUserChipAdapter
import chatui.UserSelectAdapter
import clicks.CancelClickListener
import com.pelvivio.lib.arch.page.ContentPageActivity
import com.pelvivio.lib.arch.weidgets.ex.throttleLatestSearchKeywords
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.biz.chat.vm.CreateChatVM
import paging.FetchRecordsContinuation
import selection.CreateChatItemHandler
import app.callbacks.UiCallbackLambda
import app.callback.ActionDispatcher
import com.pelvivio.lib.chat.database.daos.UserInsertHandler

abstract class CreateChatActivity : ContentPageActivity() {

    lateinit var binding: ChatListBaseBinding
    var multiSelectEnabled = false
    abstract val viewModel: CreateChatVM

    companion object {
        const val INITIAL_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default users are only read to decide the refreshing flag below.
        val defaultUsers = intent.getStringArrayListExtra("KEY_DEFAULT_USER_LIST")
        binding = ChatListBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cardView.setCardBackgroundColor(resources.getColor(R.color.chat_biz_bg_search_view_not_focused))
        // Here the card colour follows focus alone; the typed text is not considered.
        binding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.cardView.setCardBackgroundColor(resources.getColor(R.color.chat_biz_white_d))
            } else {
                binding.cardView.setCardBackgroundColor(resources.getColor(R.color.chat_biz_bg_search_view_not_focused))
            }
        }
        binding.lifecycleOwner = this
        binding.loadMoreParent = FetchActivitiesContinuation(this)
        binding.viewModel = viewModel
        // refreshing is false only when there is no room id and no default users. Example: no
        // roomJId and a null or empty list gives false; a room id or one default user gives true.
        binding.refreshing =
            !(TextUtils.isEmpty(viewModel.roomJId) && (defaultUsers == null || defaultUsers.isEmpty()))
        binding.searchClickListener = View.OnClickListener { finish() }
        binding.cancelClickListener = CancelClickListener(5, this)
        // adapter holds the chips of picked users on memberList, and selectedAdapter holds the
        // searchable paged list on loadMoreList.
        val adapter =
            SelectedUserChipAdapter(LayoutInflater.from(this), CreateChatItemHandler(4, this))
        // The picker list gets the current user's JID and a predicate that asks the view model
        // whether a user is already picked.
        val selectedAdapter = UserSelectAdapter(viewModel.getCurrentUserJId()
        ,   { viewModel.containsUser(it as ChatUser) }
        ,   UiCallbackLambda(7, this))
        binding.memberList.adapter = adapter
        binding.loadMoreList.setAdapter(selectedAdapter, true)
        // The next button is enabled only while at least one user is picked. The cast requires the
        // inflated binding to be CreateChatBindingImpl2.
        viewModel.getSelectedUserCount().observe(this, FunctionObserver { (binding as CreateChatBindingImpl2).nextButton.isEnabled = (it as Int) > 0 })
        viewModel.getSelectUser().observe(this, FunctionObserver(UserInsertHandler(2, adapter, this)))
        // A removal updates both lists: the chip goes away and the user's row in the picker is
        // redrawn with its new selected state.
        viewModel.getRemoveUser().observe(this, FunctionObserver { adapter.remove(it as ChatUser); selectedAdapter.refresh(it) })
        viewModel.getLoadFirstPage().observe(this, FunctionObserver(FetchRecordsContinuation(2, selectedAdapter)))
        // Later pages are appended to the list that the first page started.
        viewModel.getLoadNextPage().observe(this, FunctionObserver { selectedAdapter.addPage(it as List<ChatUser>) })
        viewModel.getLoadMoreState().observe(this, FunctionObserver { binding.loadMoreList.setLoadMoreState(it as LoadMoreRecyclerView.LoadMoreState) })
        binding.loadMoreList.addOnScrollListener(SearchScrollListener(this))
        // The throttled search runs in lifecycleScope, so pending keyword searches are cancelled
        // when the activity is destroyed.
        val debounceQuery = binding.searchView.throttleLatestSearchKeywords(
            coroutineScope = lifecycleScope,
            searchQuery = { viewModel.search(it) }
        )
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this, debounceQuery))
        viewModel.getCreatePrivateChat().observe(this, FunctionObserver(ActionDispatcher(5, this)))
        viewModel.getCreateMultiUserChat().observe(this, FunctionObserver { onGroupCreated(it as ApiResult<CreateChatResp>) })
        viewModel.getAddUserToChat().observe(this, FunctionObserver { onMembersAdded(it as Pair<String, ApiResult<*>>) })
        // The first page is requested last, after every observer above is registered.
        viewModel.requestFirstPageData()
    }

    /*
     * What the screen does with the picker's answers (the bodies of the dispatchers
     * ResultHandler2 2 and ActionHandler 4, which wait for other areas' screens; a person
     * picked runs ActionDispatcher 5).
     */

    /** The group made (or found): the user is told which, and the group is the answer. */
    fun onGroupCreated(result: ApiResult<CreateChatResp>) {
        when (result) {
            is ApiResult.Success -> {
                val resp = result.value
                // The returned chat is always marked as a custom group before it goes back to the
                // caller.
                resp.type = ChatType.CUSTOM.type
                // The existing flag only chooses the toast, info for a group that already exists
                // and success for a new one; both paths return RESULT_OK and finish.
                if (resp.existing) {
                    ActiveToast.showInfo(this, resources.getString(R.string.chat_biz_group_exists))
                } else {
                    ActiveToast.showSuccess(this, resources.getString(R.string.chat_biz_group_created))
                }
                setResult(Activity.RESULT_OK, Intent().putExtra("KEY_CREATE_CHAT_RESULT", resp))
                finish()
            }
            is ApiResult.Failure -> ErrorHelper(this, result.error).showError()
        }
    }

    /** The people joined the group ([pair]: its room and the answer): the group is the answer. */
    fun onMembersAdded(pair: Pair<String, ApiResult<*>>) {
        when (val state = pair.second) {
            is ApiResult.Success -> {
                // The response is built from the room id in pair.first; the add call's own success
                // value is not used.
                val resp = CreateChatResp(pair.first, true, ChatType.CUSTOM.type)
                setResult(Activity.RESULT_OK, Intent().putExtra("KEY_CREATE_CHAT_RESULT", resp))
                finish()
            }
            is ApiResult.Failure -> ErrorHelper(this, state.error).showError()
        }
    }

    /**
     * This is final, so subclasses cannot change the status bar colour.
     */
    final override fun provideStatusBarColor(): Int {
        return getColor(R.color.chat_biz_bg_page_primary)
    }
}

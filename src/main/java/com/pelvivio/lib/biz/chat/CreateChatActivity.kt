package com.pelvivio.lib.biz.chat

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.callback.ActionDispatcher
import app.callbacks.ActionHandler
import app.callbacks.UiCallbackLambda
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
import com.pelvivio.lib.chat.database.daos.UserInsertHandler
import app.schedule.web.DialogActionClickListener
import app.callbacks.ResultHandler2
import app.callback.UiActionCallback
import paging.FetchRecordsContinuation
import selection.CreateChatItemHandler

/**
 * Subclasses provide viewModel. It is read throughout onCreate, so it must be usable by the time
 * super.onCreate returns.
 */
abstract class CreateChatActivity : ContentPageActivity() {

    lateinit var binding: ChatListBaseBinding
    var multiSelectEnabled = false
    abstract val viewModel: CreateChatVM

    companion object {
        const val INITIAL_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the launching intent has no default user list.
        val defaultUsers = intent.getStringArrayListExtra("KEY_DEFAULT_USER_LIST")
        binding = ChatListBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cardView.setCardBackgroundColor(resources.getColor(R.color.chat_biz_bg_search_view_not_focused))
        // The card is white while the search field has focus and goes back to the not-focused
        // color when focus leaves.
        binding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.cardView.setCardBackgroundColor(resources.getColor(R.color.chat_biz_white_d))
            } else {
                binding.cardView.setCardBackgroundColor(resources.getColor(R.color.chat_biz_bg_search_view_not_focused))
            }
        }
        // Without a lifecycle owner, the LiveData used in the layout bindings would not update the
        // views.
        binding.lifecycleOwner = this
        binding.loadMoreParent = FetchActivitiesContinuation(this)
        binding.viewModel = viewModel
        // Starts in the refreshing state when there is a room id or at least one default user. It
        // starts idle only when both are missing.
        binding.refreshing =
            !(TextUtils.isEmpty(viewModel.roomJId) && (defaultUsers == null || defaultUsers.isEmpty()))
        binding.searchClickListener = DialogActionClickListener(this, 3)
        binding.cancelClickListener = CancelClickListener(5, this)
        val adapter =
            SelectedUserChipAdapter(LayoutInflater.from(this), CreateChatItemHandler(4, this))
        val selectedAdapter = UserSelectAdapter(viewModel.getCurrentUserJId()
        ,   UiActionCallback(7, this)
        ,   UiCallbackLambda(7, this))
        binding.memberList.adapter = adapter
        binding.loadMoreList.setAdapter(selectedAdapter, true)
        viewModel.getSelectedUserCount().observe(this, FunctionObserver { (binding as CreateChatBindingImpl2).nextButton.isEnabled = (it as Int) > 0 })
        viewModel.getSelectUser().observe(this, FunctionObserver(UserInsertHandler(2, adapter, this)))
        viewModel.getRemoveUser().observe(this, FunctionObserver { adapter.remove(it as ChatUser); selectedAdapter.refresh(it) })
        viewModel.getLoadFirstPage().observe(this, FunctionObserver(FetchRecordsContinuation(2, selectedAdapter)))
        viewModel.getLoadNextPage().observe(this, FunctionObserver { selectedAdapter.addPage(it as List<ChatUser>) })
        viewModel.getLoadMoreState().observe(this, FunctionObserver { binding.loadMoreList.setLoadMoreState(it as LoadMoreRecyclerView.LoadMoreState) })
        binding.loadMoreList.addOnScrollListener(SearchScrollListener(this))
        // Query changes pass through throttleLatestSearchKeywords on lifecycleScope. That scope is
        // cancelled when the activity is destroyed.
        val debounceQuery = binding.searchView.throttleLatestSearchKeywords(
            coroutineScope = lifecycleScope,
            searchQuery = { viewModel.search(it) }
        )
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this, debounceQuery))
        viewModel.getCreatePrivateChat().observe(this, FunctionObserver(ActionDispatcher(5, this)))
        viewModel.getCreateMultiUserChat().observe(this, FunctionObserver(ResultHandler2(2, this)))
        viewModel.getAddUserToChat().observe(this, FunctionObserver(ActionHandler(4, this)))
        // The first page is requested last, once every observer is registered.
        viewModel.requestFirstPageData()
    }

    /**
     * Final, so subclasses cannot change the status bar color.
     */
    final override fun provideStatusBarColor(): Int {
        return getColor(R.color.chat_biz_bg_page_primary)
    }
}

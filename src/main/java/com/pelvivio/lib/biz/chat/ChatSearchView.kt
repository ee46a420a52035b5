/*
 * A search bar card for the conversation list that holds a query field and a result list, hands
 * taps on results to callbacks, and recolours itself from the focus and query state. The view
 * model decides whether the result panel shows; hide() only closes it, while clearSearch() also
 * empties the query and moves focus away. viewModel and parent are lateinit, so they must be
 * assigned before hide(), collapse() or clearSearch() runs or the property access throws.
 * updateSearchColors runs once at construction with focused false.
 */
package com.pelvivio.lib.biz.chat

import app.notification.viewmodel.ChatFlowLambda
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.binding.ChatSearchViewBinding
import chatui.SearchCloseListener
import chatui.SearchFocusChangeListener
import com.pelvivio.lib.arch.weidgets.ex.hideKeyboard
import com.pelvivio.lib.biz.chat.repo.ChatRoomSearchManager
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.biz.chat.vm.ChatSearchVM
import com.google.android.material.card.MaterialCardView
import searching.SearchResultCallback
import app.callbacks.ResultHandler

class ChatSearchView(context: Context, attrs: AttributeSet) : MaterialCardView(context, attrs) {

    val binding: ChatSearchViewBinding
    val adapter: ChatSearchResultAdapter
    lateinit var viewModel: ChatSearchVM
    var resultObserver: FunctionObserver? = null
    val searchManager = ChatRoomSearchManager(SearchResultCallback(1, this))

    /** The conversation list the search belongs to. */
    @get:JvmName("getParentFragment")
    lateinit var parent: BaseConversationListFragment

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /** Closes the result panel and puts the keyboard away (the query stays). */
    fun hide() {
        viewModel.showSearchView(false)
        binding.searchView.hideKeyboard()
    }

    /** Ends the search: the panel closes and the query empties. */
    fun collapse() {
        // collapse and clearSearch leave the view in the same state, so either name can be called.
        clearSearch()
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this with attachToRoot true makes the inflated layout a child of this card.
        binding = ChatSearchViewBinding.inflate(LayoutInflater.from(context), this, true)
        // This is only the starting colour; updateSearchColors(false) at the end of init sets it
        // again from the current query.
        this.setCardBackgroundColor(resources.getColor(R.color.chat_biz_bg_search_view_not_focused))

        // A person found: the panel hides and the parent opens the chat with them. A group found:
        // the search ends and the parent checks the room before opening it (ResultHandler 10).
        val ph: (Any?) -> Any? = ChatFlowLambda(8, this)
        val onRV: (Any?) -> Any? = ResultHandler(10, this)
        adapter = ChatSearchResultAdapter(inflater, ph, onRV)
        val recyclerView = binding.resultList
        recyclerView.adapter = adapter
        // Any scroll state change hides the keyboard, whether it is a drag, a settle or a return
        // to idle.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                binding.searchView.hideKeyboard()
            }
        })
        val searchView = binding.searchView
        searchView.setOnQueryTextFocusChangeListener(SearchFocusChangeListener(this, 0))
        searchView.setOnCloseListener(SearchCloseListener(this))
        updateSearchColors(false)
    }

    fun clearSearch() {
        viewModel.showSearchView(false)
        // Order matters: setQuery with submit false empties the text without sending a search,
        // then focus leaves the field and is given to loseFocusTxt so that it does not land back
        // in the search field.
        val searchView = binding!!.searchView
        searchView.setQuery("", false)
        searchView.hideKeyboard()
        searchView.clearFocus()
        binding!!.loseFocusTxt.requestFocus()
    }

    fun updateSearchColors(focused: Boolean) {
        val text = binding.searchView.query
        // A null query and a zero-length query both count as empty.
        val empty = text == null || TextUtils.isEmpty(text)
        // Only an unfocused, empty field gets the unfocused background; focus or typed text both
        // give white_d. Example: unfocused with "ab" typed gives white_d.
        this.setCardBackgroundColor(resources.getColor(if (focused) R.color.chat_biz_white_d else if (!empty) R.color.chat_biz_white_d else R.color.chat_biz_bg_search_view_not_focused))
        // The text, hint and icon colour follows the same rule as the background: focused or
        // non-empty picks the focus colour.
        val searchPlateColorId = if (focused) {
            R.color.chat_biz_search_view_text_color_conversation_list_focus
        } else if (!empty) {
            R.color.chat_biz_search_view_text_color_conversation_list_focus
        } else {
            R.color.chat_biz_search_view_text_color_conversation_list
        }
        val color = resources.getColor(searchPlateColorId)
        // These are AppCompat's internal SearchView child ids; findViewById can return null, so
        // each lookup is guarded with let.
        val searchEditText = binding!!.searchView.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
        searchEditText?.let {
            it.setTextColor(color)
            it.setHintTextColor(color)
        }

        val searchIcon = binding!!.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
        searchIcon?.let {
            val icon = it.drawable
            if (icon != null) {
                // mutate() keeps the tint off other views that share this drawable's constant
                // state; imageTintList is set as well so both tint paths agree.
                icon.mutate()?.setTint(color)
            }
            it.imageTintList = ColorStateList.valueOf(color)
        }
        val closeIcon = binding!!.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        closeIcon?.let {
            val icon = it.drawable
            if (icon != null) {
                icon.mutate()?.setTint(color)
            }
            it.imageTintList = ColorStateList.valueOf(color)
        }
    }
}

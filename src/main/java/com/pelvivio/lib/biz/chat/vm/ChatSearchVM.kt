package com.pelvivio.lib.biz.chat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import com.pelvivio.lib.biz.chat.repo.IChatUserRepo
import com.pelvivio.lib.biz.chat.repo.model.ChatUser

/**
 * The chat search's state: whether its result panel shows, and the people the backend finds for a
 * query (the first page). The content flags follow the search (loading, error); the view sets empty
 * or shown once it has merged the rooms.
 */
class ChatSearchVM(private val userRepo: IChatUserRepo) : ContentPageViewModel() {
    val showSearchView = MutableLiveData(false)

    private val query = MutableLiveData<String>()

    /** The query and the people found for it (an empty list when the search failed). */
    val users: LiveData<Pair<String, List<ChatUser>>> = query.switchMap { keyword ->
        contentLoading.value = true
        liveData {
            when (val result = userRepo.requestChatUsers(keyword, 1)) {
                is ApiResult.Success -> emit(keyword to (result.data.records ?: listOf()))
                is ApiResult.Failure -> {
                    showContentError(result.error)
                    emit(keyword to listOf<ChatUser>())
                }
            }
        }
    }

    fun showSearchView(show: Boolean) {
        showSearchView.value = show
    }

    fun search(keyword: String) {
        query.value = keyword
    }
}

/** Makes the chat search's view model on the given user search. */
class SearchChatVMFactory(private val userRepo: IChatUserRepo) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(IChatUserRepo::class.java).newInstance(userRepo)
}

package com.pelvivio.link.my.account.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import kotlinx.coroutines.launch
import state.LoadState

/**
 * The badges screen: the badges of the customer's family, loaded on start and again on a
 * swipe (loadState SWIPE_LOADING). While the first load runs the placeholder icons show
 * (showFamilyPicker); then the list (listVisible), the empty view or the error view.
 */
class AccountViewModel(private val loader: suspend () -> List<BadgeListCellData>) : ContentPageViewModel() {
    @JvmField
    val loadState = MutableLiveData(LoadState.IDLE)

    @JvmField
    val listVisible = MutableLiveData(false)

    @JvmField
    val isRefreshing = MutableLiveData(false)

    /** The placeholder icons of the first load. */
    @JvmField
    val showFamilyPicker = MutableLiveData(false)

    @JvmField
    val badges = MutableLiveData<List<BadgeListCellData>>(emptyList())

    init {
        loadState.observeForever { state ->
            if (state == LoadState.SWIPE_LOADING) load(swipe = true)
        }
    }

    override fun initializeRequest() {
        super.initializeRequest()
        load(swipe = false)
    }

    private fun load(swipe: Boolean) {
        isRefreshing.value = swipe
        showFamilyPicker.value = !swipe
        viewModelScope.launch {
            try {
                val list = loader()
                badges.value = list
                listVisible.value = list.isNotEmpty()
                showContent(list.isNotEmpty())
                loadState.value = LoadState.LOADED
            } catch (e: Exception) {
                listVisible.value = false
                showContentError(e)
                loadState.value = LoadState.ERROR
            }
            isRefreshing.value = false
            showFamilyPicker.value = false
        }
    }
}

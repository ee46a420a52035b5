package com.pelvivio.lib.arch.vm

import com.pelvivio.lib.arch.weidgets.ProgressDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import state.LoadState

/**
 * The model of a content page: loading, the content (or empty), a content error shown in place of
 * the content, and a foreground error shown over it. Subclasses load in [initializeRequest] and
 * report with [showContent], [showContentError] or [postForegroundError].
 */
open class ContentPageViewModel : ViewModel() {
    val contentLoading = MutableLiveData(false)
    val contentShow = MutableLiveData(false)
    val contentEmpty = MutableLiveData(false)
    /** True while the content failed to load (the page shows its retry). */
    val contentError = MutableLiveData(false)
    val refreshing = MutableLiveData(false)
    /** Why the content failed to load (the page shows its message), or null. */
    val error = MutableLiveData<Throwable?>(null)
    /** An error shown over the content (an alert); null once shown. */
    val foregroundError = MutableLiveData<Throwable?>(null)

    /** The same states under the names the photo pages' state views bind (loading, empty, error). */
    @JvmField val loadingVisible: MutableLiveData<Boolean> = contentLoading
    @JvmField val emptyVisible: MutableLiveData<Boolean> = contentEmpty
    @JvmField val containerVisible: MutableLiveData<Boolean> = contentError
    @JvmField val errorMessage: MutableLiveData<Throwable?> = error

    /** A modal spinner over the page while a foreground request (a submit) runs. */
    val foregroundLoading = MutableLiveData(false)

    /** The pull to refresh's spinner (the bindings' name for refreshing). */
    val swipeLoading: MutableLiveData<Boolean> get() = refreshing

    /** Starts loading the page's content. */
    open fun initializeRequest() {
        contentError.postValue(false)
        error.postValue(null)
        contentLoading.postValue(true)
    }

    /** A pull to refresh: loads the content again. */
    open fun swipeRefresh() {
        refreshing.postValue(true)
        initializeRequest()
    }

    fun showContent(hasData: Boolean) {
        contentLoading.postValue(false)
        refreshing.postValue(false)
        contentError.postValue(false)
        error.postValue(null)
        contentShow.postValue(hasData)
        contentEmpty.postValue(!hasData)
    }

    /**
     * Shows the state a request starts in before its result arrives: the loading view, the refresh
     * spinner or the modal spinner (the dispatchers' load-state kinds).
     */
    fun updateLoadState(state: LoadState) {
        when (state) {
            LoadState.LOADING, LoadState.CONTENT_LOADING -> contentLoading.postValue(true)
            LoadState.SWIPE_LOADING -> refreshing.postValue(true)
            LoadState.FOREGROUND_LOADING -> foregroundLoading.postValue(true)
            else -> Unit
        }
    }

    /** Shows or hides the page's loading state (for example while a submit runs). */
    fun showLoading(loading: Boolean) = contentLoading.postValue(loading)

    fun showContentError(throwable: Throwable) {
        contentLoading.postValue(false)
        refreshing.postValue(false)
        contentShow.postValue(false)
        contentEmpty.postValue(false)
        contentError.postValue(true)
        error.postValue(throwable)
    }

    fun postForegroundError(throwable: Throwable) {
        contentLoading.postValue(false)
        refreshing.postValue(false)
        foregroundError.postValue(throwable)
    }

    fun showForegroundLoading() = foregroundLoading.postValue(true)

    fun hideForegroundLoading() = foregroundLoading.postValue(false)

    /** The modal spinner for a request that names what it does (ProgressDialog shows no text). */
    fun showForegroundMessageLoading(param: ProgressDialog.ProgressDialogParam? = null) = foregroundLoading.postValue(true)

    fun hideForegroundMessageLoading() = foregroundLoading.postValue(false)

    fun hideLoading() = contentLoading.postValue(false)
}

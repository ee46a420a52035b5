package com.pelvivio.lib.arch.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The model of a content page: loading, the content (or empty), a content error shown in place of
 * the content, and a foreground error shown over it. Subclasses load in [initializeRequest] and
 * report with [showContent], [showContentError] or [postForegroundError].
 */
open class ContentPageViewModel : ViewModel() {
    val contentLoading = MutableLiveData(false)
    val contentShow = MutableLiveData(false)
    val contentEmpty = MutableLiveData(false)
    val contentError = MutableLiveData<Throwable?>(null)
    val refreshing = MutableLiveData(false)
    val error = MutableLiveData<Throwable?>(null)

    /** Starts loading the page's content. */
    open fun initializeRequest() {
        contentError.postValue(null)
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
        contentError.postValue(null)
        contentShow.postValue(hasData)
        contentEmpty.postValue(!hasData)
    }

    fun showContentError(throwable: Throwable) {
        contentLoading.postValue(false)
        refreshing.postValue(false)
        contentShow.postValue(false)
        contentEmpty.postValue(false)
        contentError.postValue(throwable)
    }

    fun postForegroundError(throwable: Throwable) {
        contentLoading.postValue(false)
        refreshing.postValue(false)
        error.postValue(throwable)
    }
}

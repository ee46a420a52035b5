package com.pelvivio.lib.arch.vm

/** How a page is loading: the whole content, or a pull to refresh over it. */
enum class PageLoadingType {
    CONTENT_LOADING,
    SWIPE_LOADING,
}

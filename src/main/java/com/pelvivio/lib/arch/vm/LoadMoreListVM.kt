package com.pelvivio.lib.arch.vm

import androidx.lifecycle.MutableLiveData
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView

/** A content page with a list that loads more pages at its end ([loadMore]). */
abstract class LoadMoreListVM : ContentPageViewModel() {
    val loadMoreState = MutableLiveData(LoadMoreRecyclerView.LoadMoreState.STATE_IDLE)

    /** Loads the next page. */
    abstract fun loadMore()
}

package actions

import androidx.lifecycle.Observer
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.quarolor.center.PreferredCenterListActivity

/** Kind 13: the picker's list shows the load-more state (loading, error with retry, no more). */
class LoadMoreStateHandler(private val kind: Int, private val activity: PreferredCenterListActivity) :
    Observer<LoadMoreRecyclerView.LoadMoreState> {
    override fun onChanged(state: LoadMoreRecyclerView.LoadMoreState) = activity.binding.centerList.setLoadMoreState(state)
}

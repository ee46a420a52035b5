package actions

import androidx.lifecycle.Observer
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreAdapter

/** Kind 12: a list's next page is added to what the adapter shows. */
class NextPageHandler<T>(private val kind: Int, private val adapter: LoadMoreAdapter<T>) : Observer<List<T>> {
    override fun onChanged(page: List<T>) = adapter.addDataList(page)
}

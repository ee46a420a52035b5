package actions

import androidx.lifecycle.Observer
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreAdapter

/** Kind 13: a list's first page replaces what the adapter shows. */
class FirstPageHandler<T>(private val kind: Int, private val adapter: LoadMoreAdapter<T>) : Observer<List<T>> {
    override fun onChanged(page: List<T>) = adapter.setDataList(page)
}

package app.callbacks

import com.pelvivio.lib.product.view.ActivityProductListActivity

/** The activity list's footer retry: loads the page that failed again. */
class RetryHandler(val activity: ActivityProductListActivity) : () -> Unit {
    override fun invoke() {
        val adapter = activity.productAdapter
        adapter.emptyMessage = null
        adapter.notifyItemChanged(adapter.itemCount - 1)
        activity.viewModel.loadMore()
    }
}

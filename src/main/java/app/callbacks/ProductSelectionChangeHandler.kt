package app.callbacks

import com.pelvivio.lib.product.view.ProductListActivity

/** Shows how many memberships are checked (the confirm button is enabled from one on). */
class ProductSelectionChangeHandler(val activity: ProductListActivity) : (Int) -> Unit {
    override fun invoke(count: Int) {
        activity.binding.setMaxCount(count)
    }
}

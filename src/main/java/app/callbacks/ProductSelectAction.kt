package app.callbacks

import android.app.Activity
import android.content.Intent
import com.pelvivio.lib.product.repo.domain.Product
import com.pelvivio.lib.product.view.ActivityProductListActivity

/** Picks one activity: returns it to the screen that opened the picker, which then closes. */
class ProductSelectAction(val activity: ActivityProductListActivity, val product: Product) {
    fun invoke() {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(ActivityProductListActivity.KEY_PRODUCT_LIST, arrayListOf(product)))
        activity.finish()
    }
}

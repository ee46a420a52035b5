/*
 * Reacts to a product picked in the product list. It first sets the loading state from whether any
 * products are checked. When showDialog is set, it runs a ProductSelectAction, either at once or
 * after a confirmation dialog. The dialog appears only when the confirmation prefix and the button
 * text are both non-empty and the product's roomJid is null or empty. Cancelling the dialog does
 * nothing.
 */
package app.callbacks

import com.pelvivio.lib.arch.R
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.lib.product.repo.domain.Product
import com.pelvivio.lib.product.view.ActivityProductListActivity

class ProductSelectHandler(
    val activity: ActivityProductListActivity,
    val showDialog: Boolean
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val product = value as Product

        val binding = activity.binding
        val adapter = activity.productAdapter
        val checkedProducts = adapter.checkedProducts
        // Loading turns on when at least one product is checked and off when none are, whatever
        // showDialog is.
        binding.setLoading(!checkedProducts.isEmpty())
        if (showDialog) {
            val action = ProductSelectAction(activity, product)
            // With either text empty there is nothing to build the dialog from, so the action runs
            // directly.
            if (activity.confirmPrefix.length <= 0 || activity.confirmButtonText.length <= 0) {
                action.invoke()
            } else {
                val roomJid = product.roomJid
                // Ask for confirmation only when the product has no chat room yet.
                if (roomJid == null || roomJid.length == 0) {
                    // For example, prefix "Join" and product name "Yoga" give the message "Join
                    // Yoga".
                    val message = "${activity.confirmPrefix} ${product.name}"
                    val cancelText = activity.getString(R.string.cancel)
                    ActiveAlertDialog.show(
                        activity,
                        message = message,
                        cancelable = true,
                        positiveText = activity.confirmButtonText,
                        positiveAction = { action.invoke() },
                        negativeText = cancelText,
                        negativeAction = {}
                    )
                } else {
                    action.invoke()
                }
            }
        }
        return Unit
    }
}

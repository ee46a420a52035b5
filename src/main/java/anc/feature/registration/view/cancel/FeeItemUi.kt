package anc.feature.registration.view.cancel

import java.text.NumberFormat
import java.util.Locale

/** One row of the cancellation's fee list; the total is shown larger. */
data class FeeItemUi(val name: String?, val amount: Double, val isTotal: Boolean = false) {
    fun getAmountDisplay(): String = NumberFormat.getCurrencyInstance(Locale.US).format(amount)

    fun getAmountTextSize(): Float = if (isTotal) 18f else 14f
}

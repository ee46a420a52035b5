/*
 * Builds the cancellation's fee list as the rows of one RecyclerView. bind turns the
 * CancelReservation's fees into FeeItemUi rows, appends a null row and then the total rows, and
 * gives that list to a new FeeAdapter. The adapter recognises the null row by view type 1 and
 * inflates the dash layout for it; every other row gets the fee item layout bound to its
 * FeeItemUi. rows holds the list from the last bind and is empty until bind first runs.
 */
package anc.feature.registration.view.cancel

import anc.feature.registration.R
import anc.feature.registration.repo.domain.CancelReservation
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.registration.binding.FeeItemBinding
import app.registration.binding.FeeListBinding

/**
 * The fees of a cancellation: one row per fee, a dash, then the total due (and the refund, if
 * any) in larger type.
 */
class CancelReservationFeeListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this LinearLayout's child during
     * construction. binding is declared before init, so it already exists when init sets the
     * layout manager.
     */
    val binding: FeeListBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.registration_cancel_reservation_fee_list_vew, this, true)

    /** The rows shown: a FeeItemUi per fee or total, null for the dash. */
    var rows: List<FeeItemUi?> = emptyList()
        private set

    init {
        orientation = VERTICAL
        binding.listView.layoutManager = LinearLayoutManager(context)
    }

    fun bind(cancelReservation: CancelReservation, activity: Activity) {
        // A null fee list gives no fee rows, so the dash comes first. Fees never set isTotal, so
        // they use the 14f text size.
        val fees = cancelReservation.fees.orEmpty().map { FeeItemUi(it.name, it.amount) }
        val totals = buildList {
            add(FeeItemUi(activity.getString(R.string.registration_total_due), cancelReservation.totalDue, true))
            // The refund row is added only when isRefund says so. For example, two fees and a
            // refund give five rows: fee, fee, dash, total due, refund.
            if (cancelReservation.isRefund()) {
                add(FeeItemUi(activity.getString(R.string.registration_refund), cancelReservation.refundAmount, true))
            }
        }
        rows = fees + listOf(null) + totals
        // Each bind creates a new adapter, so calling bind again replaces the whole list instead
        // of updating it.
        binding.listView.adapter = FeeAdapter(rows)
    }

    private class FeeHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private class FeeAdapter(private val rows: List<FeeItemUi?>) : RecyclerView.Adapter<FeeHolder>() {
        override fun getItemCount(): Int = rows.size

        /**
         * Type 1 marks the dash. onCreateViewHolder chooses its layout from the same number, so
         * the two must stay in step.
         */
        override fun getItemViewType(position: Int): Int = if (rows[position] == null) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeeHolder {
            val layout = if (viewType == 1) R.layout.registration_fee_dash else R.layout.registration_fee_item
            return FeeHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
        }

        /**
         * The dash's binding is not a FeeItemBinding, so the safe cast skips setting an item for
         * it.
         */
        override fun onBindViewHolder(holder: FeeHolder, position: Int) {
            (holder.binding as? FeeItemBinding)?.setFeeItem(rows[position])
            // Runs the pending bindings now, so the row shows its values before it is drawn rather
            // than on a later frame.
            holder.binding.executePendingBindings()
        }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}

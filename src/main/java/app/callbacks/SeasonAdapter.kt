package app.callbacks

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvivio.lib.product.repo.domain.Product

/**
 * A season's products, one row each (app/lambda LambdaDispatcher kind 3 fills [items]); a picked
 * row goes to [callback] through ResultHandler2 kind 0.
 */
class SeasonAdapter(val callback: Callback) : RecyclerView.Adapter<SeasonAdapter.Row>() {
    @JvmField var items: List<*> = emptyList<Any>()

    interface Callback {
        fun onProductSelected(product: Product)
    }

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row = Row(TextView(parent.context))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val product = items[position] as Product
        holder.text.text = product.name
        holder.text.setOnClickListener { ResultHandler2(0, this).invoke(product) }
    }
}

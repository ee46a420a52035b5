/*
 * Shows each Item as a season row through ProductListCellGroupSeasonBinding. changeDataSet swaps
 * the list and redraws it, and each bound row's click passes its Item to onClick.
 */
package app.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.binding.ProductListCellGroupSeasonBinding

/** A list of titled items (the seasons); a tap hands the item to onClick. */
class ItemListAdapter(
    private val inflater: LayoutInflater,
    private val onClick: (Item) -> Unit,
) : RecyclerView.Adapter<ItemListAdapter.Holder>() {

    /** One row: an id and its title. */
    data class Item(val id: Long, val title: String?)

    /**
     * Typed List<Any?>, but onBindViewHolder casts every entry to Item, so it must hold only
     * Items.
     */
    var items: List<Any?> = emptyList()

    /**
     * Replaces the whole list and redraws all rows, without per-item diffing.
     */
    fun changeDataSet(items: List<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ProductListCellGroupSeasonBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position] as Item
        holder.binding.setSeasonName(item.title)
        holder.binding.setOnSeasonClicked(View.OnClickListener { onClick(item) })
        // Applies the title and listener now, rather than on the next frame.
        holder.binding.executePendingBindings()
    }

    class Holder(val binding: ProductListCellGroupSeasonBinding) : RecyclerView.ViewHolder(binding.root)
}

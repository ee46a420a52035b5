/*
 * Callers assign items and itemListener directly; the adapter keeps whatever list it is given and
 * never notifies on its own, so a new list shows only after the caller calls a notify method.
 */
package reservation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvivio.facility.R
import com.quarolor.center.repo.model.ReservationGroupItem

/** The reservation groups of the facilities tab's strip, one chip each; a tap goes to [itemListener]. */
class ReservationAdapter : RecyclerView.Adapter<ReservationAdapter.Holder>() {
    @JvmField
    var items: List<ReservationGroupItem> = emptyList()

    @JvmField
    var itemListener: ((ReservationGroupItem) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.facility_list_cell_reservation_group_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        // The listener is read at tap time, so one set after binding still gets the click; with
        // none set, the tap does nothing.
        holder.itemView.setOnClickListener { itemListener?.invoke(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.group_name)!!
    }
}

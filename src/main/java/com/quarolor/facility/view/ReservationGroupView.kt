package com.quarolor.facility.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.ReservationItemListener
import com.pelvivio.facility.R
import com.quarolor.center.repo.model.ReservationGroupItem
import org.kodein.di.DI
import reservation.ReservationAdapter

/**
 * The facilities tab's strip of reservation groups, with a "view all" link. A single group with id
 * -1 is the quick-reserve entry: it gets the quick-reserve label when it has no name, and no link.
 */
class ReservationGroupView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @JvmField
    val adapter = ReservationAdapter()

    @JvmField
    val clickBinder: ClickBinder

    init {
        LayoutInflater.from(context).inflate(R.layout.facility_view_reservation_group, this, true)
        findViewById<RecyclerView>(R.id.group_list)!!.also {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }
        clickBinder = ClickBinder(findViewById<TextView>(R.id.view_all)!!)
    }

    /** Shows the groups (hidden when there are none); a tap on one, or on "view all", opens them. */
    fun show(items: List<ReservationGroupItem>?, di: DI) {
        visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        val quickReserve = items != null && items.size == 1 && items[0].id == -1L
        clickBinder.bind(if (quickReserve) null else OnClickListener { openAll(items.orEmpty()) })
        if (quickReserve && items!![0].name.isNullOrEmpty()) {
            items[0].name = context.getString(R.string.facility_quick_reserve)
        }
        adapter.items = items ?: emptyList()
        adapter.notifyDataSetChanged()
        adapter.itemListener = ReservationItemListener(di, this, 1)
    }

    private fun openAll(items: List<ReservationGroupItem>) {
        context.startActivity(
            Intent(context, ReservationGroupActivity::class.java)
                .putParcelableArrayListExtra(ReservationGroupActivity.KEY_RESERVATION_ITEMS, ArrayList(items))
        )
    }

    /** The "view all" link: shown with a listener, hidden without one. */
    class ClickBinder(private val view: TextView) {
        fun bind(listener: OnClickListener?) {
            view.setOnClickListener(listener)
            view.visibility = if (listener == null) View.GONE else View.VISIBLE
        }
    }
}

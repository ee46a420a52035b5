/*
 * Shows, in a plain list, the names of the reservation groups another screen passes in through the
 * intent; the list is built in code, with no layout file and no state of its own.
 */
package com.quarolor.facility.view

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.pelvivio.facility.R
import com.quarolor.center.repo.model.ReservationGroupItem

/** The reservation groups passed in KEY_RESERVATION_ITEMS, listed by name. */
class ReservationGroupActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.facility_reservation_groups)
        // A missing extra gives an empty list, and a group with a null name shows as an empty row.
        val items = intent.getParcelableArrayListExtra<ReservationGroupItem>(KEY_RESERVATION_ITEMS).orEmpty()
        setContentView(ListView(this).apply {
            id = R.id.group_list
            adapter = ArrayAdapter(this@ReservationGroupActivity, android.R.layout.simple_list_item_1, items.map { it.name.orEmpty() })
        })
    }

    companion object {
        const val KEY_RESERVATION_ITEMS = "KEY_RESERVATION_ITEMS"
    }
}

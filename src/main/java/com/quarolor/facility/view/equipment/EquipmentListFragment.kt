/*
 * Lists, inside EquipmentListActivity, what was found for the request held by the shared
 * EquipmentListViewModel. Each request value is looked up, and the answer rebuilds the rows or
 * shows ErrorDialog. A tap on a row books it through the same view model, and the activity reacts
 * to the result.
 */
package com.quarolor.facility.view.equipment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LiveData
import app.lambda.OneArgDispatcher
import com.quarolor.facility.repo.model.EquipmentListResp
import androidx.lifecycle.switchMap
import app.util2.ApiResult
import com.pelvivio.facility.R
import com.quarolor.facility.repo.EquipmentRepo
import com.quarolor.facility.repo.model.Equipment
import com.quarolor.facility.repo.model.EquipmentValidateReq
import errors.ErrorDialog
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import java.text.DateFormat
import java.util.Date

/**
 * The equipment list of EquipmentListActivity: for the screen's preference, the equipment free
 * then and (marked *) the same at other times; a tap books it through the screen's view model.
 */
class EquipmentListFragment : Fragment(), DIAware {
    override val di: DI by closestDI()

    val equipmentRepo: EquipmentRepo by lazy { EquipmentRepo(di) }

    private val screen: EquipmentListViewModel by lazy {
        // This goes through the activity's store, so it returns the activity's instance with its
        // request and booking state; this factory is used only if none exists yet.
        ViewModelProvider(requireActivity(), EquipmentListViewModel.EquipmentViewModelFactory(di))[EquipmentListViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.facility_equipment_found_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // switchMap looks up each new request and drops the answer stream of the previous one, so
        // only the latest request's result reaches the observer.
        screen.request.switchMap { req ->
            @Suppress("UNCHECKED_CAST")
            (OneArgDispatcher(7, this)(req) as LiveData<ApiResult<EquipmentListResp>>)
        }.observe(viewLifecycleOwner) { found ->
            view.findViewById<View>(R.id.equipment_loading)!!.visibility = View.GONE
            when (found) {
                is ApiResult.Success -> {
                    val rows = view.findViewById<LinearLayout>(R.id.equipment_rows)!!
                    rows.removeAllViews()
                    found.data.availables.forEach { addRow(rows, it, recommended = false) }
                    found.data.recommendations.forEach { addRow(rows, it, recommended = true) }
                    // When hasData() is false, the empty view is shown in place of rows; the
                    // loading view is hidden either way.
                    view.findViewById<View>(R.id.equipment_none)!!.visibility = if (found.data.hasData()) View.GONE else View.VISIBLE
                }
                is ApiResult.Failure -> ErrorDialog(requireActivity(), found.error).show(null)
            }
        }
    }

    /** Shows the loading view while the list loads. */
    fun showContentLoading() {
        // view is null before onCreateView and after the view is destroyed, and then the call does
        // nothing.
        view?.findViewById<View>(R.id.equipment_loading)?.visibility = View.VISIBLE
    }

    private fun addRow(rows: LinearLayout, item: Equipment, recommended: Boolean) {
        val row = layoutInflater.inflate(R.layout.facility_list_cell_equipment, rows, false)
        val format = DateFormat.getTimeInstance(DateFormat.SHORT)
        row.findViewById<TextView>(R.id.equipment_name)!!.text = item.name
        row.findViewById<TextView>(R.id.equipment_time)!!.text =
            format.format(Date(item.start)) + " - " + format.format(Date(item.end)) + if (recommended) " *" else ""
        row.setOnClickListener {
            // It books with the quantity of the shared request, or 1 when there is none.
            val qty = screen.request.value?.qty ?: 1
            screen.validate(EquipmentValidateReq(item.id, item.start, item.end, qty))
        }
        rows.addView(row)
    }
}

/*
 * Wires the equipment page to EquipmentViewModel. A tap on a kind stores it in pendingType and
 * launches the time preference; the answer is turned into an EquipmentListReq, kept in lastRequest
 * and passed to query. The view model's result then rebuilds the rows in listContainer, and a tap
 * on a row books it through validate. A successful booking reloads the kinds; a failed one opens
 * ErrorDialog.
 */
package com.quarolor.facility.view.equipment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.ApiResult
import com.pelvivio.facility.R
import com.pelvivio.link.category.api.domain.CategoryEntity
import com.quarolor.facility.repo.model.Equipment
import com.quarolor.facility.repo.model.EquipmentListReq
import com.quarolor.facility.repo.model.EquipmentValidateReq
import equipment.FacilityEquipmentBinding
import equipment.FacilityEquipmentListBinding
import errors.ErrorDialog
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import java.text.DateFormat
import java.util.Date

/**
 * The facilities tab's equipment page: the kinds of equipment of the current center; a kind leads
 * to the time preference (TimeSelectionActivity), whose answer is looked up: the equipment free
 * then, and the other times it is free. A tap on one books it. Pull to refresh loads the kinds again.
 */
class EquipmentFragment : Fragment(), DIAware {
    override val di: DI by closestDI()

    /**
     * Lazy, so the view model is first built in onViewCreated or in the result callback. If the
     * factory object is not a ViewModelProvider.Factory, that first access throws
     * ClassCastException.
     */
    val viewModel: EquipmentViewModel by lazy {
        ViewModelProvider(this, handlers.ResolverAction(6, this).invoke() as ViewModelProvider.Factory).get(EquipmentViewModel::class.java)
    }

    private lateinit var binding: FacilityEquipmentListBinding
    /**
     * It is set just before the preference screen opens and read when its answer arrives. If it is
     * null then, the answer is dropped.
     */
    private var pendingType: CategoryEntity? = null
    /**
     * It supplies the quantity for a booking made from the result rows.
     */
    private var lastRequest: EquipmentListReq? = null

    /**
     * registerForActivityResult must be called before the fragment is started, which is why the
     * launcher is a property initializer and not created in a click handler.
     */
    private val preference = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val type = pendingType ?: return@registerForActivityResult
        val data = result.data
        // A cancelled preference, or one with no data, queries nothing and leaves the current rows
        // as they are.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // Extras that are missing fall back to a start of 0, a duration of 0 and a quantity of
            // 1.
            val req = EquipmentListReq(
                type,
                data.getLongExtra(TimeSelectionActivity.KEY_START_TIME, 0),
                data.getIntExtra(TimeSelectionActivity.KEY_DURATION, 0),
                data.getIntExtra(TimeSelectionActivity.KEY_QUANTITY, 1),
            )
            lastRequest = req
            viewModel.query(req)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.facility_equipment_type_list_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setVariable(FRAGMENT_VARIABLE, this)
        // Each tap remembers the kind and opens TimeSelectionActivity; its answer comes back
        // through the preference callback above.
        val types = TypeAdapter { type ->
            pendingType = type
            preference.launch(Intent(requireContext(), TimeSelectionActivity::class.java))
        }
        binding.equipmentList.layoutManager = LinearLayoutManager(requireContext())
        binding.equipmentList.adapter = types
        // The observers are tied to viewLifecycleOwner, so they are removed with the view. A new
        // view gets the latest value again.
        viewModel.equipmentTypes.observe(viewLifecycleOwner) { types.submit(it) }
        viewModel.result.observe(viewLifecycleOwner) { found ->
            binding.listContainer.removeAllViews()
            found.availables.forEach { addResult(it, recommended = false) }
            found.recommendations.forEach { addResult(it, recommended = true) }
        }
        viewModel.validated.observe(viewLifecycleOwner) { done ->
            when (done) {
                is ApiResult.Success -> viewModel.initializeRequest()
                is ApiResult.Failure -> ErrorDialog(requireActivity(), done.error).show(null)
            }
        }
        // The kinds are loaded each time the view is created.
        viewModel.initializeRequest()
    }

    /** A free piece of equipment (or, recommended, the same at another time); a tap books it. */
    private fun addResult(item: Equipment, recommended: Boolean) {
        val row = layoutInflater.inflate(R.layout.facility_list_cell_equipment, binding.listContainer, false)
        // The time uses the default locale's short style; in en_US a recommended row reads like
        // "9:00 AM - 10:00 AM *".
        val format = DateFormat.getTimeInstance(DateFormat.SHORT)
        row.findViewById<TextView>(R.id.equipment_name)!!.text = item.name
        row.findViewById<TextView>(R.id.equipment_time)!!.text =
            format.format(Date(item.start)) + " - " + format.format(Date(item.end)) + if (recommended) " *" else ""
        row.setOnClickListener {
            // It uses the quantity of the last preference that was looked up, or 1 if none was.
            val qty = lastRequest?.qty ?: 1
            viewModel.validate(EquipmentValidateReq(item.id, item.start, item.end, qty))
        }
        binding.listContainer.addView(row)
    }

    /** The kinds of equipment, one row each. */
    private class TypeAdapter(private val onClick: (CategoryEntity) -> Unit) : RecyclerView.Adapter<TypeAdapter.Holder>() {
        private var items: List<CategoryEntity> = emptyList()

        fun submit(list: List<CategoryEntity>) {
            items = list
            // It redraws every row, since the whole list is replaced.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.facility_list_cell_equipment_type, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val type = items[position]
            holder.name.text = type.name
            // The listener is set again on every bind, so a reused holder reports the kind it
            // currently shows.
            holder.itemView.setOnClickListener { onClick(type) }
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById<TextView>(R.id.type_name)!!
        }
    }

    private companion object {
        /** The binding's variable of the page (it makes the pull to refresh reach the view model). */
        const val FRAGMENT_VARIABLE = 64
    }
}

/*
 * Shows the check-ins that can be made now as a pickable list in a dialog, and submits the picked
 * ones. onViewCreated fetches the available registrations and keeps those that are open and not
 * yet checked in. It puts every kept entry into the view model's checkInBuffer and then builds the
 * adapter. Each row takes its check mark from the buffer and toggles it when tapped. submit checks
 * in to a copy of the buffer and passes the result to CheckInResultHandler.
 */
package app.actions

import anc.feature.registration.R
import anc.feature.registration.repo.domain.CheckInEntity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.registration.binding.CheckInBindingBase
import app.registration.binding.LoadingListBaseBinding
import app.reservation.cancel.RegistrationRepo
import app.util2.ApiResult
import com.pelvivio.lib.chat.database.daos.CheckInResultHandler
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import viewmodel.CheckInListVM

/**
 * The check-in list: the sessions open for check-in now (all of them picked to start with); Check
 * in checks in to the picked ones, and the outcome shows as CheckInResultHandler kind 1 says.
 */
class ActionDialogFragment : DialogFragment(), DIAware {
    override val di: DI by closestDI()

    @JvmField
    var binding: LoadingListBaseBinding? = null

    /**
     * Built on first use with a factory that passes the DI to CheckInListVM; ViewModelProvider
     * then returns the same instance for this fragment.
     */
    @JvmField
    val viewModelLazy: Lazy<CheckInListVM> = lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CheckInListVM(di) as T
        })[CheckInListVM::class.java]
    }

    val vm: CheckInListVM get() = viewModelLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b: LoadingListBaseBinding = DataBindingUtil.inflate(inflater, R.layout.registration_fragment_check_in_list, container, false)
        binding = b
        b.lifecycleOwner = viewLifecycleOwner
        b.setViewModel(vm)
        b.itemList.layoutManager = LinearLayoutManager(inflater.context)
        // dismissAllowingStateLoss closes the dialog even after the state has been saved, where a
        // plain dismiss would throw.
        b.titleView.setOnClickListener { dismissAllowingStateLoss() }
        b.submitButton.setOnClickListener { submit() }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed request is treated like an empty result: no error is shown, loading still
            // ends, and the list stays empty.
            val open = (RegistrationRepo().requestAvailableCheckInRegistrations() as? ApiResult.Success)?.data.orEmpty()
                .filter { it.open && !it.checkedIn }.map { it.toCheckInEntity() }
            // Every open entry starts picked. Filling the buffer before the adapter exists means
            // the first bind already draws each row checked.
            vm.checkInBuffer.items.addAll(open)
            vm.loading.value = false
            binding?.itemList?.adapter = Adapter(open)
        }
    }

    private fun submit() {
        // A copy, so rows toggled while the request runs do not change what is checked in or what
        // the handler receives.
        val picked = ArrayList(vm.checkInBuffer.items)
        // Nothing in this class hides the bar again once it is shown.
        binding?.progressBar?.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val result = RegistrationRepo().checkIn(picked.map { it.toCheckId() })
            CheckInResultHandler(1, this@ActionDialogFragment, picked).invoke(result)
        }
    }

    companion object {
        /** Opens the check-in list over the screen. */
        @JvmStatic
        fun show(manager: FragmentManager) = ActionDialogFragment().show(manager, "ActionDialogFragment")
    }

    private inner class Adapter(private val items: List<CheckInEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row: CheckInBindingBase = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.registration_list_item_check_in, parent, false)
            return object : RecyclerView.ViewHolder(row.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = DataBindingUtil.getBinding<CheckInBindingBase>(holder.itemView)!!
            val item = items[position]
            row.setCheckIn(item)
            // Each bind reads the checked state from the buffer, so a recycled row never keeps
            // another item's mark.
            row.setChecked(vm.checkInBuffer.contains(item))
            row.setContentDesc(item.title)
            row.setOnClick {
                vm.checkInBuffer.toggle(item)
                // Redraws only this row from the buffer. The position captured at bind time stays
                // valid because the adapter's list never changes after it is built.
                notifyItemChanged(position)
            }
            row.executePendingBindings()
        }
    }
}

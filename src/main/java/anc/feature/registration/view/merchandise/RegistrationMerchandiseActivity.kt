/*
 * Loads a registration's add-ons once in onCreate and lists them. The uuid comes from the intent
 * built by intent(), and RegistrationRepo fetches the add-ons inside lifecycleScope. On success,
 * each add-on becomes a MerchandiseItem with its name and quantity, and show puts the list into an
 * anonymous adapter. On failure an ErrorDialog appears and the list stays empty. items holds the
 * list last shown.
 */
package anc.feature.registration.view.merchandise

import anc.feature.registration.R
import anc.feature.registration.view.model.MerchandiseItem
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.registration.binding.MerchandiseItemBinding
import app.registration.binding.RegistrationListBindingBase
import app.reservation.cancel.RegistrationRepo
import app.util2.ApiResult
import errors.ErrorDialog
import kotlinx.coroutines.launch

/** The merchandise and add-ons bought with a registration (the intent's KEY_REGISTRATION_UUID), with their quantities. */
class RegistrationMerchandiseActivity : AppCompatActivity() {
    lateinit var binding: RegistrationListBindingBase

    /**
     * Stays empty until the request succeeds; show sets it to the same list the adapter displays.
     */
    var items: List<MerchandiseItem> = emptyList()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.registration_activity_registration_merchandise)
        // as MultiActionClickListener kind 2 does it
        binding.iconView.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.listView.layoutManager = LinearLayoutManager(this)
        // Tied to the activity's lifecycle, so the request is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            // The !! throws if the activity was started without KEY_REGISTRATION_UUID, that is,
            // not through intent(). A success with a null body shows an empty list rather than an
            // error.
            when (val result = RegistrationRepo().getRegistrationAddons(intent.getStringExtra(KEY_REGISTRATION_UUID)!!)) {
                is ApiResult.Success -> show(result.data?.addons.orEmpty().map { MerchandiseItem(it.name, it.quantity) })
                is ApiResult.Failure -> ErrorDialog(this@RegistrationMerchandiseActivity, result.error).show(null)
            }
        }
    }

    private fun show(list: List<MerchandiseItem>) {
        items = list
        // Each call builds a new adapter that captures list, so a later call replaces the rows
        // outright.
        binding.listView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = list.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val row: MerchandiseItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.registration_list_item_merchandise, parent, false)
                // The holder needs no fields, because onBindViewHolder gets the binding back from
                // the row view.
                return object : RecyclerView.ViewHolder(row.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // getBinding returns the binding created in onCreateViewHolder, because
                // DataBindingUtil.inflate tags the root view with it.
                val row = DataBindingUtil.getBinding<MerchandiseItemBinding>(holder.itemView)!!
                row.setItem(list[position])
                row.executePendingBindings()
            }
        }
    }

    companion object {
        const val KEY_REGISTRATION_UUID = "KEY_REGISTRATION_UUID"

        @JvmStatic
        fun intent(context: Context, registrationUuid: String): Intent =
            Intent(context, RegistrationMerchandiseActivity::class.java).putExtra(KEY_REGISTRATION_UUID, registrationUuid)
    }
}

/*
 * The write button builds a reading of the selected type and typed value over the last minutes up
 * to now. It keeps the reading in pending and launches the write permission request for that type.
 * The permission callback hands the reading, with whether access was granted, to DaoBlockInvoker.
 * The status text or an error dialog then follows inputResult of the shared view model.
 */
package health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.health.HealthRepository
import app.util2.ApiResult
import com.beltarix.basic.fitness.HealthInputRequest
import com.pelvivio.link.R
import com.pelvivio.lib.chat.database.daos.DaoBlockInvoker
import errors.ErrorDialog

/**
 * The fitness screen's reading: a value of the chosen type over the last minutes is written to
 * Health Connect once write access is granted (DaoBlockInvoker's health branch).
 */
class HealthPermissionFragment : Fragment() {
    /** The views the screen fills. */
    class Binding(val root: View) {
        val typeGroup: RadioGroup = root.requireViewById(R.id.fitness_type_group)
        val valueInput: EditText = root.requireViewById(R.id.fitness_value_input)
        val minutesInput: EditText = root.requireViewById(R.id.fitness_minutes_input)
        val writeButton: Button = root.requireViewById(R.id.fitness_write_button)
        val statusText: TextView = root.requireViewById(R.id.fitness_status_text)
    }

    @JvmField
    val viewModel: Lazy<HealthViewModel> = lazy {
        // Same activity scope as HealthFragment's model, so both screens reach one
        // HealthViewModel.
        ViewModelProvider(requireActivity(), HealthViewModel.Factory(HealthRepository(requireContext().applicationContext)))[HealthViewModel::class.java]
    }

    lateinit var binding: Binding

    /**
     * The reading waiting for the permission answer. While it is null, an answer does nothing.
     */
    private var pending: HealthInputRequest? = null

    /**
     * True only when the answer map is non-empty and every entry is granted.
     */
    private val writeAccess = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        pending?.let { DaoBlockInvoker(1, this, it).invoke(grants.isNotEmpty() && grants.values.all { granted -> granted }) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fitness_fragment_health_input, container, false))
        binding.writeButton.setOnClickListener { write() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view's lifecycle, so the observer goes away with the view.
        viewModel.value.inputResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> binding.statusText.setText(R.string.fitness_reading_saved)
                is ApiResult.Failure -> ErrorDialog(requireActivity(), result.error).show(null)
            }
        }
    }

    private fun write() {
        val end = System.currentTimeMillis()
        // A blank or non-numeric entry means 30 minutes: 30 × 60,000 = 1,800,000 ms before now.
        // The value defaults to 0.0.
        val minutes = binding.minutesInput.text.toString().toLongOrNull() ?: 30L
        val type = FitnessTypes.selected(binding.typeGroup)
        val request = HealthInputRequest(type, end - minutes * 60_000L, end, binding.valueInput.text.toString().toDoubleOrNull() ?: 0.0)
        pending = request
        writeAccess.launch(arrayOf(FitnessTypes.permission("WRITE", type)))
    }
}

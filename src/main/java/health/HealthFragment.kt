/*
 * The check button builds a request for the selected type, keeps it in pending and launches the
 * read permission request for that type. The permission callback hands the kept request, with
 * whether access was granted, to ReservationUpdateHandler. The outcome comes back through
 * outputResult of an activity-scoped view model, which fills the result text or opens an error
 * dialog. FitnessTypes turns the radio choice into a type and a type into its permission name.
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
import app.health.HealthDataType
import app.health.HealthRepository
import app.util2.ApiResult
import com.beltarix.basic.fitness.HealthOutputRequest
import com.pelvivio.link.R
import com.pelvivio.lib.chat.database.daos.ReservationUpdateHandler
import errors.ErrorDialog

/**
 * The fitness screen's goal check: a goal of the chosen type over the last hours is checked
 * against what Health Connect recorded, once read access is granted (ReservationUpdateHandler's
 * health branch); the result shows the total and when the goal was met.
 */
class HealthFragment : Fragment() {
    /** The views the screen fills. */
    class Binding(val root: View) {
        val typeGroup: RadioGroup = root.requireViewById(R.id.fitness_type_group)
        val goalInput: EditText = root.requireViewById(R.id.fitness_goal_input)
        val hoursInput: EditText = root.requireViewById(R.id.fitness_hours_input)
        val checkButton: Button = root.requireViewById(R.id.fitness_check_button)
        val resultText: TextView = root.requireViewById(R.id.fitness_result_text)
    }

    @JvmField
    val viewModel: Lazy<HealthViewModel> = lazy {
        // Scoped to the activity, so the fitness screens of one activity share a single model. The
        // factory is used only when none exists yet.
        ViewModelProvider(requireActivity(), HealthViewModel.Factory(HealthRepository(requireContext().applicationContext)))[HealthViewModel::class.java]
    }

    lateinit var binding: Binding

    /**
     * The request waiting for the permission answer. While it is null, an answer does nothing.
     */
    private var pending: HealthOutputRequest? = null

    /**
     * Registered as a field so that it exists before the fragment starts. An empty map, as from a
     * cancelled request, or any denial gives false.
     */
    private val readAccess = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        pending?.let { ReservationUpdateHandler(2, this, it).invoke(grants.isNotEmpty() && grants.values.all { granted -> granted }) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fitness_fragment_health, container, false))
        binding.checkButton.setOnClickListener { check() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view's lifecycle. A recreated view receives the latest result again, because
        // live data replays its current value.
        viewModel.value.outputResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> binding.resultText.text =
                    "Results:${result.data.results}, CompleteTime:${result.data.completeTime}"
                is ApiResult.Failure -> ErrorDialog(requireActivity(), result.error).show(null)
            }
        }
    }

    private fun check() {
        val type = FitnessTypes.selected(binding.typeGroup)
        val end = System.currentTimeMillis()
        // Hours of 6 give a window of 6 × 3,600,000 = 21,600,000 ms ending now. A blank goal
        // becomes 0.0.
        val hours = binding.hoursInput.text.toString().toLongOrNull() ?: 24L
        val request = HealthOutputRequest(end - hours * 3_600_000L, end, binding.goalInput.text.toString().toDoubleOrNull() ?: 0.0, 1, "")
        request.type = type
        pending = request
        // Each check launches the request again. When access is already granted, the callback
        // still runs and resumes the kept request.
        readAccess.launch(arrayOf(FitnessTypes.permission("READ", type)))
    }
}

/** The data types the fitness screens offer and their Health Connect permissions. */
object FitnessTypes {
    /**
     * With no button checked (id -1), or any other id, steps is chosen.
     */
    fun selected(group: RadioGroup): HealthDataType = when (group.checkedRadioButtonId) {
        R.id.fitness_type_distance -> HealthDataType.DISTANCE
        R.id.fitness_type_calories -> HealthDataType.CALORIES
        else -> HealthDataType.STEPS
    }

    /**
     * For example, READ with STEPS gives android.permission.health.READ_STEPS.
     */
    fun permission(access: String, type: HealthDataType): String = "android.permission.health.${access}_" + when (type) {
        HealthDataType.DISTANCE -> "DISTANCE"
        HealthDataType.CALORIES -> "TOTAL_CALORIES_BURNED"
        HealthDataType.HEART_RATE -> "HEART_RATE"
        HealthDataType.STEPS -> "STEPS"
    }
}

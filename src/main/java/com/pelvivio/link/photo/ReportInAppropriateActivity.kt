/*
 * Lets the user give a reason for reporting the photo whose uuid arrives in the KEY_PHOTO_UUID
 * extra. Submitting posts a ReqPhotoUpdate with STATUS_INAPPROPRIATE to the view model's updates,
 * and the view model's result LiveData decides what happens next. The progress bar also acts as an
 * in-flight flag between submit and result. On success the uuid goes back to the caller that used
 * start() with REQUEST_REPORT; on failure an error dialog shows and the user can submit again.
 */
package com.pelvivio.link.photo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import app.factory.DiViewModelFactory
import app.factory.ReportInAppropriateVM
import app.photo.binding.ReportBaseBinding
import app.util2.ApiResult
import base.BaseActivity
import com.pelvivio.link.photo.repo.domain.ReqPhotoUpdate
import errors.ErrorDialog
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

/**
 * Reports a photo as inappropriate with the user's reason; the photo is hidden from everyone at
 * once (its status becomes [STATUS_INAPPROPRIATE]) and the screen closes with RESULT_OK.
 */
class ReportInAppropriateActivity : BaseActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: ReportBaseBinding
    val viewModel: ReportInAppropriateVM by viewModels { DiViewModelFactory(di) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.photo_activity_report_in_appropriate)
        binding.lifecycleOwner = this
        // With no extra, uuid is an empty string rather than null, and that value is what gets
        // sent and returned.
        val uuid = intent.getStringExtra(KEY_PHOTO_UUID).orEmpty()
        binding.setBackClickListener { finish() }
        // Submit starts disabled and is enabled only while the reason has non-blank text.
        binding.setSubmitEnabled(false)
        binding.reasonInput.doAfterTextChanged { binding.setSubmitEnabled(!it.isNullOrBlank()) }
        binding.setSubmitClickListener {
            val reason = binding.reasonInput.text.toString().trim()
            // A visible progress bar marks a request in flight, so repeated taps send nothing more
            // until the result hides it again.
            if (reason.isNotEmpty() && binding.progressBar.visibility != View.VISIBLE) {
                binding.progressBar.visibility = View.VISIBLE
                viewModel.updates.value = ReqPhotoUpdate(listOf(uuid), STATUS_INAPPROPRIATE, reason)
            }
        }
        // The progress bar is hidden before either outcome is handled, so submit works again after
        // a failure and the typed reason is kept for a retry.
        viewModel.result.observe(this) { result ->
            binding.progressBar.visibility = View.GONE
            when (result) {
                is ApiResult.Success -> {
                    // The caller reads the uuid under the same key in its onActivityResult for
                    // REQUEST_REPORT.
                    setResult(Activity.RESULT_OK, Intent().putExtra(KEY_PHOTO_UUID, uuid))
                    finish()
                }
                is ApiResult.Failure -> ErrorDialog(this, result.error).show(null)
            }
        }
    }

    companion object {
        const val KEY_PHOTO_UUID = "KEY_PHOTO_UUID"
        const val REQUEST_REPORT = 0x50
        /** The status of a photo reported as inappropriate. */
        const val STATUS_INAPPROPRIATE = 2

        @JvmStatic
        fun start(activity: Activity, uuid: String) {
            activity.startActivityForResult(
                Intent(activity, ReportInAppropriateActivity::class.java).putExtra(KEY_PHOTO_UUID, uuid),
                REQUEST_REPORT
            )
        }
    }
}

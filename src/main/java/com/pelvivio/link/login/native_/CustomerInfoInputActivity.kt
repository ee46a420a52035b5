package com.pelvivio.link.login.native_

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.location.detail.ActionClickListener
import app.login.viewmodel.CustomerInfoInputViewModel
import app.util2.ApiResult
import base.BaseActivity
import com.pelvivio.link.login.LoginViewModelFactory
import com.pelvivio.link.login.R
import databinding.CustomerInfoInputBinding
import errors.ErrorDialog
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Identifies the customer of a shared e-mail address by name and birth date
 * (ActionClickListener kind 1 checks the names and sends them); a match sends the e-mail.
 */
class CustomerInfoInputActivity : BaseActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: CustomerInfoInputBinding

    lateinit var viewModel: CustomerInfoInputViewModel

    /** The account's e-mail address. */
    @JvmField
    var email: String = ""

    /** The birth date as the backend takes it. */
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    private var selectedDate: Calendar? = null

    fun getSelectedDate(): Calendar? = selectedDate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        email = intent.getStringExtra(KEY_EMAIL).orEmpty()
        viewModel = ViewModelProvider(this, LoginViewModelFactory { CustomerInfoInputViewModel(di.direct.instance()) })[CustomerInfoInputViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.login_activity_customer_info_input)
        binding.lifecycleOwner = this
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.birthdayView.setOnClickListener {
            val now = selectedDate ?: Calendar.getInstance()
            DatePickerDialog(this, { _, year, month, day -> setSelectedDate(year, month, day) },
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
        }
        binding.submitButton.setOnClickListener(ActionClickListener(1, this))
        viewModel.mappedResult.observe(this) { result ->
            binding.progressBar.visibility = View.GONE
            when (result) {
                is ApiResult.Success -> {
                    startActivity(ForgetPWDSendSuccessActivity.intent(this, email))
                    finish()
                }
                is ApiResult.Failure -> ErrorDialog(this, result.error).show(null)
            }
        }
    }

    fun setSelectedDate(year: Int, month: Int, day: Int) {
        selectedDate = Calendar.getInstance().apply { clear(); set(year, month, day) }
        binding.birthdayView.text = dateFormat.format(selectedDate!!.time)
    }

    fun clearFirstNameError() {
        binding.firstNameError.visibility = View.GONE
        binding.firstNameUnderline.setBackgroundColor(getColor(R.color.login_text_dark))
    }

    fun clearLastNameError() {
        binding.lastNameError.visibility = View.GONE
        binding.lastNameUnderline.setBackgroundColor(getColor(R.color.login_text_dark))
    }

    companion object {
        const val KEY_EMAIL = "KEY_EMAIL"

        /** A name: letters, with spaces, hyphens, apostrophes or dots between them. */
        @JvmStatic
        fun isValidName(name: String): Boolean = name.trim().matches(Regex("\\p{L}+([ .'\\-]\\p{L}+)*\\.?"))

        fun intent(context: Context, email: String): Intent =
            Intent(context, CustomerInfoInputActivity::class.java).putExtra(KEY_EMAIL, email)
    }
}

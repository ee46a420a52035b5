/*
 * Collects a customer's first and last name and an optional birth date for the e-mail address
 * passed under KEY_EMAIL. The names are validated and posted as VerificationData to the view
 * model's result. Its mappedResult then either opens the sent confirmation and closes this screen
 * or shows an error dialog, and the spinner shown on submit is hidden on either outcome. The
 * picked date is kept in selectedDate, which only setSelectedDate writes. It is formatted with
 * dateFormat both for display and for sending.
 */
package com.pelvivio.link.login.native_

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.login.viewmodel.CustomerInfoInputViewModel
import app.util2.ApiResult
import base.BaseActivity
import com.pelvivio.link.login.LoginViewModelFactory
import com.pelvivio.link.login.R
import databinding.CustomerInfoInputBinding
import display.DensityUtils
import com.pelvivio.link.login.native_.vm.VerificationData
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
 * Identifies the customer of a shared e-mail address by name and birth date; [submit] (the body
 * of app/location/detail ActionClickListener kind 1) checks the names and sends them, and a match
 * sends the e-mail. The binding is built here: the login module's binding mapper waits for other
 * modules' mappers.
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

    /**
     * Null until the picker sets a date, and the birth date stays optional.
     */
    private var selectedDate: Calendar? = null

    fun getSelectedDate(): Calendar? = selectedDate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        email = intent.getStringExtra(KEY_EMAIL).orEmpty()
        // The factory runs only when this activity has no view model of that class yet. A
        // recreated activity gets the same instance back.
        viewModel = ViewModelProvider(this, LoginViewModelFactory { CustomerInfoInputViewModel(di.direct.instance()) })[CustomerInfoInputViewModel::class.java]
        binding = CustomerInfoInputBinding(null, layoutInflater.inflate(R.layout.login_activity_customer_info_input, null))
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.birthdayView.setOnClickListener {
            // Opens the picker on the date picked before, or on today when none was picked.
            val now = selectedDate ?: Calendar.getInstance()
            // DatePickerDialog reports a zero-based month, as Calendar.MONTH uses, so it is passed
            // straight through.
            DatePickerDialog(this, { _, year, month, day -> setSelectedDate(year, month, day) },
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
        }
        binding.submitButton.setOnClickListener { submit(it) }
        viewModel.mappedResult.observe(this) { result ->
            binding.progressBar.visibility = View.GONE
            // Results that are neither Success nor Failure only hide the spinner.
            when (result) {
                is ApiResult.Success -> {
                    startActivity(ForgetPWDSendSuccessActivity.intent(this, email))
                    // Finishing this screen keeps Back on the confirmation from returning here.
                    finish()
                }
                is ApiResult.Failure -> ErrorDialog(this, result.error).show(null)
            }
        }
    }

    fun setSelectedDate(year: Int, month: Int, day: Int) {
        // clear() resets the time fields, so only the date is kept. For example, (1990, 0, 5) is
        // formatted as "1990-01-05".
        selectedDate = Calendar.getInstance().apply { clear(); set(year, month, day) }
        binding.birthdayView.text = dateFormat.format(selectedDate!!.time)
    }

    /**
     * The submit button: both names must be names ([isValidName], as typed); each bad one is
     * marked and announced. Good names are sent trimmed, with the birth date if one was picked.
     */
    fun submit(view: View) {
        DensityUtils.hideKeyboard(view)
        val firstName = binding.firstNameInput.text?.toString().orEmpty()
        val lastName = binding.lastNameInput.text?.toString().orEmpty()
        val birthday = selectedDate?.let { dateFormat.format(it.time) }
        val validFirstName = isValidName(firstName)
        val validLastName = isValidName(lastName)
        // Both marks are cleared first, so a name that has been fixed since the last try loses its
        // error.
        clearFirstNameError()
        clearLastNameError()
        if (!validFirstName) {
            binding.firstNameError.text = getString(R.string.login_first_name_invalid)
            binding.firstNameError.visibility = View.VISIBLE
            binding.firstNameUnderline.setBackgroundColor(getColor(R.color.login_error_red))
        }
        if (!validLastName) {
            binding.lastNameError.text = getString(R.string.login_last_name_invalid)
            binding.lastNameError.visibility = View.VISIBLE
            binding.lastNameUnderline.setBackgroundColor(getColor(R.color.login_error_red))
        }
        if (validFirstName && validLastName) {
            binding.progressBar.visibility = View.VISIBLE
            // Names are validated as typed but sent trimmed, so " Ann " passes and is sent as
            // "Ann". The view model answers through mappedResult.
            viewModel.result.postValue(VerificationData(firstName.trim(), lastName.trim(), birthday, email))
        } else {
            val errors = mutableListOf<String>()
            if (!validFirstName) errors.add(getString(R.string.login_first_name_invalid))
            if (!validLastName) errors.add(getString(R.string.login_last_name_invalid))
            // Screen readers hear every failing field in one announcement, with the messages
            // joined by ". ".
            binding.root.announceForAccessibility(errors.joinToString(". "))
        }
    }

    fun clearFirstNameError() {
        binding.firstNameError.visibility = View.GONE
        // Restores the underline's normal colour after an error.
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

        /**
         * onCreate reads the address back from KEY_EMAIL and uses an empty string when the extra
         * is absent.
         */
        fun intent(context: Context, email: String): Intent =
            Intent(context, CustomerInfoInputActivity::class.java).putExtra(KEY_EMAIL, email)
    }
}

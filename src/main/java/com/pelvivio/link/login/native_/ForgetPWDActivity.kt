package com.pelvivio.link.login.native_

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.login.repo2.UserRepository
import app.login.viewmodel.ForgetPwdViewModel
import app.login.viewmodel.ForgetType
import app.util2.ApiResult
import app.util2.BusinessError
import base.BaseActivity
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.link.login.LoginViewModelFactory
import com.pelvivio.link.login.R
import databinding.ForgetPasswordBinding
import display.DensityUtils
import errors.ErrorDialog
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * A forgotten password (a reset e-mail) or user name (the name by e-mail), by the account's
 * e-mail address, which is checked before it is sent ([submit], the body of app/schedule/web
 * DialogActionClickListener kind 2). When the address is shared by several customers, the
 * customer is asked for their name and birth date. The binding is built here: the login module's
 * binding mapper waits for other modules' mappers.
 */
class ForgetPWDActivity : BaseActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: ForgetPasswordBinding

    val forgetType: ForgetType by lazy {
        ForgetType.valueOf(intent.getStringExtra(KEY_FORGET_TYPE) ?: ForgetType.PASSWORD.name)
    }

    val viewModel: ForgetPwdViewModel by lazy {
        val repo: UserRepository = di.direct.instance()
        ViewModelProvider(this, LoginViewModelFactory { ForgetPwdViewModel(repo, forgetType) })[ForgetPwdViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ForgetPasswordBinding(null, layoutInflater.inflate(R.layout.login_activity_forget_p_w_d, null))
        setContentView(binding.root)
        binding.lifecycleOwner = this
        val password = forgetType == ForgetType.PASSWORD
        binding.titleView.setText(if (password) R.string.login_reset_password else R.string.login_recover_user_name)
        binding.hintView.setText(if (password) R.string.login_reset_password_hint else R.string.login_recover_user_name_hint)
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.submitButton.setOnClickListener { submit(it) }
        viewModel.mappedMessage.observe(this) { result ->
            binding.progressBar.visibility = View.GONE
            val email = viewModel.message.value.orEmpty()
            when {
                result is ApiResult.Success -> {
                    startActivity(ForgetPWDSendSuccessActivity.intent(this, email))
                    finish()
                }
                result is ApiResult.Failure && (result.error as? BusinessError)?.codes == CODE_SHARED_EMAIL ->
                    startActivity(CustomerInfoInputActivity.intent(this, email))
                result is ApiResult.Failure -> ErrorDialog(this, result.error).show(null)
            }
        }
    }

    /**
     * The submit button: hides the keyboard, then sends the trimmed address if it is an e-mail
     * address (Patterns.EMAIL_ADDRESS); otherwise it tells the customer so and sends nothing.
     */
    fun submit(view: View) {
        DensityUtils.hideKeyboard(view)
        val email = binding.emailInput.text?.toString()?.trim()
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            val message = getString(R.string.login_address_e_mail_non_valide)
            if (message.isNotBlank()) {
                ActiveAlertDialog.show(this, message = message.unify(), cancelable = false,
                    positiveText = getString(com.pelvivio.link.common.R.string.common_ok).unify())
            }
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        viewModel.message.postValue(email)
    }

    companion object {
        const val KEY_FORGET_TYPE = "KEY_FORGET_TYPE"

        /** The backend's answer when several customers share the e-mail address. */
        const val CODE_SHARED_EMAIL = "030008"

        fun intent(context: Context, type: ForgetType): Intent =
            Intent(context, ForgetPWDActivity::class.java).putExtra(KEY_FORGET_TYPE, type.name)
    }
}

package com.pelvivio.link.login.native_

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.bind.ClickDispatcher
import base.BaseActivity
import com.pelvivio.link.login.R
import databinding.ForgetPasswordSendSuccessBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

/** Tells that the e-mail was sent; its button goes back to the agency's sign-in (ClickDispatcher kind 1). */
class ForgetPWDSendSuccessActivity : BaseActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: ForgetPasswordSendSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.login_activity_forget_p_w_d_send_success)
        binding.messageView.text = getString(R.string.login_email_sent, intent.getStringExtra(KEY_EMAIL).orEmpty())
        binding.backToLoginButton.setOnClickListener(ClickDispatcher(1, this))
    }

    companion object {
        const val KEY_EMAIL = "KEY_EMAIL"

        fun intent(context: Context, email: String): Intent =
            Intent(context, ForgetPWDSendSuccessActivity::class.java).putExtra(KEY_EMAIL, email)
    }
}

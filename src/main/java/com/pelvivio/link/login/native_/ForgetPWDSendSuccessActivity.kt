package com.pelvivio.link.login.native_

import agency.AgencyCache
import android.content.Context
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import com.pelvivio.link.login.R
import databinding.ForgetPasswordSendSuccessBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Tells that the e-mail was sent; its button goes back to the agency's sign-in (the body of
 * app/ui/bind ClickDispatcher kind 1). The binding is built here: the login module's binding
 * mapper waits for other modules' mappers.
 */
class ForgetPWDSendSuccessActivity : BaseActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: ForgetPasswordSendSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ForgetPasswordSendSuccessBinding(null, layoutInflater.inflate(R.layout.login_activity_forget_p_w_d_send_success, null))
        setContentView(binding.root)
        binding.messageView.text = getString(R.string.login_email_sent, intent.getStringExtra(KEY_EMAIL).orEmpty())
        binding.backToLoginButton.setOnClickListener { backToSignIn() }
    }

    /** Back to the agency's sign-in (the passport page for login type "CCM", else the native one), on a fresh task. */
    fun backToSignIn() {
        val agencyCache: AgencyCache = di.direct.instance()
        val action = if (agencyCache.loginType() == "CCM") "com.beltarix.scikidz.passport_login" else "com.beltarix.scikidz.native_login"
        startActivity(Intent(action).setPackage(packageName).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    companion object {
        const val KEY_EMAIL = "KEY_EMAIL"

        fun intent(context: Context, email: String): Intent =
            Intent(context, ForgetPWDSendSuccessActivity::class.java).putExtra(KEY_EMAIL, email)
    }
}

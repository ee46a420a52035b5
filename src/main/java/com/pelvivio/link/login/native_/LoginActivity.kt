package com.pelvivio.link.login.native_

import agency.AgencyCache
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.actions.RouteInvoker
import app.callback.ScreenEventHandler
import app.factory.MultiProvider
import app.lambda.LambdaDispatcher
import app.lambda.ZeroArgDispatcher
import app.login.binding.LoginBinding
import app.login.viewmodel.AgencyInformation
import app.login.viewmodel.ForgetType
import app.login.viewmodel.LoginViewModel
import app.product.list.ActionClickListener
import app.schedule.web.DispatchingFunction
import app.util2.ApiResult
import app.version.VersionHelper
import base.BaseActivity
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.link.agency.SelectAgencyActivity
import com.pelvivio.link.agency.api.domain.SsoToken
import com.pelvivio.link.login.LoginViewModelFactory
import com.pelvivio.link.login.R
import com.pelvivio.link.login.native_.vm.sso.SsoAuthParameter
import display.DensityUtils
import errors.ErrorDialog
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Native sign-in of the selected agency: user name and password, or the agency's SSO page (shown
 * when the agency has one). Also opens the forgotten password and user name screens, the web
 * sign-in and the agency directory. A successful sign-in opens the home screen.
 */
class LoginActivity : BaseActivity(), DIAware {
    private val parentDI: DI by closestDI()

    override val di: DI = DI.lazy {
        extend(parentDI)
        bind<ViewModelProvider.Factory>() with singleton {
            LoginViewModelFactory { LoginViewModel(instance(), instance(), instance(), instance()) }
        }
    }

    lateinit var binding: LoginBinding

    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, RouteInvoker(2, this).invoke() as ViewModelProvider.Factory)[LoginViewModel::class.java]
    }

    /** Opens the agency's SSO page; it answers with the network id and token to sign in with. */
    lateinit var webLauncher: ActivityResultLauncher<Intent>

    fun getLoginViewModel(): LoginViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val agencyCache: AgencyCache = di.direct.instance()
        val agency = agencyCache.agency
        if (agency == null) {
            startActivity(Intent(this, SelectAgencyActivity::class.java))
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.login_activity_login)
        binding.lifecycleOwner = this
        binding.agencyName.text = agency.getDisplayName()
        webLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            val netid = data?.getStringExtra(KEY_NETID)
            val token = data?.getStringExtra(KEY_TOKEN)
            if (result.resultCode == Activity.RESULT_OK && !netid.isNullOrEmpty() && !token.isNullOrEmpty()) {
                viewModel.ssoLoginTrigger.value = SsoAuthParameter(netid, token)
            } else {
                showLoading(false)
            }
        }

        binding.username.doAfterTextChanged { viewModel.username.value = it?.toString().orEmpty() }
        val passwordChanged = DispatchingFunction(5, this)
        binding.password.doAfterTextChanged { passwordChanged.invoke(it?.toString().orEmpty()) }
        val buttonState = LambdaDispatcher(10, this)
        viewModel.credentials.observe(this) { buttonState.invoke(it) }

        binding.loginButton.setOnClickListener {
            DensityUtils.hideKeyboard(binding.password)
            showLoading(true)
            viewModel.loginTrigger.value = false
        }
        viewModel.loginResult.observe(this) { onSignedIn(it) }
        viewModel.ssoLoginResult.observe(this) { onSignedIn(it) }

        binding.forgotPassword.setOnClickListener { startActivity(ForgetPWDActivity.intent(this, ForgetType.PASSWORD)) }
        binding.forgotUsername.setOnClickListener { startActivity(ForgetPWDActivity.intent(this, ForgetType.USERNAME)) }
        binding.webSignIn.setOnClickListener { ZeroArgDispatcher(4, this).invoke() }
        val showAgencyList = MultiProvider(2, this).invoke() as Boolean
        binding.changeAgency.visibility = if (showAgencyList) View.VISIBLE else View.GONE
        binding.changeAgency.setOnClickListener {
            startActivity(Intent(this, SelectAgencyActivity::class.java))
            finish()
        }

        // SSO: the agency's settings say whether it has an SSO page; the button asks for a token
        // (ActionClickListener kind 2) and the page opens with it (ScreenEventHandler kind 4).
        viewModel.fetchSsoSettingsResult.observe(this) { result ->
            val hasSso = result is ApiResult.Success && !result.data?.publicUrl.isNullOrEmpty()
            binding.ssoButton.visibility = if (hasSso) View.VISIBLE else View.GONE
        }
        binding.ssoButton.setOnClickListener(ActionClickListener(2, this))
        viewModel.fetchSsoTokenResult.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> ScreenEventHandler(4, this).invoke(SsoToken(result.data?.token))
                is ApiResult.Failure -> {
                    showLoading(false)
                    ErrorDialog(this, result.error).show(null)
                }
            }
        }
        viewModel.systemSettingsTrigger.value = agency.uuid

        viewModel.checkVersionResult.observe(this) { result ->
            val check = (result as? ApiResult.Success)?.data as? VersionHelper.VersionCheck ?: return@observe
            when {
                check.updateRequired -> ActiveAlertDialog.show(this, message = getString(R.string.login_update_required),
                    positiveText = getString(R.string.ok), positiveAction = { finishAffinity() })
                check.updateAvailable -> ActiveAlertDialog.show(this, message = getString(R.string.login_update_available),
                    positiveText = getString(R.string.ok))
            }
        }
        if (!showAgencyList) {
            // A single-agency build checks its agency (from the build's resources) first.
            viewModel.checkOrgResult.observe(this) { result ->
                if (result is ApiResult.Failure) ErrorDialog(this, result.error).show(null)
            }
            viewModel.orgCheckTrigger.value = AgencyInformation(agency.uuid) to this
        }
    }

    fun showLoading(show: Boolean) {
        binding.progressContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onSignedIn(result: ApiResult<*>) {
        showLoading(false)
        when (result) {
            is ApiResult.Success -> {
                startActivity(Intent(ACTION_MAIN).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            }
            is ApiResult.Failure -> ErrorDialog(this, result.error).show(null)
        }
    }

    companion object {
        const val ACTION_MAIN = "com.beltarix.scikidz.main"
        const val KEY_NETID = "netid"
        const val KEY_TOKEN = "token"
    }
}

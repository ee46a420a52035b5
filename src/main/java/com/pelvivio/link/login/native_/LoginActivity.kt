package com.pelvivio.link.login.native_

import app.launch.LaunchResultHandler
import app.lambda.LambdaDispatcher
import agency.AgencyCache
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.login.binding.LoginBinding
import app.login.viewmodel.AgencyInformation
import app.login.viewmodel.ForgetType
import app.login.viewmodel.LoginViewModel
import app.network2.AuthTokenProvider
import app.util2.ApiResult
import app.version.VersionHelper
import base.BaseActivity
import browser.WebIntent
import com.pelvivio.lib.arch.lang.LocalizationManager
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.link.agency.SelectAgencyActivity
import com.pelvivio.link.common.feature.view.WebViewActivity
import com.pelvivio.link.login.LoginViewModelFactory
import com.pelvivio.link.login.R
import com.pelvivio.link.login.native_.vm.sso.SsoAuthParameter
import databinding.LoginBinding2
import display.DensityUtils
import errors.ErrorDialog
import app.actions.RouteInvoker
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
 *
 * The listeners are the bodies of the R8-merged lambdas that name this screen (app/actions
 * RouteInvoker kind 2, app/schedule/web DispatchingFunction kind 5, app/lambda LambdaDispatcher
 * kind 10 and ZeroArgDispatcher kind 4, app/factory MultiProvider kind 2, app/product/list
 * ActionClickListener kind 2, app/callback ScreenEventHandler kind 4), written here as the
 * screen's members since those dispatchers' other branches belong to other screens. The binding
 * is built here: the login module's binding mapper waits for other modules' mappers.
 */
class LoginActivity : BaseActivity(), DIAware {
    private val parentDI: DI by closestDI()

    override val di: DI = DI.lazy {
        extend(parentDI, allowOverride = true)
        bind<ViewModelProvider.Factory>(overrides = null) with singleton {
            LoginViewModelFactory { LoginViewModel(instance(), instance(), instance(), instance()) }
        }
    }

    lateinit var binding: LoginBinding

    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, RouteInvoker(2, this).invoke() as ViewModelProvider.Factory)[LoginViewModel::class.java]
    }

    /** Opens the agency's SSO page or its web sign-in; each answers with the network id and token to sign in with. */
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
        binding = LoginBinding2(null, layoutInflater.inflate(R.layout.login_activity_login, null))
        setContentView(binding.root)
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
        // The password is posted rather than set directly.
        binding.password.doAfterTextChanged { viewModel.password.postValue(it?.toString().orEmpty()) }
        val loginEnabled = LambdaDispatcher(10, this)
        viewModel.credentials.observe(this, loginEnabled::invoke)
        loginEnabled(false)

        binding.loginButton.setOnClickListener {
            DensityUtils.hideKeyboard(binding.password)
            showLoading(true)
            viewModel.loginTrigger.value = false
        }
        viewModel.loginResult.observe(this) { onSignedIn(it) }
        viewModel.ssoLoginResult.observe(this) { onSignedIn(it) }

        binding.forgotPassword.setOnClickListener { startActivity(ForgetPWDActivity.intent(this, ForgetType.PASSWORD)) }
        binding.forgotUsername.setOnClickListener { startActivity(ForgetPWDActivity.intent(this, ForgetType.USERNAME)) }
        binding.webSignIn.setOnClickListener { openWebSignIn() }
        val showAgencyList = resources.getInteger(R.integer.IsShowAgencyListPage) == 1
        binding.changeAgency.visibility = if (showAgencyList) View.VISIBLE else View.GONE
        binding.changeAgency.setOnClickListener {
            startActivity(Intent(this, SelectAgencyActivity::class.java))
            finish()
        }

        // SSO: the agency's settings say whether it has an SSO page; the button asks for a
        // one-time token and the page opens with it.
        viewModel.fetchSsoSettingsResult.observe(this) { result ->
            val hasSso = result is ApiResult.Success && !result.data?.publicUrl.isNullOrEmpty()
            binding.ssoButton.visibility = if (hasSso) View.VISIBLE else View.GONE
        }
        binding.ssoButton.setOnClickListener { requestSsoToken() }
        viewModel.fetchSsoTokenResult.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> openSsoPage()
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

    /** The SSO button: both fields give up the keyboard, and the agency's one-time token is asked for. */
    fun requestSsoToken() {
        DensityUtils.hideKeyboard(binding.username)
        DensityUtils.hideKeyboard(binding.password)
        binding.username.clearFocus()
        binding.password.clearFocus()
        showLoading(true)
        viewModel.ssoTokenTrigger.postValue(viewModel.agencyCache.agencyKey())
    }

    /** Opens the agency's SSO page with the token; without a page address the customer is told so. */
    fun openSsoPage() {
        val ssoUrl = viewModel.ssoUrlCache.getUrl()
        if (!ssoUrl.isNullOrEmpty()) {
            try {
                webLauncher.launch(WebIntent(this, ssoUrl).build())
            } catch (error: ActivityNotFoundException) {
                showLoading(false)
                ActiveAlertDialog.show(this, message = getString(R.string.login_failed_because_no_web_browser_is_installed_on_this_device),
                    positiveText = getString(R.string.ok))
            }
        } else {
            showLoading(false)
            ActiveAlertDialog.show(this, message = getString(R.string.login_sso_url_is_empty_please_contact_us),
                positiveText = getString(R.string.ok))
        }
    }

    /** The web sign-in: the agency's site ("<base>/<agency>/signin?locale=<lang_country>"); the typed credentials are cleared. */
    fun openWebSignIn() {
        binding.username.setText("")
        binding.password.setText("")
        val site = viewModel.agencyCache.agencyKey().orEmpty()
        val url = AuthTokenProvider.activeClient.baseUrl().trimEnd('/') + "/" + site + "/signin?" +
            "locale=" + LocalizationManager.currentLangAndCountry()
        webLauncher.launch(Intent(this, WebViewActivity::class.java).putExtra(WebViewActivity.KEY_URL, url))
    }

    private fun onSignedIn(result: ApiResult<*>) {
        showLoading(false)
        when (result) {
            is ApiResult.Success -> {
                startActivity(LaunchResultHandler.afterSignIn(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            }
            is ApiResult.Failure -> ErrorDialog(this, result.error).show(null)
        }
    }

    companion object {
        const val KEY_NETID = "netid"
        const val KEY_TOKEN = "token"
    }
}

package com.pelvivio.link.login.passport

import app.launch.LaunchResultHandler
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import app.passport.PassportHelper
import app.util2.ApiResult
import base.BaseActivity
import com.pelvivio.link.agency.SelectRegionActivity
import com.pelvivio.link.login.LoginViewModelFactory
import com.pelvivio.link.login.R
import databinding.PassportBinding
import errors.ErrorDialog
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The passport sign-in page of an agency of login type "CCM". The page sends the app back to
 * "activelink://passport?netid=..&token=.." once the customer has signed in; the app then signs in
 * with that token and opens the home screen, or the region selection for an agency that runs in
 * several regions ([onLoginResult], the body of app/callback ScreenEventHandler kind 8; the page
 * opens and closes as app/callbacks ProviderFactory kind 4 and ProviderLambda kind 3 do). The
 * binding is built here: the login module's binding mapper waits for other modules' mappers.
 */
class PassportActivity : BaseActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: PassportBinding

    val viewModel: PassportViewModel by lazy {
        ViewModelProvider(this, LoginViewModelFactory { PassportViewModel(di.direct.instance(), di.direct.instance()) })[PassportViewModel::class.java]
    }

    val passportViewModel: PassportViewModel get() = viewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PassportBinding(null, layoutInflater.inflate(R.layout.login_activity_passport, null))
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = RedirectClient()
        binding.closeButton.setOnClickListener { PassportHelper.close(this) }
        viewModel.pageUrl.observe(this) { binding.webView.loadUrl(it) }
        viewModel.currentState.observe(this) {
            binding.progressBar.visibility = if (it == PassportViewModel.State.SIGNING_IN) View.VISIBLE else View.GONE
        }
        viewModel.loginResult.observe(this) { onLoginResult(it) }
        PassportHelper.proceed(this)
    }

    /** Signed in: an agency of several regions goes on to the region selection, any other to the home screen. */
    fun onLoginResult(result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success -> {
                val agency = passportViewModel.currentAgency()
                if (agency != null && agency.canSwitchRegion) {
                    switchRegion()
                } else {
                    startActivity(LaunchResultHandler.afterSignIn(this))
                    finish()
                }
            }
            is ApiResult.Failure -> showFailure(result.error)
        }
    }

    /** A failed sign-in: the page opens again for another try, after the error is shown. */
    fun showFailure(error: Throwable) {
        ErrorDialog(this, error).show(null)
        PassportHelper.proceed(this)
    }

    /** The page's redirect back to the app: signs in with its token. */
    fun onRedirect(uri: Uri): Boolean {
        if (uri.scheme != SCHEME) return false
        val token = uri.getQueryParameter("token")
        val agency = viewModel.currentAgency()
        if (!token.isNullOrEmpty() && agency != null) {
            viewModel.loginTrigger.value = token to agency.uuid
        }
        return true
    }

    /** An agency that runs in several regions: the customer picks the region next. */
    fun switchRegion() {
        startActivity(Intent(this, SelectRegionActivity::class.java))
        finish()
    }

    private inner class RedirectClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = onRedirect(request.url)
    }

    companion object {
        const val SCHEME = "activelink"
    }
}

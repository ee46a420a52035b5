/*
 * Runs the payment step of a charged cancellation. The ExtraChargeParam in the arguments supplies
 * the total shown above the page and the URL that onViewCreated loads as its last step. The
 * WebViewClient reports each load's start, finish and main-frame errors to PCIPageVM. The first
 * button submits the page's pay form by script and the secondary button reloads the page. When
 * commitCancellation turns true, the activity finishes with RESULT_OK.
 */
package anc.feature.registration.view.cancel

import anc.feature.registration.R
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.registration.binding.PaymentBinding
import com.pelvivio.lib.arch.page.ContentPageFragment
import viewmodel.PCIPageVM
import java.text.NumberFormat
import java.util.Locale

/**
 * The payment page of a charged cancellation: the payment provider's page (ExtraChargeParam's
 * iframeUrl) in a WebView. The page reports the payment through the PaymentBridge JavaScript
 * interface; the cancellation is then committed with it (PCIPageVM) and the screen closes.
 */
class PCIPageFragment : ContentPageFragment() {
    lateinit var binding: PaymentBinding

    /**
     * Read lazily from the arguments. The !! throws if the fragment was created without
     * newInstance.
     */
    val param: ExtraChargeParam by lazy { requireArguments().getParcelable<ExtraChargeParam>(KEY_PARAM)!! }

    internal val viewModel: PCIPageVM by lazy {
        // The factory passes param to PCIPageVM. ViewModelProvider keeps one instance for this
        // fragment across configuration changes.
        ViewModelProvider(this, PCIPageVM.PCIPageVMFactory(param))[PCIPageVM::class.java]
    }

    init {
        // Added as a lazy so that registering it in the constructor does not read param; the
        // arguments are not set yet at that point.
        contentPageVMList.add(lazy { viewModel })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.registration_fragment_pci, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // Always uses the US currency format, whatever the device locale; for example, 42.5 shows
        // as $42.50 after the total-due label.
        view.findViewById<android.widget.TextView>(R.id.total_due)!!.text =
            getString(R.string.registration_total_due) + " " + NumberFormat.getCurrencyInstance(Locale.US).format(param.totalDue)
        // Removes only this fragment; the hosting activity stays open.
        binding.setImageClickListener { parentFragmentManager.beginTransaction().remove(this).commit() }
        binding.setSecondaryClickListener { binding.webView.reload() }
        binding.setFirstClickListener {
            // Submits the form with id pay in the loaded page, as if the page's own button were
            // pressed. The script's result is ignored.
            binding.webView.evaluateJavascript("document.getElementById('pay').requestSubmit()", null)
        }
        binding.webView.settings.javaScriptEnabled = true
        // The interface must be added before loadUrl, because it takes effect on the next page
        // load; the page's script reaches it as PaymentBridge.
        binding.webView.addJavascriptInterface(PaymentBridge(), BRIDGE)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = viewModel.onPageLoading()

            override fun onPageFinished(view: WebView?, url: String?) = viewModel.onPageLoaded(false)

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Failed sub-resources such as images are ignored; only a failed main page marks
                // the load as failed.
                if (request?.isForMainFrame == true) viewModel.onPageLoaded(true)
            }
        }
        // Observed with the view's lifecycle, so the activity finishes only while this view
        // exists.
        viewModel.commitCancellation.observe(viewLifecycleOwner) { done ->
            if (done) requireActivity().run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        binding.webView.loadUrl(param.iframeUrl)
    }

    /** What the payment page calls once the payment is made: the PaymentInfo as JSON. */
    inner class PaymentBridge {
        /**
         * Exposes the method to the page's script. WebView calls it on its own background thread,
         * not the main thread.
         */
        @JavascriptInterface
        fun onPaymentCompleted(paymentInfo: String) = viewModel.commit(paymentInfo)
    }

    companion object {
        const val TAG = "PCIPageFragment"
        const val BRIDGE = "PaymentBridge"
        private const val KEY_PARAM = "KEY_EXTRA_CHARGE"

        /**
         * The only place KEY_PARAM is put into the arguments, and param needs it.
         */
        fun newInstance(param: ExtraChargeParam) = PCIPageFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_PARAM, param) }
        }
    }
}

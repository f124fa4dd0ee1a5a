/*
 * Runs a 3-D Secure challenge in a WebView: onCreate copies the ACS URL, MD, PaReq and term URL
 * from the arguments into fields, and onViewCreated then registers a JavaScript bridge and POSTs a
 * form to the ACS URL. When a page under the post-back URL finishes loading, the WebView is hidden
 * and a script passes that page's HTML to the bridge. The bridge callbacks either dismiss the
 * fragment and report MD and PaRes to onAuthSuccess, or show an error toast. The screen comes from
 * an inflated layout, so ComposeScreenContent stays empty.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.compose.runtime.Composable
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.presentation.view.ZenleriaWebView
import kz.zenleria.arbuzkz.order.payment.utils.ThreeDsJavaScriptInterface
import unnamed.BaseComposeFragment
import unnamed.BundleBuilder
import timber.log.Timber
import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.StringProviderImpl
import unnamed.ViewModelContract

class ThreeDSecureBottomSheet : BaseComposeFragment(0) {

    companion object {
        private const val MD = "md"
        private const val PA_REQ = "pa_req"
        private const val ACS_URL = "acs_url"
        private const val TERM_URL = "term_url"

        private const val POST_BACK_URL = "https://demo.quasavia.ru/WebFormPost/GetWebViewData"
        private const val JS_INTERFACE_NAME = "JavaScriptThreeDs"

        /**
         * The term URL is always the fixed post-back constant, so callers choose only the ACS URL,
         * MD and PaReq.
         */
        fun newInstance(acsUrl: String, transactionId: String, paReq: String) =
            ThreeDSecureBottomSheet().apply {
                arguments = BundleBuilder.build(
                    ACS_URL to acsUrl,
                    MD to transactionId,
                    PA_REQ to paReq,
                    TERM_URL to POST_BACK_URL,
                )
            }
    }

    override val args: ScreenArgs? = null

    override val viewmodel: ViewModelContract? = null

    /**
     * The caller sets this before the challenge ends; if it is still null, the result is dropped.
     */
    var onAuthSuccess: ((md: String, paRes: String) -> Unit)? = null

    private var webView: ZenleriaWebView? = null

    /**
     * A missing argument becomes an empty string through orEmpty, not null.
     */
    private var md: String = ""
    private var paReq: String = ""
    private var acsUrl: String = ""
    private var termUrl: String = ""

    private fun initArguments() {
        md = requireArguments().getString(MD).orEmpty()
        paReq = requireArguments().getString(PA_REQ).orEmpty()
        acsUrl = requireArguments().getString(ACS_URL).orEmpty()
        termUrl = requireArguments().getString(TERM_URL).orEmpty()
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setupWebView() {
        // The bridge is registered before postUrl, so it already exists under JS_INTERFACE_NAME
        // when the injected script calls it.
        webView?.addJavascriptInterface(
            ThreeDsJavaScriptInterface(
                onAuthComplete = ::handleAuthResult,
                onAuthError = ::handAuthError
            ),
            JS_INTERFACE_NAME
        )

        webView?.webViewClient = ThreeDSecureWebViewClient()
        try {
            // The body is form-encoded, and each value is URL-encoded so that it cannot break the
            // field layout. For example, "a b&c" becomes "a+b%26c".
            val postData = "PaReq=" + URLEncoder.encode(paReq, "UTF-8") +
                    "&MD=" + URLEncoder.encode(md, "UTF-8") +
                    "&TermUrl=" + URLEncoder.encode(termUrl, "UTF-8")
            webView?.postUrl(acsUrl, postData.toByteArray(Charsets.UTF_8))
        } catch (uex: UnsupportedEncodingException) {
            // The exception is only logged, and then no page is loaded.
            Timber.d(uex)
        }
    }

    private fun handAuthError() {
        Toast.makeText(requireContext(), StringProviderImpl(requireContext()).getString(RateTextKeys.OrderPayment3DSecure), Toast.LENGTH_SHORT).show()
    }

    private fun handleAuthResult(paRes: String) {
        // The fragment is dismissed before the callback runs. The MD passed on is the value read
        // from the arguments, not one returned by the bridge.
        dismiss()
        onAuthSuccess?.invoke(md, paRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_three_ds, container, false)
        // setupWebView depends on this assignment. If the layout had no such id, webView would be
        // null and every safe call would be skipped.
        webView = view.findViewById(R.id.webView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    @Composable
    override fun ComposeScreenContent() {
    }

    inner class ThreeDSecureWebViewClient : WebViewClient() {
        // When the ACS redirects to the term URL, hide the page and hand its HTML to the JS interface
        override fun onPageFinished(view: WebView?, url: String?) {
            // The check is a prefix match, so the post-back URL still matches with a query string.
            // Any other page stays visible.
            if (url?.startsWith(POST_BACK_URL) == true) {
                view?.visibility = View.GONE
                view?.loadUrl(hmlData)
            }
        }
    }

    /**
     * This builds a javascript: URL that calls processHTML on the bridge with the html element's
     * inner HTML wrapped in head tags.
     */
    private val hmlData: String
        get() = "javascript:window." + JS_INTERFACE_NAME +
                ".processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');"
}

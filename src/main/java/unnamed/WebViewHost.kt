/*
 * Base for full-height fragments whose whole view is one WebView: subclasses create the view and
 * load the page, while this class wires link interception and the view's lifetime. onCreateView
 * gets or creates the view and installs a client that routes link decisions to
 * onShouldOverrideUrlLoading. onViewCreated then calls loadUrl, so loading always starts after the
 * client is set. onDestroyView destroys the view and clears the field, so the next onCreateView
 * builds a new one.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable

/**
 * A sheet that shows one web page: [createWebView] makes the view, [loadUrl] loads the page into
 * [zenleriaWebView]; links the page opens go to [onShouldOverrideUrlLoading] first.
 */
abstract class WebViewHost<A : ScreenArgs> : BaseComposeFragment() {

    abstract override val args: A

    override val viewmodel: ViewModelContract? = null

    override val heightType: HeightType = HeightType.MATCH_PARENT

    private var webView: WebView? = null

    val zenleriaWebView: WebView
        @JvmName("zenleriaWebViewValue") get() = getZenleriaWebView()

    /**
     * The view is created at most once per view lifetime. If zenleriaWebView is read before
     * onCreateView, the view is made early and onCreateView reuses it.
     */
    fun getZenleriaWebView(): WebView = webView ?: createWebView().also { webView = it }

    abstract fun createWebView(): WebView

    abstract fun loadUrl()

    /** Returning true keeps the web view from loading the link itself. */
    open fun onShouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = getZenleriaWebView()
        view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                onShouldOverrideUrlLoading(view, request)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadUrl()
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    /**
     * This is empty because onCreateView returns the web view itself instead of a compose view.
     */
    @Composable
    override fun ComposeScreenContent() = Unit
}

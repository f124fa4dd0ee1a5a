/*
 * Hosts a ZenleriaWebView and loads the URL held in its Args, which are read from the fragment's
 * arguments on first access.
 */
package kz.zenleria.arbuzkz.common.presentation.navigation

import android.webkit.WebView
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.common.presentation.view.ZenleriaWebView
import unnamed.ScreenArgs
import unnamed.WebViewHost

class ZenleriaWebViewFragment : WebViewHost<ZenleriaWebViewFragment.Args>() {

    @Parcelize
    data class Args(val url: String) : ScreenArgs()

    /**
     * Reading waits for first access; a missing or wrong-typed Args then throws
     * IllegalStateException.
     */
    override val args: Args by lazy(ZenleriaWebViewArgsLoader(this))

    override fun loadUrl() {
        getZenleriaWebView().loadUrl(args.url)
    }

    /**
     * Each call creates a new ZenleriaWebView, and requireContext throws if the fragment is not
     * attached.
     */
    override fun createWebView(): WebView {
        val context = requireContext()
        return ZenleriaWebView(context)
    }
}

/*
 * Shows a PayBox card-entry page in a WebView inside a Compose screen and closes itself once
 * navigation reaches the success URL. Arguments are read lazily from the arguments bundle, keyed
 * by the class name. The WebViewClient sets a Compose state flag when each page starts and
 * finishes, and ComposeScreenContent passes that flag down as the loading state. Each URL given to
 * shouldOverrideUrlLoading is checked against successUrl, and a match sends a result and exits
 * through the router.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardselection

import android.graphics.Bitmap
import android.os.Build
import android.os.Parcelable
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl
import unnamed.BaseMviFragment
import unnamed.ScreenArgs
import unnamed.ViewModelContract

class AddPayBoxCardFragment : BaseMviFragment(0) {

    companion object {
        /**
         * Key under which the router delivers this screen's result, so the receiver must use the
         * same string.
         */
        const val CARD_ADDED_RESULT = "cardAddedResult"
    }

    override val args: Args by lazy {
        val bundle = requireArguments()
        // Arguments are stored under the fragment's class name
        val name = this::class.java.name
        // The typed getParcelable overload exists only from API 33, so older versions fall back to
        // the deprecated untyped call.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(name, Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(name)
        }
        // A missing entry and a parcelable of another type both throw here on first access.
        parcelable as? Args ?: throw IllegalStateException("$this has null arguments")
    }

    override val viewmodel: ViewModelContract? = null

    private val payBoxUrl by lazy { args.payBoxUrl }

    /**
     * Starts true so the loading state shows before the first onPageStarted, and changing it
     * recomposes ComposeScreenContent.
     */
    private val isLoading = mutableStateOf(true)

    private val webViewClientControl = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            isLoading.value = false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            isLoading.value = true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request or URL gives the string "null", which is then matched like any other
            // URL.
            val url = request?.url.toString()
            processUrl(url)
            // Returning false lets the WebView load every URL itself, including one that matched
            // the success URL.
            return false
        }
    }

    private fun processUrl(url: String) {
        when {
            // This is a substring test, so a URL with extra query parameters after successUrl
            // still matches; any other URL does nothing.
            url.contains(payBoxUrl.successUrl) -> {
                // The result is posted before exit, so it goes out while this screen is still on
                // the router.
                router.sendResult(false, CARD_ADDED_RESULT)
                router.exit()
            }
        }
    }

    @Composable
    override fun ComposeScreenContent() {
        AddPayBoxCardScreen(
            isLoading = isLoading.value,
            payBoxUrl = payBoxUrl,
            webViewClientControl = webViewClientControl,
            onCloseClick = { router.exit() }
        )
    }

    @Parcelize
    data class Args(
        val payBoxUrl: PayBoxUrl
    ) : ScreenArgs()
}

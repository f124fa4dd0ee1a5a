/*
 * Shows a PayBox web page in Compose, with a close button above it. The composable keeps no state
 * of its own. The caller supplies the loading flag, the URL holder and the WebViewClient, and
 * nothing here clears isLoading, so the caller has to drive it. The WebView is built only once, by
 * createPayBoxWebView.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardselection

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl

/**
 * The PayBox card-binding page in a WebView under a close button; a spinner covers the page
 * while it loads.
 */
@Composable
fun AddPayBoxCardScreen(
    isLoading: Boolean,
    payBoxUrl: PayBoxUrl,
    webViewClientControl: WebViewClient,
    onCloseClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        IconButton(onClick = onCloseClick, modifier = Modifier.testTag("button_close")) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // The factory runs only when the view is first created, and there is no update block,
            // so a later payBoxUrl or client passed in on recomposition does not reload the page.
            AndroidView(
                modifier = Modifier.fillMaxSize().testTag("paybox_web_view"),
                factory = { context -> createPayBoxWebView(context, payBoxUrl, webViewClientControl) },
            )
            // It is drawn after the AndroidView in the same Box, so the spinner sits over the
            // page.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = Color(0xFF53C95A))
            }
        }
    }
}

@SuppressLint("SetJavaScriptEnabled")
private fun createPayBoxWebView(
    context: android.content.Context,
    payBoxUrl: PayBoxUrl,
    webViewClientControl: WebViewClient,
): WebView = WebView(context).apply {
    // JavaScript and DOM storage are switched on before loadUrl, so they are in effect for the
    // very first page.
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    // The client is set before loading, so it receives the callbacks for the first page too.
    webViewClient = webViewClientControl
    loadUrl(payBoxUrl.redirectUrl)
}

package kz.zenleria.arbuzkz.home.presentation.arbuzchef

import android.webkit.JavascriptInterface

class UpdateCartEventJsInterface(
    private val onUpdateCartEventHandled: () -> Unit,
) {

    /**
     * Only this exact event string triggers the callback; any other value from the page is
     * ignored.
     */
    private val updateCartEvent = "update_cart"

    // Called from the web page's JavaScript; the method name is part of the JS contract.
    @JavascriptInterface
    fun UpdateCart(event: String) {
        // Runs on the WebView's JavaScript thread, not the main thread, so the callback must be
        // safe to call from there.
        if (event == updateCartEvent) {
            onUpdateCartEventHandled()
        }
    }
}

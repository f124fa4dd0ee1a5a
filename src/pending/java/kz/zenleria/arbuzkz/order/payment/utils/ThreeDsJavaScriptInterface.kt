package kz.zenleria.arbuzkz.order.payment.utils

import android.webkit.JavascriptInterface
import com.google.gson.JsonSyntaxException
import unnamed.FU
import unnamed.QZ
import unnamed.sm2

class ThreeDsJavaScriptInterface(
    val onAuthComplete: (paRes: String) -> Unit,
    val onAuthError: () -> Unit
) {

    /**
     * Called from page JavaScript with the page HTML; the PaRes is read from the JSON text of the
     * first body element.
     */
    @JavascriptInterface
    fun processHTML(html: String) {
        val document = QZ.I(html)
        val bodies = document.P("body")
        val body = if (bodies.isEmpty()) null else bodies[0]
        try {
            val json = FU.Q(body?.M())
            val jsonObject = json.i()
            val paresValue = jsonObject.u("PaRes")?.m()
            // A missing or empty PaRes counts as a failed authentication.
            if (paresValue.isNullOrEmpty()) {
                onAuthError()
            } else {
                onAuthComplete(paresValue)
            }
        } catch (e: JsonSyntaxException) {
            sm2.a.c("Error parsing JSON")
            onAuthError()
        }
    }
}

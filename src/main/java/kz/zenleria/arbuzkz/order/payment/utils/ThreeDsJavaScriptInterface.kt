/*
 * Takes page HTML passed in from JavaScript, reads the text of its first body element as a JSON
 * object and reports the PaRes string to one of two callbacks. A missing or empty PaRes, a
 * non-object body or malformed JSON all end in onAuthError.
 */
package kz.zenleria.arbuzkz.order.payment.utils

import android.webkit.JavascriptInterface
import com.google.gson.JsonSyntaxException
import com.google.gson.JsonParser
import org.jsoup.Jsoup
import timber.log.Timber

class ThreeDsJavaScriptInterface(
    val onAuthComplete: (paRes: String) -> Unit,
    val onAuthError: () -> Unit
) {

    /**
     * Methods annotated this way run on a WebView background thread, so both callbacks are invoked
     * there.
     */
    @JavascriptInterface
    fun processHTML(html: String) {
        val document = Jsoup.parse(html)
        val bodies = document.getElementsByTag("body")
        val body = if (bodies.isEmpty()) null else bodies[0]
        try {
            val json = JsonParser.parseString(body?.text())
            // A non-object JSON value throws IllegalStateException here, which the second catch
            // handles.
            val jsonObject = json.asJsonObject
            val paresValue = jsonObject.get("PaRes")?.asString
            if (paresValue.isNullOrEmpty()) {
                onAuthError()
            } else {
                onAuthComplete(paresValue)
            }
        } catch (e: JsonSyntaxException) {
            Timber.e("Error parsing JSON")
            onAuthError()
        } catch (e: IllegalStateException) {
            Timber.e("Error parsing JSON")
            onAuthError()
        }
    }
}

/*
 * Connects Android view translation to a host view's semantics nodes. buildRequests turns each
 * requested virtual id whose node has text into a ViewTranslationRequest keyed by the view's
 * autofill id and the node id. dispatchResponses gets results back to the UI thread, and
 * applyResponses looks each node up again and hands the translated text to that node's
 * text-substitution action. Nodes are fetched from the current semantics map on each call, so an
 * id whose node has gone by then is skipped silently.
 */
package unnamed

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse

import java.util.function.Consumer

object TranslationUtils {
    // Applies the responses directly on the main thread, otherwise posts them to the view.
    fun dispatchResponses(
        host: TranslationHost,
        successfulResponse: LongSparseArray<ViewTranslationResponse>
    ) {
        // Below Android S nothing is applied; the view translation types used here exist only from
        // that level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return
        }
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            applyResponses(host, successfulResponse)
        } else {
            // Posting defers the work to the view's message queue, so the responses are applied
            // later on the UI thread.
            host.view.post(EventDispatchTask(0, host, successfulResponse))
        }
    }

    @JvmStatic
    fun applyResponses(
        host: TranslationHost,
        successfulResponse: LongSparseArray<ViewTranslationResponse>
    ) {
        // Walks the sparse array by index; keyAt gives each virtual id, which is then used to
        // fetch that id's response.
        var i = 0
        while (i < successfulResponse.size()) {
            val virtualId = successfulResponse.keyAt(i)
            val success = successfulResponse[virtualId]
            if (success != null) {
                val value: TranslationResponseValue? =
                    TranslationCompat.textValue(success)
                if (value != null) {
                    val translatedText = value.text
                    if (translatedText != null) {
                        val virtualChild =
                            host.currentSemanticsNodes().get(virtualId.toInt()) as SemanticsNodeEntry?
                        if (virtualChild != null) {
                            val textSemanticsNode =
                                virtualChild.node
                            if (textSemanticsNode != null) {
                                // Every missing link in this chain skips the response: no
                                // response, text value, translated text, node entry, node, action
                                // or callback. The callback's Boolean result is ignored.
                                val substitutionKey = SemanticActionKeys.textSubstitution
                                val action =
                                    textSemanticsNode.config.props.get(substitutionKey) as ActionEntry?
                                if (action != null) {
                                    val callback = action.action as ((AnnotatedText) -> Boolean)?
                                    callback?.invoke(
                                        AnnotatedText(
                                            6,
                                            translatedText.toString(),
                                            null
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            i++
        }
    }

    // Builds one text translation request per semantics node that has text.
    fun buildRequests(
        translationContext: TranslationHost,
        ids: LongArray,
        supportedFormats: IntArray,
        requestsCollector: Consumer<ViewTranslationRequest>
    ) {
        val contexts = ids
        for (virtualId in contexts) {
            val virtualChild =
                translationContext.currentSemanticsNodes().get(virtualId.toInt()) as SemanticsNodeEntry?
            if (virtualChild != null) {
                val textSemanticsNode =
                    virtualChild.node
                if (textSemanticsNode != null) {
                    // This check runs once for each node that has a semantics node, before a
                    // request builder is created.
                    TranslationCompat.requireTranslationApi()
                    val builder =
                        TranslationCompat.newRequestBuilder(
                            translationContext.view.autofillId,
                            textSemanticsNode.id
                        )
                    val text =
                        SemanticPropertyKeys.text
                    val value =
                        textSemanticsNode.config.props.get(text) as List<*>?
                    if (value != null) {
                        // The node's text list is joined with the newline separator passed here; a
                        // node with no text list or a null join result adds no request.
                        val textRequestText: String? =
                            TextJoining.joinTexts(value, "\n", null, 62)
                        if (textRequestText != null) {
                            TranslationCompat.setTextValue(
                                builder,
                                TranslationRequestValue.forText(
                                    AnnotatedText(
                                        6,
                                        textRequestText,
                                        null
                                    )
                                )
                            )
                            // Only nodes that have text yield a request, so the collector may
                            // receive fewer requests than there are ids.
                            requestsCollector.accept(builder.build())
                        }
                    }
                }
            }
        }
    }
}

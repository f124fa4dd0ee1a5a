/*
 * Request to the story report endpoint that sends one JSON object as UTF-8 bytes. Both option
 * holders pass unchanged to BaseRequest.
 */
package unnamed

class ReportRequest(
    private val authorization: String,
    private val body: JsonObject,
    optionsProvider: SentryOptionsHolder,
    defaultOptionsProvider: SentryOptionsHolder
) : BaseRequest("https://api.storyly.io/ugc/v1.31/stories/report", optionsProvider, defaultOptionsProvider) {

    /**
     * Authorization carries the constructor string as given, with no scheme prefix added.
     */
    override fun getHeaders(): Map<String, String> {
        return mapOf(
            "Content-Type" to "application/json",
            "Accept" to "application/json",
            "Authorization" to authorization
        )
    }

    override fun getBody(): ByteArray {
        return body.toString().toByteArray(Charsets.UTF_8)
    }
}

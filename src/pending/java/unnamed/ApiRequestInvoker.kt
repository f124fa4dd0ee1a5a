/*
 * Maps an integer request type to a named parse call on the client's value, turning an API
 * response into its parsed result.
 */
package unnamed

internal class ApiRequestInvoker(val client: ApiClientHolder, val requestType: Int) : Function1<ApiResponse, Any?> {
    override fun invoke(response: ApiResponse): Any? = with(client.value) {
        // Any type other than 0 to 3 falls through to the Validate parser.
        when (requestType) {
            0 -> parseResponse("Checkout", response, ResponseParsers.PARSE_CHECKOUT)
            1 -> parseResponse("UserProfile", response, ResponseParsers.PARSE_USER_PROFILE)
            2 -> parseResponse("SyncUserCard", response, FunctionDispatcher2.PARSE_WITH_JSON)
            3 -> parseResponse("UserCards", response, FunctionDispatcher2.PARSE_WITH_JSON_ALT)
            else -> parseResponse("Validate", response, FunctionDispatcher2.PARSE_RESULT_UNWRAP)
        }
    }
}

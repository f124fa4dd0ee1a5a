/*
 * Builds one of three POST requests that each send a single identifier, choosing the path and body
 * from kind: 0 checks a payment, 1 syncs a card, and any other value, negatives included, verifies
 * a binding.
 */
package unnamed

class PaymentRequest(
    val identifier: String,
    val kind: Int
) : ApiRequest() {

    override fun getPath(): String {
        return when (kind) {
            0 -> "api/check_payment"
            1 -> "api/mobile/v1/sync_user_card"
            else -> "v1/verify_binding"
        }
    }

    /**
     * Every kind yields the same RequestEncoding(20); the when only mirrors the structure of the
     * other methods.
     */
    override fun encoding(): BodyEncoding {
        return when (kind) {
            0 -> RequestEncoding(20)
            1 -> RequestEncoding(20)
            else -> RequestEncoding(20)
        }
    }

    override fun method(): HttpMethod {
        return when (kind) {
            0 -> HttpMethod.POST
            1 -> HttpMethod.POST
            else -> HttpMethod.POST
        }
    }

    override fun getBody(): JsonMapItem {
        when (kind) {
            // Kind 0 nests the identifier as purchase_token inside a params object, giving
            // {params:{purchase_token:id}}, while the other kinds put it at the top level.
            0 -> {
                val result = JsonMapItem()
                val params = JsonMapItem()
                params.putString("purchase_token", identifier)
                result.putItem("params", params)
                return result
            }

            1 -> {
                val result = JsonMapItem()
                result.putString("card_id", identifier)
                return result
            }

            else -> {
                val result = JsonMapItem()
                result.putString("binding_id", identifier)
                return result
            }
        }
    }
}

/*
 * Pairs a FetchRequest with an untyped payload in two fields that cannot be reassigned.
 */
package unnamed

class RequestPayload(
    @JvmField val request: FetchRequest,
    @JvmField val payload: Any?
)

/*
 * Response that adds a card id and an optional label to the fields DiehardResponse receives.
 */
package unnamed

class CardEvent(
    status: String,
    message: String?,
    source: String?,
    val cardId: String,
    val label: String?,
    extra: String?
) : DiehardResponse(status, message, source, extra) {
    companion object
}

/*
 * Holds a card payment answer that toCardPayment maps from the network data. Every field except
 * the response type may be null.
 */
package kz.zenleria.arbuzkz.order.payment.card.data.model

import kz.zenleria.arbuzkz.core.network.model.CardResponseType

/** The answer to a card payment: done, failed, or a 3-D Secure step to run first. */
data class CardPayment(
    val type: CardResponseType,
    val cardHolderMessage: String?,
    val message: String?,
    val threeDSData: ThreeDSData?,
    val reason: String?,
    val reasonCode: Int?
) {
    /**
     * The 3-D Secure values, copied one to one by toCardPayment. confirm3DS later takes
     * transactionId again.
     */
    data class ThreeDSData(
        val transactionId: String,
        val paReq: String,
        val acsUrl: String
    )
}

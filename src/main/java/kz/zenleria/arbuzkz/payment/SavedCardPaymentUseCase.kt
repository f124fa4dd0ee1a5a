/*
 * Charges a previously saved card: callers bundle the order, card id and token into Params, which
 * are forwarded by name to the repository.
 */
package kz.zenleria.arbuzkz.payment

import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.order.payment.card.data.network.PaymentRepository

class SavedCardPaymentUseCase(
    private val repository: PaymentRepository
) {

    suspend operator fun invoke(params: Params): Result<Unit> =
        repository.makeSavedCardPayment(
            orderInfo = params.orderInfo,
            cardId = params.cardId,
            cardToken = params.cardToken
        )

    /**
     * Holds the three values the saved-card charge needs; as a data class it also gets equality
     * and copy.
     */
    data class Params(
        val orderInfo: OrderInfo,
        val cardId: String,
        val cardToken: String
    )
}

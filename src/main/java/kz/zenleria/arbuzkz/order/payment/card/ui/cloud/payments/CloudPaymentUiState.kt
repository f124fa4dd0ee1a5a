/*
 * Holds what the card payment screen shows: a loading flag, the card type, three text fields and
 * the order. Only orderInfo has no default, so each caller must supply it.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardType
import kz.zenleria.arbuzkz.order.payment.card.ui.TextFieldState

data class CloudPaymentUiState(
    val loading: Boolean = false,
    val cardType: CardType = CardType.none,
    val cvcCode: TextFieldState = TextFieldState(""),
    val cardNumber: TextFieldState = TextFieldState(""),
    val expirationDate: TextFieldState = TextFieldState(""),
    val orderInfo: OrderInfo,
)

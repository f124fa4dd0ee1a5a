/*
 * Converts the network payment answers into the card data models field by field, with no defaults
 * and no checks.
 */
package kz.zenleria.arbuzkz.order.payment.card.data.network

import kz.zenleria.arbuzkz.core.network.model.ApiCardAuth
import kz.zenleria.arbuzkz.core.network.model.ApiPost3DS
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardPayment
import kz.zenleria.arbuzkz.order.payment.card.data.model.Post3DSData

/**
 * A missing 3-D Secure block stays null. A present one is copied into CardPayment.ThreeDSData.
 */
fun ApiCardAuth.ApiCardAuthData.toCardPayment(): CardPayment = CardPayment(
    type = type,
    cardHolderMessage = cardHolderMessage,
    message = message,
    threeDSData = threeDSData?.let { CardPayment.ThreeDSData(it.transactionId, it.paReq, it.acsUrl) },
    reason = reason,
    reasonCode = reasonCode
)

/**
 * Copies the success flag, messages and reason code unchanged.
 */
fun ApiPost3DS.ApiPost3DSData.toPost3DS(): Post3DSData = Post3DSData(
    success = success,
    cardHolderMessage = cardHolderMessage,
    message = message,
    reason = reason,
    reasonCode = reasonCode
)

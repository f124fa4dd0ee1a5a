/*
 * Declares the suspend card payment operations, each returning a Result. A CardPayment from
 * makePayment may carry ThreeDSData. Its transactionId, together with the paRes from the bank, is
 * what confirm3DS takes.
 */
package kz.zenleria.arbuzkz.order.payment.card.data.network

import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.order.payment.card.data.model.Card
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardPayment
import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl
import kz.zenleria.arbuzkz.order.payment.card.data.model.Post3DSData

/**
 * Card payments (a new card, a saved card, PayBox links) and the 3-D Secure confirmation;
 * [PaymentAPIRepository] is the implementation.
 */
interface PaymentRepository {

    /**
     * This overload differs from the next one only by the extra promocode.
     */
    suspend fun makePayment(paymentType: String, paymentId: String, publicId: String, card: Card, promocode: String): Result<CardPayment>

    suspend fun makePayment(paymentType: String, paymentId: String, publicId: String, card: Card): Result<CardPayment>

    /**
     * Pays with a saved card for the given order and reports only success or failure.
     */
    suspend fun makeSavedCardPayment(orderInfo: OrderInfo, cardId: String, cardToken: String): Result<Unit>

    /**
     * One PayBox link is for a subscription with a promocode; the overload below is for an order
     * id.
     */
    suspend fun getPayBoxUrl(subscriptionId: String, promocode: String): Result<PayBoxUrl>

    suspend fun getPayBoxUrl(orderId: String): Result<PayBoxUrl>

    suspend fun confirm3DS(paymentType: String, transactionId: String, paRes: String): Result<Post3DSData>
}

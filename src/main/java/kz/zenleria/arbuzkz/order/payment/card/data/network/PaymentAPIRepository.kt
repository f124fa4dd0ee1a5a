/*
 * Sends card payment requests through PaymentService and turns each response into a domain model
 * wrapped in a Result. Every network call runs inside apiCall from ApiCallHandler, so callers get
 * a Result back instead of handling the call's outcome themselves. New card payments carry a
 * cryptogram built from the card and a public id, confirm3DS finishes a pending 3-D Secure step,
 * PayBox flows start from a URL, and saved-card payments are routed by the order's provider. Apart
 * from the injected service, no state is kept between calls.
 */
package kz.zenleria.arbuzkz.order.payment.card.data.network

import kz.melvono.core.data.exceptions.ApiError
import kz.melvono.core.data.exceptions.Throws.ApiException
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.checkout.domain.entity.Provider
import kz.zenleria.arbuzkz.core.network.PaymentService
import kz.zenleria.arbuzkz.core.network.model.CardResponseType
import kz.zenleria.arbuzkz.core.network.model.request.ApiCardPaymentRequest
import kz.zenleria.arbuzkz.core.network.model.request.ApiQuasaViaSavedCardPaymentRequest
import kz.zenleria.arbuzkz.core.network.model.request.ApiPayBoxCardPaymentRequest
import kz.zenleria.arbuzkz.core.network.model.request.ApiPost3DSRequest
import kz.zenleria.arbuzkz.core.network.model.request.PayBoxOrderInitializationRequest
import kz.zenleria.arbuzkz.core.network.model.request.PayBoxSubscriptionInitializationRequest
import kz.zenleria.arbuzkz.order.payment.card.data.model.Card
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardPayment
import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl
import kz.zenleria.arbuzkz.order.payment.card.data.model.Post3DSData
import kz.zenleria.arbuzkz.order.payment.utils.CardUtils
import unnamed.ApiCallHandler
import unnamed.ignored

class PaymentAPIRepository(private val service: PaymentService) : PaymentRepository, ApiCallHandler {

    /**
     * Both makePayment overloads send only the string that CardUtils.cardCryptogram returns for
     * this card and publicId, never the card's fields themselves.
     */
    private fun generateCryptogram(
        card: Card,
        publicId: String,
    ): String {
        return CardUtils.cardCryptogram(card, publicId)
    }

    /**
     * transactionId and paRes go in the request body, while paymentType is passed to the service
     * as a separate argument. The response's data field is converted with toPost3DS.
     */
    override suspend fun confirm3DS(paymentType: String, transactionId: String, paRes: String): Result<Post3DSData> {
        val request = ApiPost3DSRequest(transactionId, paRes)
        return apiCall{
            val post3ds = service.confirm3DS(paymentType, request)
            post3ds.data.toPost3DS()
        }
    }

    /**
     * The subscription variant sends subscriptionId together with promocode, and the order variant
     * below sends only orderId. Both convert the service response with map().
     */
    override suspend fun getPayBoxUrl(subscriptionId: String, promocode: String): Result<PayBoxUrl> {
        val request = PayBoxSubscriptionInitializationRequest(subscriptionId, promocode)
        return apiCall{
            service.getPayBoxUSubscriptionUrl(request).map()
        }
    }

    override suspend fun getPayBoxUrl(orderId: String): Result<PayBoxUrl> {
        val request = PayBoxOrderInitializationRequest(orderId)
        return apiCall{
            service.getPayBoxOrderUrl(request).map()
        }
    }

    /**
     * This overload differs from the one below only in adding promocode to the request.
     * card.saveCard is forwarded exactly as the caller set it.
     */
    override suspend fun makePayment(paymentType: String, paymentId: String, publicId: String, card: Card, promocode: String): Result<CardPayment> {
        return apiCall{
            val cardCryptogram = generateCryptogram(card, publicId)
            val request = ApiCardPaymentRequest(
                paymentId,
                cardCryptogram,
                card.saveCard,
                promocode
            )
            val apiCardPayment = service.makePayment(paymentType, request)
            apiCardPayment.data.toCardPayment()
        }
    }

    override suspend fun makePayment(paymentType: String, paymentId: String, publicId: String, card: Card): Result<CardPayment> {
        return apiCall{
            val cardCryptogram = generateCryptogram(card, publicId)
            val request = ApiCardPaymentRequest(
                paymentId,
                cardCryptogram,
                card.saveCard
            )
            val apiCardPayment = service.makePayment(paymentType, request)
            apiCardPayment.data.toCardPayment()
        }
    }

    override suspend fun makeSavedCardPayment(
        orderInfo: OrderInfo,
        cardId: String,
        cardToken: String,
    ): Result<Unit> {
        // The provider decides both the request type and the endpoint. cardId is sent for both
        // providers, but cardToken is sent only for PayBox. Any other provider returns a failed
        // Result holding an IllegalArgumentException, and no network call is made.
        return when (orderInfo.payment.provider) {
            Provider.QuasaVia -> {
                val request = ApiQuasaViaSavedCardPaymentRequest(
                    orderInfo.orderId,
                    cardId,
                )

                // Only an immediate success counts; a 3-D Secure response is reported as a failure
                apiCall { service.makeQuasaViaSavedCardPayment(request).data }
                    .mapCatching { response ->
                        when (response.type) {
                            // mapCatching catches this throw and returns a failed Result. The
                            // caller therefore sees an ApiException whose message is the response
                            // message, or an empty string when that message is null.
                            CardResponseType.THREE_DS -> throw ApiException(ApiError(code = null, message = response.message ?: "", errors = null))
                            CardResponseType.SUCCESS -> {}
                            CardResponseType.ERROR -> throw ApiException(ApiError(code = null, message = response.message ?: "", errors = null))
                        }
                    }
            }
            Provider.PayBox -> {
                val request = ApiPayBoxCardPaymentRequest(
                    orderInfo.orderId,
                    cardId,
                    cardToken
                )
                // The PayBox response is not inspected. ignored() has to yield Result<Unit> to
                // match the return type, so any successful apiCall result counts as success here.
                apiCall { service.makePayBoxSavedCardPayment(request) }.ignored()
            }
            else -> Result.failure(IllegalArgumentException("Illegal payment provider ${orderInfo.payment.provider} for online payment"))
        }
    }
}

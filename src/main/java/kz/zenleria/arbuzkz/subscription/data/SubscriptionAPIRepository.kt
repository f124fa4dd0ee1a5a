/*
 * Implements the subscription repository over two network services: SubscriptionService for plans,
 * promos, payments and cards, and FeedbackService for cancellation feedback. Each method builds a
 * request object where one is needed and runs the service call inside apiCall from ApiCallHandler,
 * which yields the Result returned to the caller. Most calls unwrap the response's data field and
 * convert it with map(). No state is kept between calls beyond the two injected services, so the
 * methods can be called in any order.
 */
package kz.zenleria.arbuzkz.subscription.data

import kz.zenleria.arbuzkz.checkout.domain.entity.PromoCode
import kz.zenleria.arbuzkz.checkout.domain.entity.Provider
import kz.zenleria.arbuzkz.core.network.FeedbackService
import kz.zenleria.arbuzkz.core.network.SubscriptionService
import kz.zenleria.arbuzkz.core.network.model.ApiSubscriptionOption
import kz.zenleria.arbuzkz.core.network.model.request.ApiQuasaViaSubscriptionPaymentRequest
import kz.zenleria.arbuzkz.core.network.model.request.ApiPayBoxSubscriptionPaymentRequest
import kz.zenleria.arbuzkz.core.network.model.request.ApiSubscriptionPlanRequest
import kz.zenleria.arbuzkz.core.network.model.request.ApiSubscriptionPromoRequest
import kz.zenleria.arbuzkz.core.network.model.request.ChangeCardRequest
import kz.zenleria.arbuzkz.core.network.model.request.ChangeSubscriptionRequest
import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl
import kz.zenleria.arbuzkz.subscription.domain.entity.Subscription
import kz.zenleria.arbuzkz.subscription.domain.repository.SubscriptionRepository
import unnamed.ApiCallHandler
import unnamed.stable

internal class SubscriptionAPIRepository(
    private val subscriptionService: SubscriptionService,
    private val feedbackService: FeedbackService
) : SubscriptionRepository, ApiCallHandler {

    override suspend fun getSubscriptionOptions(): Result<List<ApiSubscriptionOption>> = apiCall {
        subscriptionService.getSubscriptionOptions().data
    }

    override suspend fun selectSubscriptionPlan(
        planId: String,
        promoCode: String
    ): Result<Subscription> {
        // planId and promoCode travel together in one request body, and the response data is
        // converted into a domain Subscription.
        val request = ApiSubscriptionPlanRequest(planId, promoCode)
        return apiCall {
            subscriptionService.selectSubscriptionPlan(request).data.map()
        }
    }

    override suspend fun getUserSubscriptions(): Result<List<Subscription>> = apiCall {
        // Each element of the returned list is mapped on its own, so an empty list from the server
        // gives an empty list here.
        subscriptionService.getUserSubscriptions().data.map { it.map() }
    }

    /**
     * One call returns both the applied promo code and a list of subscription options, and map()
     * turns the response data into that pair.
     */
    override suspend fun applyPromo(code: String): Result<Pair<PromoCode, List<ApiSubscriptionOption>>> =
        apiCall { subscriptionService.applySubscriptionPromoCode(ApiSubscriptionPromoRequest(code)).data.map() }

    override suspend fun makePayment(
        subscriptionId: String,
        cardId: String,
        cardToken: String,
        provider: String,
        promocode: String
    ): Result<Subscription> {
        // The provider string picks the payment endpoint. Only QuasaVia and PayBox are
        // handled; any other value returns a failed Result without making a network call.
        return when (Provider.create(provider)) {
            // This branch sends only the subscription id, card id and promo code, so the cardToken
            // argument goes unused here.
            Provider.QuasaVia -> {
                val request = ApiQuasaViaSubscriptionPaymentRequest(subscriptionId, cardId, promocode)
                apiCall {
                    subscriptionService.makeQuasaViaPayment(request).data.map()
                }
            }

            Provider.PayBox -> {
                // Unlike the QuasaVia request, the PayBox request also carries the card token
                // alongside the card id.
                val request = ApiPayBoxSubscriptionPaymentRequest(subscriptionId, cardId, cardToken, promocode)
                apiCall {
                    subscriptionService.makePayBoxPayment(request).data.map()
                }
            }

            else -> Result.failure(IllegalArgumentException("Wrong saved card provider. Accept only Stripe and QuasaVia"))
        }
    }

    override suspend fun changeCard(subscriptionId: String, cardId: String): Result<Unit> {
        val request = ChangeCardRequest(cardId)
        // The returned subscription is dropped; only success or failure is reported
        return apiCall {
            subscriptionService.changeCard(subscriptionId, request)
        }.stable()
    }

    override suspend fun addNewCard(): Result<PayBoxUrl> =
        apiCall { subscriptionService.addNewCard().data.map() }

    /**
     * Cancel and restore share the changeSubscription endpoint: the boolean in the request is
     * false here and true in restoreSubscription, and nothing else differs.
     */
    override suspend fun cancelSubscription(subscriptionId: String): Result<Unit> {
        val request = ChangeSubscriptionRequest(false)
        return apiCall { subscriptionService.changeSubscription(subscriptionId, request) }
    }

    override suspend fun restoreSubscription(subscriptionId: String): Result<Unit> {
        val request = ChangeSubscriptionRequest(true)
        return apiCall { subscriptionService.changeSubscription(subscriptionId, request) }
    }

    /**
     * Only the options list is taken from the feedback response data.
     */
    override suspend fun getCancelSubscriptionFeedbackOptions(): Result<List<String>> =
        apiCall { feedbackService.getCancelSubscriptionOptions().data.options }

    /**
     * The response is passed to apiCall as is, without reading a data field, and the caller gets a
     * Result of Unit.
     */
    override suspend fun submitCancelSubscriptionFeedback(feedback: String): Result<Unit> {
        val request = ApiCancelSubscriptionFeedbackRequest(feedback)
        return apiCall {
            feedbackService
                .postCancelSubscriptionOptions(request)
        }
    }
}

package kz.zenleria.arbuzkz.subscription.domain.repository

import kz.zenleria.arbuzkz.checkout.domain.entity.PromoCode
import kz.zenleria.arbuzkz.core.network.model.ApiSubscriptionOption
import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl
import kz.zenleria.arbuzkz.subscription.domain.entity.Subscription

/**
 * Every call is a suspend function returning Result, so failures reach callers as a failed Result
 * value rather than through the return type.
 */
interface SubscriptionRepository {

    /**
     * Gets the subscription options
     *
     * @return A list of subscription options
     */
    suspend fun getSubscriptionOptions() : Result<List<ApiSubscriptionOption>>


    /**
     * Submits the selected plan
     *
     * @param planId selected plan to use
     */
    suspend fun selectSubscriptionPlan(planId: String, promoCode: String): Result<Subscription>

    /**
     * Makes payment for the subscription
     *
     */
    suspend fun makePayment(
        subscriptionId:String,
        cardId: String,
        cardToken: String,
        provider: String,
        promocode: String
    ) : Result<Subscription>



    /**
     * Change card for the subscription
     */
    suspend fun changeCard(subscriptionId: String, cardId: String): Result<Unit>

    /**
     * Add card for the subscription
     */
    suspend fun addNewCard(): Result<PayBoxUrl>

    /**
     * Gets the user's subscriptions
     */
    suspend fun getUserSubscriptions(): Result<List<Subscription>>

    /**
     * Cancels the subscription
     */
    suspend fun cancelSubscription(subscriptionId: String): Result<Unit>

    /**
     * Restores the subscription
     */
    suspend fun restoreSubscription(subscriptionId: String): Result<Unit>


    /**
     * Get cancel feedback options
     */
    suspend fun getCancelSubscriptionFeedbackOptions(): Result<List<String>>


    /**
     * Submit cancel feedback
     */
    suspend fun submitCancelSubscriptionFeedback(feedback: String): Result<Unit>

    /**
     * Applies a promo code and pairs the resulting PromoCode with the subscription options it
     * yields; the same ApiSubscriptionOption shape as getSubscriptionOptions.
     */
    suspend fun applyPromo(code: String): Result<Pair<PromoCode, List<ApiSubscriptionOption>>>
}

/*
 * Declares Retrofit calls for subscriptions: listing plan options, selecting or changing a plan,
 * applying a promo code, getting a card-append URL, paying through PayBox or by token, and listing
 * the user's subscriptions. Every call wraps its result in ApiData. Plan changes, payments and
 * card changes all return the resulting ApiSubscription, while the promo call returns its own
 * ApiSubscriptionPromo type.
 */
package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.core.network.model.ApiPayBoxUrl
import kz.zenleria.arbuzkz.core.network.model.ApiSubscription
import kz.zenleria.arbuzkz.core.network.model.ApiSubscriptionOption
import kz.zenleria.arbuzkz.core.network.model.ApiSubscriptionPromo
import kz.zenleria.arbuzkz.core.network.model.request.ApiQuasaViaSubscriptionPaymentRequest
import kz.zenleria.arbuzkz.core.network.model.request.ApiPayBoxSubscriptionPaymentRequest
import kz.zenleria.arbuzkz.core.network.model.request.ApiSubscriptionPlanRequest
import kz.zenleria.arbuzkz.core.network.model.request.ApiSubscriptionPromoRequest
import kz.zenleria.arbuzkz.core.network.model.request.ChangeCardRequest
import kz.zenleria.arbuzkz.core.network.model.request.ChangeSubscriptionRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SubscriptionService {

    @GET("v1/user/subscription-plans")
    suspend fun getSubscriptionOptions(): ApiData<List<ApiSubscriptionOption>>

    @POST("v1/user/subscription")
    suspend fun selectSubscriptionPlan(@Body request: ApiSubscriptionPlanRequest): ApiData<ApiSubscription>

    /**
     * Posts to the same URL as changeCard. The request body type is the only thing that
     * distinguishes the two operations in the request.
     */
    @POST("v1/user/subscription/{subscriptionId}")
    suspend fun changeSubscription(@Path("subscriptionId") subscriptionId: String, @Body request: ChangeSubscriptionRequest): ApiData<ApiSubscription>

    @POST("v1/user/subscription/promo")
    suspend fun applySubscriptionPromoCode(@Body request: ApiSubscriptionPromoRequest): ApiData<ApiSubscriptionPromo>

    /**
     * Only fetches a PayBox URL. This call sends no card data of its own.
     */
    @GET("v1/payment/paybox/widget/user-card-append")
    suspend fun addNewCard(): ApiData<ApiPayBoxUrl>

    /**
     * PayBox and QuasaVia payments use separate endpoints and request types; both answer with
     * the updated subscription.
     */
    @POST("v1/user/subscription/pay/payBox")
    suspend fun makePayBoxPayment(@Body request: ApiPayBoxSubscriptionPaymentRequest): ApiData<ApiSubscription>

    @POST("v1/user/subscription/pay/token")
    suspend fun makeQuasaViaPayment(@Body request: ApiQuasaViaSubscriptionPaymentRequest): ApiData<ApiSubscription>

    /**
     * Same endpoint and method as changeSubscription. Here the body is a ChangeCardRequest instead
     * of a ChangeSubscriptionRequest.
     */
    @POST("v1/user/subscription/{subscriptionId}")
    suspend fun changeCard(@Path("subscriptionId") subscriptionId: String, @Body request: ChangeCardRequest): ApiData<ApiSubscription>

    /**
     * Returns every subscription of the user as a list, not a single one.
     */
    @GET("v1/user/subscription")
    suspend fun getUserSubscriptions(): ApiData<List<ApiSubscription>>
}

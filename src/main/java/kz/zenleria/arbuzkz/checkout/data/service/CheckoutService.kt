/*
 * Declares the Retrofit endpoints for checkout as suspend functions, so callers must invoke them
 * from a coroutine. Two calls share the review path and differ only by body type. Two overloads
 * named checkout reach different endpoints: PUT to an existing order item, or POST to the general
 * checkout. Most responses come wrapped in ApiData; getPaymentStatus returns its model directly.
 */
package kz.zenleria.arbuzkz.checkout.data.service

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.checkout.data.entity.ApiCheckout
import kz.zenleria.arbuzkz.checkout.data.entity.ApiCheckoutConfirmation
import kz.zenleria.arbuzkz.checkout.data.entity.ApiCheckoutReviewData
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutRequest
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderSupplementCheckoutRequest
import kz.zenleria.arbuzkz.checkout.presentation.waiting.data.model.ApiPaymentStatus
import kz.zenleria.arbuzkz.order.data.ApiOrder
import kz.zenleria.arbuzkz.session.data.entity.ApiExpress
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface CheckoutService {

    /**
     * Sends an OrderSupplementCheckoutRequest to the order whose id fills the path, and gets back
     * the updated order.
     */
    @PUT("v1/order/item/{orderId}")
    suspend fun checkout(
        @Body request: OrderSupplementCheckoutRequest,
        @Path("orderId") orderId: String
    ): ApiData<ApiOrder>

    @POST("v1/order/review")
    suspend fun review(@Body request: CheckoutRequest): ApiData<ApiCheckoutReviewData>

    /**
     * Posts to the same path as the overload above; Kotlin selects between them by the argument's
     * type.
     */
    @POST("v1/order/review")
    suspend fun review(@Body request: OrderSupplementCheckoutRequest): ApiData<ApiCheckoutReviewData>

    @GET("v1/order/checkout")
    suspend fun getCheckout(): ApiData<ApiCheckout>

    @POST("v1/order/checkout")
    suspend fun checkout(@Body request: CheckoutRequest): ApiData<ApiCheckoutConfirmation>

    /**
     * Unlike the other calls, its result has no ApiData wrapper.
     */
    @GET("v1/order/item/{orderId}/short")
    suspend fun getPaymentStatus(@Path("orderId") orderId: String): ApiPaymentStatus

    @GET("v1/order/express-check")
    suspend fun expressCheck(): ApiData<ApiExpress>
}

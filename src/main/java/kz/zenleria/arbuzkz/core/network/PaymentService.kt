package kz.zenleria.arbuzkz.core.network

import kz.zenleria.arbuzkz.core.network.model.ApiCardAuth
import kz.zenleria.arbuzkz.core.network.model.ApiPayBoxUrl
import kz.zenleria.arbuzkz.core.network.model.ApiPost3DS
import kz.zenleria.arbuzkz.core.network.model.request.ApiCardPaymentRequest
import kz.zenleria.arbuzkz.core.network.model.request.ApiPayBoxCardPaymentRequest
import kz.zenleria.arbuzkz.core.network.model.request.ApiPost3DSRequest
import kz.zenleria.arbuzkz.core.network.model.request.ApiQuasaViaSavedCardPaymentRequest
import kz.zenleria.arbuzkz.core.network.model.request.PayBoxOrderInitializationRequest
import kz.zenleria.arbuzkz.core.network.model.request.PayBoxSubscriptionInitializationRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Card payments of orders and subscriptions; paymentType picks the provider endpoint.
 */
interface PaymentService {

    @POST("v1/payment/{paymentType}/pay")
    suspend fun makePayment(
        @Path("paymentType") paymentType: String,
        @Body request: ApiCardPaymentRequest
    ): ApiCardAuth

    @POST("v1/payment/{paymentType}/post3ds")
    suspend fun confirm3DS(
        @Path("paymentType") paymentType: String,
        @Body request: ApiPost3DSRequest
    ): ApiPost3DS

    @POST("v1/payment/paybox/order")
    suspend fun getPayBoxOrderUrl(@Body request: PayBoxOrderInitializationRequest): ApiPayBoxUrl

    @POST("v1/payment/paybox/subscription")
    suspend fun getPayBoxUSubscriptionUrl(@Body request: PayBoxSubscriptionInitializationRequest): ApiPayBoxUrl

    @POST("v1/payment/quasavia/saved-card")
    suspend fun makeQuasaViaSavedCardPayment(@Body request: ApiQuasaViaSavedCardPaymentRequest): ApiCardAuth

    @POST("v1/payment/paybox/saved-card")
    suspend fun makePayBoxSavedCardPayment(@Body request: ApiPayBoxCardPaymentRequest): ApiCardAuth
}

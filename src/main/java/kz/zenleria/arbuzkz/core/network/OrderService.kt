package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.checkout.data.entity.ApiShippingDate
import kz.zenleria.arbuzkz.core.network.model.ApiOrderHistory
import kz.zenleria.arbuzkz.order.data.ApiChangedDeliveryDate
import kz.zenleria.arbuzkz.order.data.ApiOrder
import kz.zenleria.arbuzkz.order.data.ApiOrderCount
import kz.zenleria.arbuzkz.order.data.model.PaymentTypeSwitchModel
import kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.data.model.ApiFreedomPaymentDeeplink
import kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.data.model.ApiOrderIdRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The user's orders: history pages, details, the orders still open to changes, and the changes
 * themselves (delivery date, payment type, cancel).
 */
interface OrderService {

    @GET("v1/order/list")
    suspend fun getOrderList(
        @Query("page") page: Int,
        @Query("limit") batchSize: Int
    ): ApiOrderHistory

    @GET("v1/order/list")
    suspend fun getOrderListByRate(
        @Query("page") page: Int,
        @Query("limit") batchSize: Int,
        @Query(value = "where[rateId][e]", encoded = true) rateId: String
    ): ApiOrderHistory

    @GET("v1/order/item/{orderId}")
    suspend fun getOrderDetails(@Path("orderId") orderId: String): ApiData<ApiOrder>

    @GET("v1/order/item/{orderId}/full")
    suspend fun getOrderDetailsOld(@Path("orderId") orderId: String): ApiData<ApiOrder>

    @GET("v1/order/editable")
    suspend fun getEditableOrders(): List<ApiOrder>

    @GET("v1/order/count")
    suspend fun getOrderCount(): ApiOrderCount

    @POST("v1/order/item/{orderId}/cancel")
    suspend fun cancelOrder(@Path("orderId") orderId: String): ApiData<ApiOrder>

    @POST("v1/order/item/{orderId}/payment-type")
    suspend fun changePaymentType(@Path("orderId") orderId: String): PaymentTypeSwitchModel

    @Streaming
    @GET
    suspend fun downloadOrderInvoice(@Url fileUrl: String): ResponseBody

    @GET("v1/order/item/{orderId}/delivery-dates")
    suspend fun getDeliveryDates(@Path("orderId") orderId: String): ApiData<List<ApiShippingDate>>

    @PUT("v1/order/item/{orderId}/delivery-date")
    suspend fun changeDeliveryDate(
        @Path("orderId") orderId: String,
        @Body request: ApiChangedDeliveryDate
    ): ApiData<ApiOrder>

    @POST("v1/order/freedom-deeplink")
    suspend fun getFreedomPaymentDeeplink(@Body request: ApiOrderIdRequest): ApiFreedomPaymentDeeplink
}

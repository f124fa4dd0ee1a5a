package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.core.network.model.ApiStatus
import kz.zenleria.arbuzkz.core.network.model.ApiUpdateCheck
import kz.zenleria.arbuzkz.core.network.model.request.ApiSubscribeRequest

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * App-level processing: the version check at start, the subscribe form, and rating a delivered
 * order.
 */
interface ProcessingService {

    @GET("v1/app/version-check")
    suspend fun checkVersion(
        @Query("version") version: String,
    ): ApiData<ApiUpdateCheck>

    @POST("v1/processing/subscribe")
    suspend fun subscribe(
        @Body request: ApiSubscribeRequest,
    ): ApiStatus

    /**
     * Answers 422 when the order can't be rated (not delivered yet, or rated already).
     */
    @GET("v1/order/rate/{rateId}")
    suspend fun canRateOrder(
        @Path("rateId") rateId: String,
    ): ApiStatus

    @Multipart
    @POST("v1/order/rate/{rateId}")
    suspend fun rateOrder(
        @Path("rateId") rateId: String,
        @Part("rate") rate: Int,
        @Part("comment") comment: String,
        @Part photos: List<MultipartBody.Part>,
    ): ApiStatus
}

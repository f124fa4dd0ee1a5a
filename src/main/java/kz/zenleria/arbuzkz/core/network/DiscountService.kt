/*
 * Retrofit endpoint that checks a promo code, sent as a query, and returns ApiDiscount.
 */
package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.home.data.entity.ApiDiscount

import retrofit2.http.GET
import retrofit2.http.Query

internal interface DiscountService {

    @GET("v1/user/promocode/validate")
    suspend fun validateDiscount(
        @Query("promocode") promocode: String
    ): ApiData<ApiDiscount>

}

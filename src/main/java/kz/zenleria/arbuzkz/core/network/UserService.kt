/*
 * Declares Retrofit calls for the signed-in user's profile, logout, top ordered products,
 * language, referral data and the Freedom cashback banners and info. Each is a suspend call, and
 * HTTP failures reach the caller as exceptions rather than values.
 */
package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.auth.data.model.response.ApiProfilePost
import kz.zenleria.arbuzkz.core.network.model.ApiLogout
import kz.zenleria.arbuzkz.freedom.data.entity.ApiFreedomCashbackData
import kz.zenleria.arbuzkz.freedom.data.entity.ApiProfileCashbackBanner
import kz.zenleria.arbuzkz.home.data.entity.ApiFreedomCashbackNotification
import kz.zenleria.arbuzkz.product.data.ApiProduct
import kz.zenleria.arbuzkz.profile.details.domain.entity.UpdateProfileRequest
import kz.zenleria.arbuzkz.profile.locale.data.entity.ApiLocale
import kz.zenleria.arbuzkz.profile.referral.data.ApiReferral

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

interface UserService {

    /**
     * The update and getUserProfile share this path and the ApiProfilePost response type.
     */
    @PUT("v1/user/profile")
    suspend fun updateUserProfile(@Body request: UpdateProfileRequest): ApiProfilePost

    @GET("v1/user/profile")
    suspend fun getUserProfile(
    ): ApiProfilePost

    /**
     * The include=jwt query is fixed in the path, so every logout request carries it.
     */
    @DELETE("v1/user/auth?include=jwt")
    suspend fun logout(): ApiData<ApiLogout>

    @GET("v1/user/top-ordered-products")
    suspend fun getTopProducts(): ApiData<List<ApiProduct>>

    /**
     * The locale travels only in the X-LOCALE header. This PUT has no body parameter, so Retrofit
     * sends an empty body.
     */
    @PUT("v1/user/language")
    suspend fun setLocale(@Header("X-LOCALE") locale: String): ApiData<ApiLocale>

    @GET("v1/user/referral")
    suspend fun getReferral(): ApiData<ApiReferral>

    @GET("v1/user/freedom-cashback-banner")
    suspend fun getFreedomCashbackBanner(): ApiData<ApiProfileCashbackBanner>

    @GET("v1/user/freedom-cashback-main-banner")
    suspend fun getFreedomCashbackNotification(): ApiData<ApiFreedomCashbackNotification>

    @GET("v1/user/freedom-cashback-info")
    suspend fun getFreedomCashbackUserData(): ApiData<ApiFreedomCashbackData>
}

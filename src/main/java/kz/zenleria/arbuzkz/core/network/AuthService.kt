/*
 * Retrofit endpoints for phone login and push registration. A code is requested with the phone as
 * a query, then confirmed by posting ApiUserPhoneAuthRequest.
 */
package kz.zenleria.arbuzkz.core.network

import kz.zenleria.arbuzkz.auth.data.model.request.ApiPushTokenRequest
import kz.zenleria.arbuzkz.auth.data.model.request.ApiUserPhoneAuthRequest
import kz.zenleria.arbuzkz.auth.data.model.response.ApiAuth
import kz.zenleria.arbuzkz.auth.data.model.response.ApiOTP

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthService {

    @GET("v1/user/verification/phone")
    suspend fun requestPhoneOTP(
        @Query(value = "phone") phone: String,
    ): ApiOTP

    /**
     * include[] defaults to "jwt.user", so callers that omit it still send that include value.
     */
    @POST("v1/user/auth/mobile")
    suspend fun confirmPhoneOTP(
        @Body request: ApiUserPhoneAuthRequest,
        @Query(value = "include[]") include: String = "jwt.user",
    ): ApiAuth

    /**
     * Declares no return type, so the call yields Unit and the response body is not parsed.
     */
    @POST("v1/push/token")
    suspend fun sendPushToken(
        @Body request: ApiPushTokenRequest
    )

}

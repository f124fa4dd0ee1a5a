/*
 * Contract for the auth backend: sending a push token, and requesting then confirming a phone
 * one-time code, the last two returned as Result.
 */
package kz.zenleria.arbuzkz.auth.domain

import kz.zenleria.arbuzkz.auth.data.model.response.ApiAuth
import kz.zenleria.arbuzkz.auth.data.model.response.ApiOTP

interface AuthRepository {

    suspend fun sendPushToken(token: String, notificationEnabled: Boolean)

    suspend fun requestPhoneOTP(phone: String): Result<ApiOTP>

    suspend fun confirmPhoneOTP(
        phone: String,
        otp: String
    ): Result<ApiAuth>
}

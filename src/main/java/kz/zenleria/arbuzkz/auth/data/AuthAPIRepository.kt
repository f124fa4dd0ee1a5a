/*
 * Implements the auth repository by forwarding OTP requests, OTP confirmation and push-token
 * registration to the network service, running each service call inside apiCall so the first two
 * return a Result.
 */
package kz.zenleria.arbuzkz.auth.data

import kz.zenleria.arbuzkz.auth.data.model.request.ApiPushTokenRequest
import kz.zenleria.arbuzkz.auth.data.model.request.ApiUserPhoneAuthRequest
import kz.zenleria.arbuzkz.auth.data.model.response.ApiAuth
import kz.zenleria.arbuzkz.auth.data.model.response.ApiOTP
import kz.zenleria.arbuzkz.auth.domain.AuthRepository
import kz.zenleria.arbuzkz.core.network.AuthService
import unnamed.ApiCallHandler

class AuthAPIRepository(private val service: AuthService) : AuthRepository, ApiCallHandler {

    /**
     * The phone string goes to the service as given, with no formatting or validation here.
     */
    override suspend fun requestPhoneOTP(phone: String): Result<ApiOTP> {
        return apiCall { service.requestPhoneOTP(phone) }
    }

    override suspend fun confirmPhoneOTP(phone: String, otp: String): Result<ApiAuth> {
        // Phone and code travel together in one request body for the confirmation call.
        val body = ApiUserPhoneAuthRequest(phone, otp)
        return apiCall { service.confirmPhoneOTP(body) }
    }

    /**
     * Returns nothing, so callers cannot tell whether the token was stored.
     */
    override suspend fun sendPushToken(token: String, notificationEnabled: Boolean) {
        val body = ApiPushTokenRequest(token, notificationEnabled)
        // The outcome is ignored; failures are swallowed by apiCall.
        apiCall { service.sendPushToken(body) }
    }
}

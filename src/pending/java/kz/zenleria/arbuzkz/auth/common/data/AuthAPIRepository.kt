/*
 * Maps the domain authentication contract onto network AuthService calls. Each method wraps its
 * service call in apiCall; most first pack their arguments into a request object, and all but
 * sendPushToken return the resulting KO1 to the caller. The injected service is the only state,
 * and the calls do not depend on any order.
 */
package kz.zenleria.arbuzkz.auth.common.data

import kz.zenleria.arbuzkz.auth.common.domain.AuthRepository
import kz.zenleria.arbuzkz.core.network.AuthService
import kz.zenleria.arbuzkz.core.network.model.ApiAuth
import kz.zenleria.arbuzkz.core.network.model.ApiOTP
import kz.zenleria.arbuzkz.core.network.model.ApiPasswordRestoreResponse
import kz.zenleria.arbuzkz.core.network.model.request.ApiPushTokenRequest
import kz.zenleria.arbuzkz.core.network.model.request.ApiRestorePasswordRequest
import kz.zenleria.arbuzkz.core.network.model.request.ApiUserAuthRequest
import kz.zenleria.arbuzkz.core.network.model.request.ApiUserPhoneAuthRequest
import kz.zenleria.arbuzkz.core.network.model.request.ApiUserProfileRequest

import unnamed.KO1
import unnamed.kr

class AuthAPIRepository(
    private val service: AuthService
) : AuthRepository, kr {

    override suspend fun confirmPhoneOTP(
        phone: String,
        otp: String
    ): KO1<ApiAuth> = apiCall {
        // Phone and code travel together, so the service call sees both at once.
        val request = ApiUserPhoneAuthRequest(phone, otp)
        service.confirmPhoneOTP(request)
    }

    override suspend fun confirmRestorePassword(
        email: String,
        pin: String,
        password: String
    ): KO1<ApiAuth> {
        // Here the request is built before apiCall, outside the wrapped block, unlike the other
        // methods.
        val request = ApiRestorePasswordRequest(email, pin, password)
        return apiCall {
            service.restorePassword(request)
        }
    }

    override suspend fun emailLogin(
        email: String,
        password: String
    ): KO1<ApiAuth> = apiCall {
        val request = ApiUserAuthRequest(email, password)
        service.emailLogin(request)
    }

    override suspend fun registerUser(
        request: ApiUserProfileRequest
    ): KO1<Unit> = apiCall {
        service.registerUser(request)
    }

    override suspend fun requestPhoneOTP(
        phone: String
    ): KO1<ApiOTP> = apiCall {
        // The phone string goes to the service as is, with no request wrapper.
        service.requestPhoneOTP(phone)
    }

    override suspend fun requestRestorePassword(
        email: String
    ): KO1<ApiPasswordRestoreResponse> = apiCall {
        service.restorePasswordRequest(email)
    }

    override suspend fun sendPushToken(
        token: String,
        notificationEnabled: Boolean
    ) {
        val request = ApiPushTokenRequest(token, notificationEnabled)
        // The result of apiCall is discarded, so callers get no outcome of the token upload.
        apiCall {
            service.sendPushToken(request)
        }
    }
}

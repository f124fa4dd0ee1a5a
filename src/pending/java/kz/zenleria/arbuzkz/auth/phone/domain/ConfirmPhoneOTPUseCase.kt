/*
 * Confirms a phone OTP through the auth repository and, on success, records the session. The
 * returned user becomes the analytics user id and is saved with the Phone method, and the JWT
 * token goes to shared token storage.
 */
package kz.zenleria.arbuzkz.auth.phone.domain

import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ECommerceProperty
import kz.zenleria.arbuzkz.auth.common.domain.AuthRepository
import kz.zenleria.arbuzkz.core.network.model.ApiAuth
import kz.zenleria.arbuzkz.core.storage.token
import kz.zenleria.arbuzkz.user.data.AuthMethod
import kz.zenleria.arbuzkz.user.domain.UserRepository

class ConfirmPhoneOTPUseCase(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(phone: String, code: String): Result<ApiAuth> {
        val result = authRepository.confirmPhoneOTP(phone, code)
        // On failure it returns before anything is stored, so the previous user and token stay as
        // they were.
        if (result.isFailure) return result
        val auth = result.getOrThrow()
        auth.data.jwt?.user?.let { user ->
            ECommerceKit.set(ECommerceProperty.UserId(user.id))
            userRepository.saveUser(user, AuthMethod.Phone)
        }
        // This runs even when no user came back, and a missing jwt or token sets the stored token
        // to null.
        token.token = auth.data.jwt?.token
        return result
    }
}

/*
 * Confirms a phone one-time code through AuthRepository and, on success, records the session. When
 * the response holds a user, its id goes to analytics and the user is saved with the phone auth
 * method. The jwt token is then written to the shared token storage, and the repository's result
 * is returned unchanged.
 */
package kz.zenleria.arbuzkz.auth.domain.usecase

import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ECommerceProperty
import kz.zenleria.arbuzkz.auth.data.model.response.ApiAuth
import kz.zenleria.arbuzkz.auth.domain.AuthRepository
import kz.zenleria.arbuzkz.core.storage.token
import kz.zenleria.arbuzkz.user.data.AuthMethod
import kz.zenleria.arbuzkz.user.domain.UserRepository

class ConfirmPhoneOTPUseCase(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(phone: String, code: String): Result<ApiAuth> {
        val result = authRepository.confirmPhoneOTP(phone, code)
        // A failure is returned early, so getOrThrow below cannot throw.
        if (result.isFailure) return result
        val data = result.getOrThrow().data
        val jwt = data.jwt
        val apiUser = jwt?.user

        if (apiUser != null) {
            ECommerceKit.set(ECommerceProperty.UserId(value = apiUser.id))
            userRepository.saveUser(
                user = apiUser,
                method = AuthMethod.Phone
            )
        }

        // This runs even when no user came back; a response without a jwt stores null.
        token.token = data.jwt?.token

        return result
    }
}

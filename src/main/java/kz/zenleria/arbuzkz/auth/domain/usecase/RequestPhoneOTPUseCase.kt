/*
 * Requests a one-time code for the phone by delegating straight to AuthRepository and returning
 * its Result as is.
 */
package kz.zenleria.arbuzkz.auth.domain.usecase

import kz.zenleria.arbuzkz.auth.data.model.response.ApiOTP
import kz.zenleria.arbuzkz.auth.domain.AuthRepository

class RequestPhoneOTPUseCase(private val authRepository: AuthRepository) {
    suspend operator fun invoke(phone: String): Result<ApiOTP> =
        authRepository.requestPhoneOTP(phone)
}

/*
 * Requests a one-time code for the given phone number and passes the repository's Result straight
 * through.
 */
package kz.zenleria.arbuzkz.auth.phone.domain

import kz.zenleria.arbuzkz.auth.common.domain.AuthRepository
import kz.zenleria.arbuzkz.core.network.model.ApiOTP

class RequestPhoneOTPUseCase(
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(phone: String): Result<ApiOTP> = authRepository.requestPhoneOTP(phone)
}

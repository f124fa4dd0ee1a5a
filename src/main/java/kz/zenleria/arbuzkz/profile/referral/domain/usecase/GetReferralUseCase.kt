/*
 * Fetches the user's referral data by passing the call straight to the profile repository and
 * returning its Result unchanged, success or failure.
 */
package kz.zenleria.arbuzkz.profile.referral.domain.usecase

import kz.zenleria.arbuzkz.profile.details.domain.repository.ProfileRepository
import kz.zenleria.arbuzkz.profile.referral.domain.entity.Referral

class GetReferralUseCase(private val profileRepository: ProfileRepository) {

    suspend operator fun invoke(): Result<Referral> {
        return profileRepository.getReferral()
    }
}

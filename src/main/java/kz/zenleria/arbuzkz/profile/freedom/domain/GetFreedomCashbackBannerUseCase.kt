/*
 * Exposes a suspend call that fetches the Freedom cashback banner from the profile repository and
 * returns its Result unchanged.
 */
package kz.zenleria.arbuzkz.profile.freedom.domain

import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.profile.details.domain.repository.ProfileRepository

class GetFreedomCashbackBannerUseCase(
    private val profileRepository: ProfileRepository
) {
    suspend operator fun invoke(): Result<CashbackBanner> = profileRepository.getFreedomCashbackBanner()
}

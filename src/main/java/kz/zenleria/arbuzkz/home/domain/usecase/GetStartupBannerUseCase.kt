/*
 * Requests the startup fullscreen banner from the home repository and returns its Result without
 * handling it here.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.banner.FullscreenBanner
import kz.zenleria.arbuzkz.home.domain.repository.HomeRepository

class GetStartupBannerUseCase(
    private val repository: HomeRepository,
) {

    suspend operator fun invoke(): Result<FullscreenBanner> = repository.getStartupBanner()

}

/*
 * Asks the home repository to record the startup banner with the given id as viewed and returns
 * nothing.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.home.domain.repository.HomeRepository

class MarkAsViewedStartUpBannerUseCase(
    private val repository: HomeRepository,
) {

    suspend operator fun invoke(id: String) {
        repository.markAsViewedStartupBanner(id)
    }
}

/*
 * Passes the repository's badge StateFlow straight to callers without starting a fetch, so
 * collectors see whatever badge value the repository holds, null included.
 */
package kz.zenleria.arbuzkz.freedom.domain.usecase

import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackBadge
import kz.zenleria.arbuzkz.freedom.domain.repository.FreedomCashbackRepository
import unnamed.BaseUseCase
import kotlinx.coroutines.flow.StateFlow

class GetFreedomCashbackBadgeUseCase(
    private val freedomRepository: FreedomCashbackRepository
) : BaseUseCase() {

    fun invokeFlow(): StateFlow<FreedomCashbackBadge?> {
        return freedomRepository.freedomCashbackBadgeFlow
    }
}

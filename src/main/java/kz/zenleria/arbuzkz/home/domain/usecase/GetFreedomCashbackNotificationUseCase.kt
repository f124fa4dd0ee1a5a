/*
 * Loads the Freedom cashback notification from the home repository and hands its Result, success
 * or failure, to the caller unchanged.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.home.domain.entity.FreedomCashbackNotification
import kz.zenleria.arbuzkz.home.domain.repository.HomeRepository

class GetFreedomCashbackNotificationUseCase(
    private val repository: HomeRepository
) {
    suspend operator fun invoke(): Result<FreedomCashbackNotification> =
        repository.getFreedomCashbackNotification()
}

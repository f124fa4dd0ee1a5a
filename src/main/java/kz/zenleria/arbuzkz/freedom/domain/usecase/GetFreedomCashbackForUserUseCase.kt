/*
 * Gives two views of the user's cashback data: a one-shot suspend fetch that returns a Result, and
 * the repository's StateFlow for observing.
 */
package kz.zenleria.arbuzkz.freedom.domain.usecase

import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackData
import kz.zenleria.arbuzkz.freedom.domain.repository.FreedomCashbackRepository
import kotlinx.coroutines.flow.StateFlow

class GetFreedomCashbackForUserUseCase(
    val repository: FreedomCashbackRepository
) {
    /**
     * Returns the repository's Result unchanged, only widened to a nullable data type.
     */
    suspend operator fun invoke(): Result<FreedomCashbackData?> {
        return repository.getFreedomCashback()
    }

    /**
     * Observable form of the last successful result; null until one arrives.
     */
    fun invokeFlow(): StateFlow<FreedomCashbackData?> {
        return repository.freedomCashbackDataFlow
    }
}

package kz.zenleria.arbuzkz.freedom.domain.usecase

import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackData
import kz.zenleria.arbuzkz.freedom.domain.repository.FreedomCashbackRepository
import unnamed.ReadableStateFlow

class GetFreedomCashbackForUserUseCase(
    val repository: FreedomCashbackRepository
) {
    /**
     * One-shot suspending read of the repository's current Result.
     */
    suspend operator fun invoke(): Result<FreedomCashbackData?> {
        return repository.getFreedomCashback()
    }

    /**
     * Observable form of the last successful result; null until one arrives.
     */
    fun invokeFlow(): ReadableStateFlow<FreedomCashbackData?> {
        return repository.freedomCashbackDataFlow
    }
}

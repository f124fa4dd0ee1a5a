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
     * Observable form of the same Result, with failures included.
     */
    fun invokeFlow(): ReadableStateFlow<Result<FreedomCashbackData?>> {
        return repository.getFreedomCashbackDataFlow()
    }
}

package kz.zenleria.arbuzkz.freedom.domain.repository

import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackData
import unnamed.ReadableStateFlow

interface FreedomCashbackRepository {
    /**
     * Failure travels inside Result; a success may still carry null data.
     */
    suspend fun getFreedomCashback(): Result<FreedomCashbackData?>
    fun getFreedomCashbackDataFlow(): ReadableStateFlow<Result<FreedomCashbackData?>>
    suspend fun updateFreedomCashback()
    fun getFreedomCashbackBadgeFlow(): ReadableStateFlow<Integer>
}

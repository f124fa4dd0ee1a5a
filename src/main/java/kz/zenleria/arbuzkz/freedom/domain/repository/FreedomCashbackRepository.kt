package kz.zenleria.arbuzkz.freedom.domain.repository

import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackBadge
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackData
import unnamed.ReadableStateFlow

interface FreedomCashbackRepository {
    /**
     * Both flows hold null until the first successful updateFreedomCashback call.
     */
    val freedomCashbackBadgeFlow: ReadableStateFlow<FreedomCashbackBadge?>
    val freedomCashbackDataFlow: ReadableStateFlow<FreedomCashbackData?>

    /**
     * Failure travels inside Result.
     */
    suspend fun getFreedomCashback(): Result<FreedomCashbackData>
    suspend fun updateFreedomCashback()
}

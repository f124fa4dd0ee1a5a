/*
 * Contract for cashback data: StateFlows hold the latest badge and data, while suspend calls fetch
 * or refresh them.
 */
package kz.zenleria.arbuzkz.freedom.domain.repository

import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackBadge
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackData
import kotlinx.coroutines.flow.StateFlow

interface FreedomCashbackRepository {
    val freedomCashbackBadgeFlow: StateFlow<FreedomCashbackBadge?>
    val freedomCashbackDataFlow: StateFlow<FreedomCashbackData?>

    /**
     * Failure travels inside Result.
     */
    suspend fun getFreedomCashback(): Result<FreedomCashbackData>
    /**
     * Returns no value, so callers get no Result to inspect.
     */
    suspend fun updateFreedomCashback()
}

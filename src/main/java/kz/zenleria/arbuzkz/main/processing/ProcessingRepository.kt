/*
 * Declares suspend operations for version checks, subscriptions and order rating, each reporting
 * success or failure as a Kotlin Result; ProcessingAPIRepository implements it over
 * ProcessingService.
 */
package kz.zenleria.arbuzkz.main.processing

import kz.zenleria.arbuzkz.core.network.model.ApiStatus
import kz.zenleria.arbuzkz.core.network.model.ApiUpdateCheck
import kz.zenleria.arbuzkz.order.rate.domain.entity.UserRateData

interface ProcessingRepository {
    suspend fun checkVersion(version: String): Result<ApiUpdateCheck>
    suspend fun subscribe (phone: String, source: String): Result<ApiStatus>
    suspend fun canRateOrder (rateId: String): Result<Boolean>
    suspend fun rateOrder(rateId: String, rate: Int, data: UserRateData): Result<Boolean>
}

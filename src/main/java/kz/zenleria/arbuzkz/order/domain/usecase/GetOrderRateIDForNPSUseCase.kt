/*
 * Loads a single-order batch, keeps orders delivered within the last 15 days that have a rate id,
 * and returns the first such id. It fails if no order qualifies or if preferences already hold a
 * string under that id as key.
 */
package kz.zenleria.arbuzkz.order.domain.usecase

import android.content.SharedPreferences
import java.util.Calendar
import java.util.Date
import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository

class GetOrderRateIDForNPSUseCase(
    private val repository: OrdersRepository,
    private val sharedPreferences: SharedPreferences,
) {
    companion object {
        private const val BATCH_SIZE = 1
        private const val AMOUNT = -15
    }

    /**
     * Recomputed on every read as the current time moved 15 days back, keeping the same time of
     * day.
     */
    private val startDate: Date
        get() = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, AMOUNT) }.time

    // Rate id of the latest recently delivered order, unless one is already stored in preferences
    suspend operator fun invoke(): Result<String> {
        return repository.loadOrders(BATCH_SIZE, 1)
            .mapCatching {
                // ifEmpty returns from invoke itself, so the preferences check never runs when the
                // list is empty.
                it.itemList.filter { order -> order.deliveryDate > startDate }
                    .filter { order -> order.rateId != null }
                    .map { order -> order.rateId!! }
                    .ifEmpty { return Result.failure(IllegalStateException("No order to rate")) }
                    .first()
            }
            .mapCatching { rateId -> rateId.takeUnless { sharedPreferences.getString(rateId, null) != null } ?: throw IllegalStateException("No order rate id found") }
    }
}

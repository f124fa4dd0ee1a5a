package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon

class BasketViewModelMap9Collector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // True when the first store outside the nearby polygons is active, unavailable and awaiting
        val isNearby = (value as HybridPolygon?)?.stores?.let { stores ->
            stores.firstOrNull { !it.isNearbyPolygon }?.let { store ->
                store.isActive && !store.available && store.isAwaiting == true
            }
        } ?: false
        // Null polygon, null stores, or no store outside nearby polygons all emit false;
        // isAwaiting null counts as false.
        downstream.emit(isNearby)
    }
}

package kz.zenleria.arbuzkz.home.domain.entity

import unnamed.ReadOnlyList
import unnamed.toReadOnlyList

data class HybridPolygon(
    val isHybridPolygon: Boolean,
    val stores: ReadOnlyList<PolygonStore>,
    val isScooterPolygon: Boolean,
) {
    companion object {
        val defaultValue = HybridPolygon(false, emptyList<PolygonStore>().toReadOnlyList(), false)
    }

    /**
     * Only the first NEARBY store is checked; none found counts as inactive.
     */
    fun isNearbyDeliveryActive(): Boolean =
        stores.firstOrNull { it.type == PolygonStore.StoreType.NEARBY }?.isActive == true
}

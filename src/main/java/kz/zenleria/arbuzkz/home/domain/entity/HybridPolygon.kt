/*
 * Describes a delivery polygon: whether it is hybrid or scooter-based, and the stores it covers.
 */
package kz.zenleria.arbuzkz.home.domain.entity

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class HybridPolygon(
    val isHybridPolygon: Boolean,
    val stores: ImmutableList<PolygonStore>,
    val isScooterPolygon: Boolean,
) {
    companion object {
        val defaultValue = HybridPolygon(false, emptyList<PolygonStore>().toImmutableList(), false)
    }

    /**
     * Only the first store of NEARBY type is checked; with none, the result is false.
     */
    fun isNearbyDeliveryActive(): Boolean =
        stores.firstOrNull { it.type == PolygonStore.StoreType.NEARBY }?.isActive == true
}

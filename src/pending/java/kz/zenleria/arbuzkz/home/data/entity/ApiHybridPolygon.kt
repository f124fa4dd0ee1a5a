package kz.zenleria.arbuzkz.home.data.entity

import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon

import unnamed.FU
import unnamed.mN0
import unnamed.uN0

@uN0(generateAdapter = true)
class ApiHybridPolygon(
    @mN0(name = "is_hybrid_polygon") val isHybridPolygon: Boolean,
    @mN0(name = "is_scooter_polygon") val isScooterPolygon: Boolean?,
    val stores: List<StoreApi>
) {
    /**
     * The first flag is also true when isScooterPolygon is true, e.g. false with true gives true;
     * a null scooter flag counts as false.
     */
    fun map() =
        HybridPolygon(
            isHybridPolygon || isScooterPolygon == true,
            FU.k0(stores.map { it.map() }),
            isScooterPolygon ?: false
        )
}

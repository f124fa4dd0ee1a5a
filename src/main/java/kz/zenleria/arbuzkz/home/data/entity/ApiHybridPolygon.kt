/*
 * Polygon flags plus a stores list, which map converts into the domain HybridPolygon.
 */
package kz.zenleria.arbuzkz.home.data.entity

import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon

import kotlinx.collections.immutable.toImmutableList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiHybridPolygon(
    @Json(name = "is_hybrid_polygon") val isHybridPolygon: Boolean,
    @Json(name = "is_scooter_polygon") val isScooterPolygon: Boolean?,
    val stores: List<StoreApi>
) {
    /**
     * A true scooter flag forces the first argument true: hybrid false and scooter true give
     * (true, stores, true), and a null scooter flag becomes false.
     */
    fun map() =
        HybridPolygon(
            isHybridPolygon || isScooterPolygon == true,
            stores.map { it.map() }.toImmutableList(),
            isScooterPolygon ?: false
        )
}

/*
 * Holds one store entry as decoded from JSON and converts it into the domain PolygonStore.
 * Snake_case JSON keys are mapped to properties through @Json. Nullable properties may be absent
 * or null, while the others must be present. map copies every value unchanged except type, whose
 * string becomes a StoreType enum value.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore

/**
 * generateAdapter makes Moshi codegen produce StoreApiJsonAdapter for this class instead of using
 * reflection.
 */
@JsonClass(generateAdapter = true)
class StoreApi(
    val type: String,
    val name: String,
    @Json(name = "store_id") val storeId: String,
    @Json(name = "is_active") val isActive: Boolean,
    val available: Boolean,
    @Json(name = "is_awaiting") val isAwaiting: Boolean?,
    val time: String,
    val price: String,
    @Json(name = "start_at") val startAt: String?,
    @Json(name = "end_at") val endAt: String?,
    @Json(name = "base_price") val basePrice: String?,
    @Json(name = "period_id") val periodId: String?
) {
    /**
     * Only the exact lowercase strings "express" and "nearby" are recognized, so "Express" or an
     * empty string both become UNSPECIFIED.
     */
    fun map(): PolygonStore {
        return PolygonStore(
                type = when(type) {
                    "express" -> PolygonStore.StoreType.EXPRESS
                    "nearby" -> PolygonStore.StoreType.NEARBY
                    else -> PolygonStore.StoreType.UNSPECIFIED
                },
                name = name,
                storeId = storeId,
                isActive = isActive,
                available = available,
                isAwaiting = isAwaiting,
                time = time,
                price = price,
                startAt = startAt,
                endAt = endAt,
                basePrice = basePrice,
                periodId = periodId
        )
    }
}

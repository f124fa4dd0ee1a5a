/*
 * Describes a store polygon by kind, status flags, and time and price as text, with optional
 * period fields.
 */
package kz.zenleria.arbuzkz.home.domain.entity

data class PolygonStore(
    val type: StoreType,
    val name: String,
    val storeId: String,
    val isActive: Boolean,
    val available: Boolean,
    val isAwaiting: Boolean?,
    val time: String,
    val price: String,
    val startAt: String?,
    val endAt: String?,
    val basePrice: String?,
    val periodId: String?,
) {
    /**
     * True only for NEARBY; EXPRESS and UNSPECIFIED both give false.
     */
    val isNearbyPolygon: Boolean
        get() = type == StoreType.NEARBY

    enum class StoreType {
        EXPRESS,
        NEARBY,
        UNSPECIFIED
    }
}

/*
 * Holds the optional order and shipment figures read from JSON and converts them into the
 * ProductMeta entity, mapping each side only when it is present.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.product.entity.ProductMeta

@JsonClass(generateAdapter = true)
data class ApiProductMeta(
    val order: ApiData?,
    val shipment: ApiData?,
) {

    fun map(): ProductMeta = ProductMeta(
        order = order?.map(),
        shipment = shipment?.map(),
    )

    @JsonClass(generateAdapter = true)
    data class ApiData(
        val quantity: Double,
        val price: Double,
        val cost: Double,
        val quantityToReorder: Double?,
        val usePieces: Boolean?,
    ) {

        // Absent optionals get defaults: usePieces becomes false, and a missing quantityToReorder
        // falls back to quantity, so quantity 2.0 gives quantityToReorder 2.0.
        fun map(): ProductMeta.Data = ProductMeta.Data(
            quantity = quantity,
            price = price,
            cost = cost,
            usePieces = usePieces ?: false,
            quantityToReorder = quantityToReorder ?: quantity,
        )
    }
}

/*
 * Holds one changed cart line from JSON, with its ids and old and new quantity, and converts it to
 * the domain UpdatedItem.
 */
package kz.zenleria.arbuzkz.basket.data.entity

import kz.zenleria.arbuzkz.basket.domain.entity.UpdatedItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiUpdatedItem(
    val cartId: String,
    val cartProductId: String,
    val productId: String,
    val oldQuantity: Double,
    val newQuantity: Double
) {
    /**
     * Copies every field by name, unchanged.
     */
    fun map(): UpdatedItem {
        return UpdatedItem(
            cartId = cartId,
            cartProductId = cartProductId,
            productId = productId,
            oldQuantity = oldQuantity,
            newQuantity = newQuantity
        )
    }
}

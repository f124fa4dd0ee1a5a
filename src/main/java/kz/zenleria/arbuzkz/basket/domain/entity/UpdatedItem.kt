/*
 * Records one cart line's quantity change, keeping the old and new quantities side by side.
 */
package kz.zenleria.arbuzkz.basket.domain.entity

data class UpdatedItem(
    val cartId: String,
    val cartProductId: String,
    val productId: String,
    val oldQuantity: Double,
    val newQuantity: Double,
)

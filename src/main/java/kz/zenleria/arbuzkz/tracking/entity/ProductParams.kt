/*
 * One cart line prepared for analytics; discount is null when none can be derived.
 */
package kz.zenleria.arbuzkz.tracking.entity

data class ProductParams(
    val productId: String,
    val productName: String,
    val categoryId: String,
    val price: Double,
    val discount: Double?,
    val quantity: Int,
)

/*
 * Pairs a cart id with each of its products' analytics parameters.
 */
package kz.zenleria.arbuzkz.tracking.entity

data class TrackingProductParams(
    val cartId: String,
    val products: List<ProductParams>
)

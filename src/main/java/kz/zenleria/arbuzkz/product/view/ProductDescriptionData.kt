/*
 * Groups a product's title, measure, price, minimum step, quantity and weight flags into one
 * immutable value.
 */
package kz.zenleria.arbuzkz.product.view

data class ProductDescriptionData(
    val title: String,
    val measure: String,
    val price: Double,
    val minStep: Double,
    val quantity: Double,
    val isWeight: Boolean,
    val isWeightChangedToCounted: Boolean
)

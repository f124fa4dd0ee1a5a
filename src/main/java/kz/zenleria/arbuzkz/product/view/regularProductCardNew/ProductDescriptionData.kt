/*
 * Plain holder for a product card's title, optional title icon, rating and weight.
 */
package kz.zenleria.arbuzkz.product.view.regularProductCardNew

data class ProductDescriptionData(
    val title: String,
    val titleIcon: String?,
    val isWeight: Boolean,
    val rating: String? = null,
    val weight: String? = null
)

/*
 * Pairs recommended products with their recommendation type, which may be null.
 */
package kz.zenleria.arbuzkz.product.entity

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType

data class Recommendations(
    val products: List<Product>,
    val type: RecommendationType?
)

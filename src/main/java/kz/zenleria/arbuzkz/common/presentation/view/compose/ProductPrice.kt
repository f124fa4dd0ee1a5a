/*
 * Holds an Int price plus an optional previous price, which defaults to null.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

data class ProductPrice(
    val actual: Int,
    val previous: Int? = null,
)

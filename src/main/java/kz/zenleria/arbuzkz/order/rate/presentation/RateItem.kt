/*
 * Pairs a numeric id with a text key and a drawable resource id.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import unnamed.TextKey

data class RateItem(
    val id: Int,
    val textKey: TextKey,
    val drawableResId: Int
)

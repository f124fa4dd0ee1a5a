/*
 * Selectable option with an integer id and text key, unselected unless set.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import unnamed.TextKey

data class OptionItem(
    val id: Int,
    val textKey: TextKey,
    val isSelected: Boolean = false,
)

/*
 * Groups shimmer item count and animation timing values, visible only in this file.
 */
package kz.zenleria.arbuzkz.order.presentation.details

private object Constants {
    const val SHIMMER_ITEM_COUNT = 6
    const val ANIMATION_DELAY = 300
    const val ANIMATION_DURATION = 500
}

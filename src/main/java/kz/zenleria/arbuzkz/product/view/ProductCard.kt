package kz.zenleria.arbuzkz.product.view

import androidx.compose.ui.unit.dp

/**
 * Fixed product card dimensions; CardType uses the New variants when the new regular card flag is
 * on.
 */
object ProductCard {
    const val DEFAULT_SCALE = 1f
    val imageSpace = 6.dp
    val imageSpaceNew = 4.dp
    val descriptionHeight = 50.dp
    val descriptionHeightNew = 54.dp
    val descriptionSpace = 8.dp
    const val animationDuration = 500
}

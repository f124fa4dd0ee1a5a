/*
 * Lets a caller that holds a Composer draw the large loading card directly. The default bitmask
 * picks which arguments fall back to their defaults; the call is then wrapped in a composable
 * lambda and invoked with the given composer and changed flags.
 */
package kz.zenleria.arbuzkz.product.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Compiled-form entry points of the card file for callers that pass the composer themselves
 * (`RegularProductCardViewKt.LoadingLargeProductCard(modifier, false, composer, 0, 2)`); bit 1 of
 * `default` leaves the modifier at its default, bit 2 the rating flag.
 */
object RegularProductCardViewKt {
    fun LoadingLargeProductCard(modifier: Modifier?, isRating: Boolean, composer: Composer, changed: Int, default: Int) {
        // A null modifier also falls back to Modifier, even with bit 1 clear.
        val cardModifier = if (default and 1 != 0 || modifier == null) Modifier else modifier
        val rating = if (default and 2 != 0) false else isRating
        val content: @Composable () -> Unit = { kz.zenleria.arbuzkz.product.view.LoadingLargeProductCard(cardModifier, rating) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
